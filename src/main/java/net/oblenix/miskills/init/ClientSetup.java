/*
 * Client-side wiring that pairs the magnetism-filter menu type with its screen class when the menu
 * screen registration event fires.
 */
package net.oblenix.miskills.init;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.oblenix.miskills.gui.GuiMagnetismFilter;

public class ClientSetup
{

	/**
	 * Expects the mod event bus, because the screen registration event is posted there.
	 */
	public static void register(IEventBus modEventBus)
	{
		modEventBus.addListener(ClientSetup::onRegisterScreens);
	}

	private static void onRegisterScreens(RegisterMenuScreensEvent event)
	{
		event.register(MenuTypesAddon.MAGNETISM_FILTER.get(), GuiMagnetismFilter::new);
	}
}
