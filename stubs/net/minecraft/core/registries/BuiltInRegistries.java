// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>("item", "minecraft:air");
	public static final Registry<Potion> POTION = new Registry<>("potion", null);
	static {
		// Only leaping; Minecraft registers every vanilla potion.
		POTION.register(ResourceLocation.withDefaultNamespace("leaping"), new Potion());
	}
}
