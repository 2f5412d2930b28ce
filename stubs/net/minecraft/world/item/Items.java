// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
	public static final Item AIR = register("air");
	public static final Item BOOK = register("book");
	public static final Item COBBLESTONE = register("cobblestone");
	public static final Item DIAMOND_BOOTS = register("diamond_boots");
	public static final Item DIRT = register("dirt");
	public static final Item POTION = register("potion");
	/**
	 * All six are plain Items here; Minecraft builds each from a subclass.
	 */
	private static Item register(String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item());
	}
}
