/*
 * Tests the three skills on the tick. Fly speed follows the level, and an ability update goes to
 * the client only when the speed changes. The run speed and aqua digger modifiers are replaced
 * when the level changes and removed when the skill is inactive. Spectators and client ticks are
 * left unchanged.
 */
package net.oblenix.miskills;

import static net.minecraft.resources.ResourceLocation.parse;
import static net.oblenix.miskills.init.SkillsAddon.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerSkillBase;
import org.zeith.improvableskills.data.PlayerDataManager;

class SkillsTest extends JobTest {
	static final ResourceLocation RUN = parse("miskills:run_speed_bonus"), AQUA = parse("miskills:aqua_digger_submerged");

	/**
	 * Sets the level and the active state directly, then ticks that data's player so the effect
	 * applies at once.
	 */
	static void set(PlayerSkillData data, PlayerSkillBase skill, int level, boolean active) {
		data.skillLevels.put(skill, (short) level);
		if(active) data.activeSkills.add(skill); else data.activeSkills.remove(skill);
		ModLoader.tick(data.player);
	}

	@Test
	void flySpeedFollowsLevelAndTellsTheClientOnlyOnChange() {
		set(data, FLY_SPEED.get(), 20, true);
		ModLoader.tick(player);
		assertEquals(0.12F, player.getAbilities().getFlyingSpeed(), 1e-6);
		// Two ticks but one update: the second tick leaves the speed at 0.12 and sends nothing.
		assertEquals(1, player.abilityUpdates);
		set(data, FLY_SPEED.get(), 20, false);
		set(data, FLY_SPEED.get(), 0, true);
		assertEquals(0.05F, player.getAbilities().getFlyingSpeed(), 1e-6);
		// Of the last two ticks, only the one that brings the speed back to 0.05 changes it, so
		// one more update makes 2.
		assertEquals(2, player.abilityUpdates);
	}

	@Test
	void spectatorsAndClientTicksAreLeftAlone() {
		player.spectator = true;
		set(data, FLY_SPEED.get(), 20, true);
		set(data, RUN_SPEED.get(), 5, true);
		assertEquals(0, player.abilityUpdates);
		assertNull(player.getAttribute(Attributes.MOVEMENT_SPEED).getModifier(RUN));
		set(PlayerDataManager.getDataFor(player.twin), AQUA_DIGGER.get(), 5, true);
		assertNull(player.twin.getAttribute(Attributes.SUBMERGED_MINING_SPEED).getModifier(AQUA));
	}

	@Test
	void runSpeedModifierIsReplacedOnLevelChangeAndRemovedWhenInactive() {
		AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
		set(data, RUN_SPEED.get(), 5, true);
		ModLoader.tick(player);
		assertEquals(new AttributeModifier(RUN, 0.4, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), speed.getModifier(RUN));
		set(data, RUN_SPEED.get(), 6, true);
		// Level 5 gives 0.4 and level 6 gives 0.48, 0.08 a level; the modifier under the same id
		// is replaced, not stacked.
		assertEquals(0.48, speed.getModifier(RUN).amount(), 1e-9);
		set(data, RUN_SPEED.get(), 6, false);
		assertNull(speed.getModifier(RUN));
	}

	@Test
	void aquaDiggerRaisesSubmergedAndAirborneMining() {
		AttributeInstance submerged = player.getAttribute(Attributes.SUBMERGED_MINING_SPEED);
		set(data, AQUA_DIGGER.get(), 5, true);
		ModLoader.tick(player);
		assertEquals(new AttributeModifier(AQUA, 2.0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE), submerged.getModifier(AQUA));
		assertEquals(3F, ModLoader.breakSpeed(player, 1F), 1e-6);
		player.onGround = true;
		// On the ground the break speed stays 1; the raise to 3 applies only off the ground.
		assertEquals(1F, ModLoader.breakSpeed(player, 1F));
		player.onGround = false;
		set(data, AQUA_DIGGER.get(), 5, false);
		assertEquals(1F, ModLoader.breakSpeed(player, 1F));
		assertNull(submerged.getModifier(AQUA));
	}
}
