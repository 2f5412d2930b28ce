/*
 * Puts the addon's player abilities in the ImprovableSkills ability registry under the miskills
 * namespace, each built lazily by its constructor reference. register must be called with the mod
 * event bus before either holder can resolve.
 */
package net.oblenix.miskills.init;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.oblenix.miskills.abilities.AbilityAutoStep;
import net.oblenix.miskills.abilities.AbilityMagnetismFilter;

import org.zeith.improvableskills.ImprovableSkills;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;

public class AbilitiesAddon
{
	public static final DeferredRegister<PlayerAbilityBase> ABILITIES =
			DeferredRegister.create(ImprovableSkills.ABILITIES, "miskills");

	public static final DeferredHolder<PlayerAbilityBase, AbilityAutoStep> AUTO_STEP =
			ABILITIES.register("auto_step", AbilityAutoStep::new);

	public static final DeferredHolder<PlayerAbilityBase, AbilityMagnetismFilter> MAGNETISM_FILTER =
			ABILITIES.register("magnetism_filter", AbilityMagnetismFilter::new);

	public static void register(IEventBus bus)
	{
		// Attaching the deferred register to the bus is what adds both entries to the registry;
		// without this call neither holder resolves.
		ABILITIES.register(bus);
	}
}
