// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.Random;
import net.minecraft.resources.ResourceLocation;

public class LootContext {
	private final Random random;
	private final ResourceLocation tableId;
	public LootContext(long seed, ResourceLocation tableId) {
		this.random = new Random(seed);
		this.tableId = tableId;
	}
	/**
	 * java.util.Random here; Minecraft's gives a RandomSource.
	 */
	public Random getRandom() { return random; }
	public ResourceLocation getQueriedLootTableId() { return tableId; }
}
