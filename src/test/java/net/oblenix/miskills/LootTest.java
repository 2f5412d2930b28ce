/*
 * Checks the skill scroll loot modifier. Phantom loot gains one fly speed scroll when the roll is
 * under the chance and nothing otherwise. Other tables get nothing, and a modifier naming an
 * unknown skill adds nothing.
 */
package net.oblenix.miskills;

import static net.minecraft.resources.ResourceLocation.parse;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.ModLoader;
import net.oblenix.miskills.init.SkillsAddon;
import net.oblenix.miskills.loot.SkillScrollModifier;
import org.junit.jupiter.api.Test;
import org.zeith.improvableskills.custom.items.data.StoredSkill;
import org.zeith.improvableskills.init.ItemsIS;

class LootTest extends JobTest {
	// The first nextFloat() of seed 7777 is 0.135, of seed 42 it is 0.728: under and over the file's 0.25.
	@Test
	void phantomsDropAFlySpeedScrollAtOrUnderTheChance() {
		var loot = ModLoader.rollLoot(parse("minecraft:entities/phantom"), 7777);
		assertEquals(ItemsIS.SKILL_SCROLL, loot.get(0).getItem());
		assertEquals(new StoredSkill(SkillsAddon.FLY_SPEED.get()), loot.get(0).get(StoredSkill.TYPE));
		assertEquals(1, loot.size());
		assertTrue(ModLoader.rollLoot(parse("minecraft:entities/phantom"), 42).isEmpty());
		// The zombie table gets nothing, even with the seed that passed for phantoms.
		assertTrue(ModLoader.rollLoot(parse("minecraft:entities/zombie"), 7777).isEmpty());
	}

	@Test
	void unknownSkillLeavesTheLootAlone() {
		// A chance of 1 passes any roll, so only the unknown skill can leave the list empty.
		SkillScrollModifier modifier = SkillScrollModifier.CODEC.decode(JsonParser.parseString(
				"{\"conditions\": [], \"skill\": \"miskills:no_such_skill\", \"chance\": 1}").getAsJsonObject());
		assertTrue(modifier.apply(new ObjectArrayList<>(), new LootContext(7777, parse("minecraft:entities/phantom"))).isEmpty());
	}
}
