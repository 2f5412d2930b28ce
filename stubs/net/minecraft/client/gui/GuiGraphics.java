// Stand-in for Minecraft's GuiGraphics: records what is drawn instead of rendering it.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	/** Fails for a texture missing from the classpath, as a missing resource would show. */
	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		if(GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null)
			throw new IllegalStateException("Missing texture " + texture);
		drawn.add(texture + " " + width + "x" + height + " at " + x + "," + y);
	}
	public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		drawn.add(text.getString() + " at " + x + "," + y);
	}
}
