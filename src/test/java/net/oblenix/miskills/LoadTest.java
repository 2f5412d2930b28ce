/*
 * Loads the mod and checks by id what it registers: the skill set, the two abilities, a screen for
 * the filter menu type, the scroll loot modifier codec with one modifier, and the auto step
 * recipe.
 */
package net.oblenix.miskills;

import static net.minecraft.resources.ResourceLocation.parse;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.oblenix.miskills.init.*;
import net.oblenix.miskills.loot.SkillScrollModifier;
import org.junit.jupiter.api.Test;
import org.zeith.improvableskills.ImprovableSkills;

class LoadTest {
	@Test
	void loaderRegistersEverythingTheModDeclares() throws Exception {
		ModLoader.load();
		// Set equality, so a missing skill or any skill beyond these three fails the test.
		assertEquals(Set.of(parse("miskills:fly_speed"), parse("miskills:run_speed"), parse("miskills:aqua_digger")), ImprovableSkills.SKILLS.keySet());
		// assertSame, so the registry must hold the very object behind the AbilitiesAddon entry,
		// not just an equal one.
		assertSame(AbilitiesAddon.AUTO_STEP.get(), ImprovableSkills.ABILITIES.get(parse("miskills:auto_step")));
		assertSame(AbilitiesAddon.MAGNETISM_FILTER.get(), ImprovableSkills.ABILITIES.get(parse("miskills:magnetism_filter")));
		assertNotNull(RegisterMenuScreensEvent.SCREENS.get(Registries.MENU.get(parse("miskills:magnetism_filter"))));
		assertSame(SkillScrollModifier.CODEC, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(parse("miskills:add_skill_scroll")));
		assertInstanceOf(SkillScrollModifier.class, ModLoader.LOOT_MODIFIERS.get(0));
		assertSame(AbilitiesAddon.AUTO_STEP.get(), ModLoader.RECIPES.recipes.get(0).ability);
	}
}
