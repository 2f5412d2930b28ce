// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public AbstractContainerScreen<?> screen;
	public static Minecraft getInstance() { return INSTANCE; }
	/** Closes the open screen, then opens the given one in a 427×240 window. */
	public void setScreen(AbstractContainerScreen<?> next) {
		if(screen != null) screen.removed();
		screen = next;
		if(next != null) next.init(this, 427, 240);
	}
}
