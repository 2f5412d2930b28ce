// Stand-in for Minecraft's Button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
	private final OnPress onPress;
	private Component message;
	private int x, y;
	private Button(Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}
	public static Button builder(Component message, OnPress onPress) { return new Button(message, onPress); }
	/**
	 * Drops width and height; Minecraft's builder keeps them as the button's size.
	 */
	public Button bounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		return this;
	}
	public Button build() { return this; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
	public void onPress() { onPress.onPress(this); }
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawString(null, message, x, y, 0xFFFFFF, true); }
	public interface OnPress {
		void onPress(Button button);
	}
}
