// Stand-in for Minecraft's registry keys; here the menu type registry itself.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;

public final class Registries {
	public static final Registry<MenuType<?>> MENU = new Registry<>("menu", null);
}
