// Stand-in for NeoForge's registries; here the loot-modifier codec registry itself.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

public final class NeoForgeRegistries {
	public static final class Keys {
		public static final Registry<MapCodec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
				new Registry<>("neoforge:global_loot_modifier_serializers", null);
	}
}
