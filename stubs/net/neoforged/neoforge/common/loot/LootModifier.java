// Stand-in for NeoForge's LootModifier.
package net.neoforged.neoforge.common.loot;

import com.google.gson.*;
import com.mojang.datafixers.Products;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
	/** Reads the "conditions" array; neoforge:loot_table_id is the one condition known here. */
	private static final MapCodec<LootItemCondition[]> CONDITIONS = json -> {
		JsonArray array = json.getAsJsonArray("conditions");
		LootItemCondition[] conditions = new LootItemCondition[array.size()];
		for(int i = 0; i < conditions.length; i++) {
			JsonObject condition = array.get(i).getAsJsonObject();
			// Each entry is read as a loot_table_id condition whatever its type; NeoForge decodes
			// every condition by its type.
			ResourceLocation tableId = ResourceLocation.parse(condition.get("loot_table_id").getAsString());
			conditions[i] = context -> tableId.equals(context.getQueriedLootTableId());
		}
		return conditions;
	};
	protected final LootItemCondition[] conditions;
	protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }
	protected static <T extends LootModifier> Products.P1<LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
		// The instance argument is unused here.
		return new Products.P1<>(CONDITIONS);
	}
	public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		for(LootItemCondition condition : conditions)
			if(!condition.test(context)) return generatedLoot;
		return doApply(generatedLoot, context);
	}
	protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
