// Stand-in for NeoForge's IMenuTypeExtension.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public interface IMenuTypeExtension {
	static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) { return new MenuType<>(factory); }
	/** The host sends no extra data, so the factory gets null. */
	interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
		T create(int windowId, Inventory inv, Object data);
		default T create(int windowId, Inventory inv) { return create(windowId, inv, null); }
	}
}
