// Stand-in for Minecraft's ServerPlayer: opens menus on the server and, as the game's sync does, on its client twin.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ServerPlayer extends Player {
	private int containerCounter;
	public ServerPlayer(Level level) { super(level); }
	/** The server menu, then the client menu from its type's factory with each slot's item copied, then its registered screen. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void openMenu(SimpleMenuProvider provider) {
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		AbstractContainerMenu client = containerMenu.getType().create(containerCounter, twin.getInventory());
		for(int i = 0; i < containerMenu.slots.size(); i++)
			client.slots.get(i).set(containerMenu.slots.get(i).getItem().copy());
		twin.containerMenu = client;
		Minecraft.getInstance().setScreen(((RegisterMenuScreensEvent.ScreenConstructor) RegisterMenuScreensEvent.SCREENS.get(client.getType())).create(client, twin.getInventory(), provider.getDisplayName()));
	}
}
