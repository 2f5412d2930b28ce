/*
 * Tests the auto step ability. A click on the client twin sets the persisted auto_step_enabled
 * flag. A server tick then adds a 0.4 step height modifier under the auto_step_bonus id, and
 * removes it when the flag is cleared, the ability is not owned or the player sneaks. The first
 * scroll recipe is checked as well.
 */
package net.oblenix.miskills;

import static net.minecraft.resources.ResourceLocation.parse;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.zeith.improvableskills.ImprovableSkills;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;
import org.zeith.improvableskills.data.PlayerDataManager;

class AutoStepTest extends JobTest {
	static final ResourceLocation STEP = parse("miskills:auto_step_bonus");
	final PlayerAbilityBase autoStep = ImprovableSkills.ABILITIES.get(parse("miskills:auto_step"));

	/**
	 * Ticks the server player once before reading, so each call shows what the latest tick left;
	 * null means no modifier.
	 */
	AttributeModifier step() {
		ModLoader.tick(player);
		return player.getAttribute(Attributes.STEP_HEIGHT).getModifier(STEP);
	}

	@Test
	void clickTurnsItOnThroughThePacketAndTheServerTickAddsTheStep() {
		data.unlockAbility(autoStep, true);
		// The icon shows as disabled while the flag is unset, and the click below flips it.
		assertTrue(autoStep.showDisabledIcon(PlayerDataManager.getDataFor(player.twin)));
		autoStep.onClickClient(player.twin, 0);
		assertTrue(data.persistedData.getBoolean("auto_step_enabled"));
		assertFalse(autoStep.showDisabledIcon(PlayerDataManager.getDataFor(player.twin)));
		ModLoader.tick(player.twin);
		// A client tick adds nothing; only the server tick writes the modifier.
		assertNull(player.twin.getAttribute(Attributes.STEP_HEIGHT).getModifier(STEP));
		// Two ticks in a row must leave one equal modifier, neither dropped nor changed.
		step();
		assertEquals(new AttributeModifier(STEP, 0.4, AttributeModifier.Operation.ADD_VALUE), step());
		autoStep.onClickClient(player.twin, 0);
		assertNull(step());
	}

	@Test
	void sneakingOrNotOwningRemovesTheStep() {
		data.persistedData.putBoolean("auto_step_enabled", true);
		// The flag alone gives nothing while the ability is not unlocked.
		assertNull(step());
		data.unlockAbility(autoStep, false);
		assertNotNull(step());
		player.shiftKeyDown = true;
		assertNull(step());
	}

	@Test
	void scrollRecipeTakesBootsBookAndALeapingPotion() {
		ItemStack leaping = new ItemStack(Items.POTION);
		leaping.set(DataComponents.POTION_CONTENTS, new PotionContents(new Holder<>(BuiltInRegistries.POTION.get(parse("leaping")))));
		List<Predicate<ItemStack>> ingredients = ModLoader.RECIPES.recipes.get(0).ingredients;
		assertSame(autoStep, ModLoader.RECIPES.recipes.get(0).ability);
		assertTrue(ingredients.get(0).test(new ItemStack(Items.DIAMOND_BOOTS)));
		assertTrue(ingredients.get(1).test(new ItemStack(Items.BOOK)));
		assertTrue(ingredients.get(2).test(leaping));
		// A potion with no contents fails, so the third ingredient checks for leaping and not just
		// the potion item.
		assertFalse(ingredients.get(2).test(new ItemStack(Items.POTION)));
	}
}
