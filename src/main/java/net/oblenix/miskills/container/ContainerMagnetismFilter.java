package net.oblenix.miskills.container;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.oblenix.miskills.init.MenuTypesAddon;
import net.oblenix.miskills.net.PacketMagnetismFilter;

/**
 * Menu of the magnet filter: nine ghost slots naming the filtered items, above the player's
 * inventory. The server fills the slots with new stacks made from the saved ids.
 */
public class ContainerMagnetismFilter
		extends AbstractContainerMenu
{

	public final SimpleContainer filterSlots = new SimpleContainer(PacketMagnetismFilter.FILTER_SLOTS);
	public boolean isWhitelist;
	public boolean pickupEnabled;

	public ContainerMagnetismFilter(int windowId, Inventory inv)
	{
		super(MenuTypesAddon.MAGNETISM_FILTER.get(), windowId);
		for(int i = 0; i < PacketMagnetismFilter.FILTER_SLOTS; i++)
			addSlot(new Slot(filterSlots, i, 8 + i * 18, 18));
		for(int row = 0; row < 3; row++)
			for(int col = 0; col < 9; col++)
				addSlot(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
		for(int col = 0; col < 9; col++)
			addSlot(new Slot(inv, col, 8 + col * 18, 142));
	}

	@Override
	public void clicked(int slotId, int button, ClickType clickType, Player player)
	{
		// A click on a filter slot puts a one-item copy of the carried stack there, or clears it
		// when nothing is carried. The player keeps what they carry.
		if(slotId >= 0 && slotId < PacketMagnetismFilter.FILTER_SLOTS && clickType == ClickType.PICKUP)
		{
			ItemStack carried = getCarried();
			filterSlots.setItem(slotId, carried.isEmpty() ? ItemStack.EMPTY : carried.copyWithCount(1));
			return;
		}
		super.clicked(slotId, button, clickType, player);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index)
	{
		// Shift-click moves nothing.
		return ItemStack.EMPTY;
	}

	@Override
	public boolean stillValid(Player player)
	{
		return true;
	}
}
