/*
 * Registers the magnetism-filter menu type under miskills through NeoForge's extended menu
 * factory, which also receives an extra data buffer. register must run on the mod event bus so the
 * holder resolves.
 */
package net.oblenix.miskills.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.oblenix.miskills.container.ContainerMagnetismFilter;

public class MenuTypesAddon
{
	public static final DeferredRegister<MenuType<?>> MENUS =
			DeferredRegister.create(Registries.MENU, "miskills");

	public static final DeferredHolder<MenuType<?>, MenuType<ContainerMagnetismFilter>> MAGNETISM_FILTER =
			MENUS.register("magnetism_filter",
					() -> IMenuTypeExtension.create(
							(windowId, inv, data) -> new ContainerMagnetismFilter(windowId, inv)));

	public static void register(IEventBus modEventBus)
	{
		MENUS.register(modEventBus);
	}
}
