/*
 * Puts three player skills, fly speed, run speed and aqua digger, in the ImprovableSkills skill
 * registry under miskills, each built lazily by its constructor reference. register attaches them
 * to the mod event bus so the holders resolve.
 */
package net.oblenix.miskills.init;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.oblenix.miskills.skills.SkillAquaDigger;
import net.oblenix.miskills.skills.SkillFlySpeed;
import net.oblenix.miskills.skills.SkillRunSpeed;

import org.zeith.improvableskills.ImprovableSkills;
import org.zeith.improvableskills.api.registry.PlayerSkillBase;

public class SkillsAddon
{
	public static final DeferredRegister<PlayerSkillBase> SKILLS =
			DeferredRegister.create(ImprovableSkills.SKILLS, "miskills");

	public static final DeferredHolder<PlayerSkillBase, SkillFlySpeed>  FLY_SPEED   = SKILLS.register("fly_speed",   SkillFlySpeed::new);
	/**
	 * Each path combines with the namespace into a skill id, for example miskills:run_speed, which
	 * is the value SkillScrollModifier's skill field must hold for loot to drop this skill's
	 * scroll.
	 */
	public static final DeferredHolder<PlayerSkillBase, SkillRunSpeed>  RUN_SPEED   = SKILLS.register("run_speed",   SkillRunSpeed::new);
	public static final DeferredHolder<PlayerSkillBase, SkillAquaDigger> AQUA_DIGGER = SKILLS.register("aqua_digger", SkillAquaDigger::new);

	public static void register(IEventBus bus)
	{
		SKILLS.register(bus);
	}
}
