// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;
	/**
	 * containerId is ignored here; Minecraft stores it.
	 */
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}
	/**
	 * A null type gives null here; Minecraft throws.
	 */
	public MenuType<?> getType() { return menuType; }
	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }
	/** A shift-click quick-moves the slot; any other click swaps the carried stack with the slot's. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if(clickType == ClickType.QUICK_MOVE) {
			quickMoveStack(player, slotId);
			return;
		}
		Slot slot = slots.get(slotId);
		ItemStack old = slot.getItem();
		slot.set(carried);
		carried = old;
	}
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
}
