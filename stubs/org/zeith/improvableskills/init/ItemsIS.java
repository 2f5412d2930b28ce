// Stand-in for ImprovableSkills' items.
package org.zeith.improvableskills.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemsIS {
	public static final Item SKILL_SCROLL = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("improvableskills", "skill_scroll"), new Item());
}
