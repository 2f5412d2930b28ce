/*
 * Opens the magnet filter menu for the sending player, prefilled from the settings that
 * PacketMagnetismFilter stored in the persisted skill data. The packet carries no payload, so
 * write and read do nothing. serverExecute reads the saved ids and both flags first. The menu
 * factory then copies them into a new ContainerMagnetismFilter and puts one item of each saved id
 * into the slot at the same index.
 */
package net.oblenix.miskills.net;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.oblenix.miskills.container.ContainerMagnetismFilter;

import org.zeith.hammerlib.net.INBTPacket;
import org.zeith.hammerlib.net.MainThreaded;
import org.zeith.hammerlib.net.PacketContext;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.data.PlayerDataManager;

@MainThreaded
public class PacketOpenMagnetFilter
		implements INBTPacket
{

	@Override
	public void write(CompoundTag tag)
	{
	}

	@Override
	public void read(CompoundTag tag)
	{
	}

	@Override
	public void serverExecute(PacketContext ctx)
	{
		ServerPlayer player = ctx.getSender();
		PlayerSkillData data = PlayerDataManager.getDataFor(player);
		// Without skill data no menu is opened at all.
		if(data == null) return;

		// Missing keys read as an empty list and false, so a player who never saved a filter gets
		// empty slots with both flags off.
		ListTag savedItems = data.persistedData.getList("magnet_items", Tag.TAG_STRING);
		boolean isWhitelist = data.persistedData.getBoolean("magnet_whitelist");
		boolean pickupEnabled = data.persistedData.getBoolean("magnet_pickup_enabled");

		// The lambda captures the values read above, so the container is built from them when the
		// menu opens.
		player.openMenu(new SimpleMenuProvider((windowId, inv, p) ->
		{
			ContainerMagnetismFilter container = new ContainerMagnetismFilter(windowId, inv);

			// Slot i mirrors list index i, so an unparseable id leaves its slot empty.
			for(int i = 0; i < Math.min(savedItems.size(), PacketMagnetismFilter.FILTER_SLOTS); i++)
			{
				String itemId = savedItems.getString(i);
				ResourceLocation itemKey = ResourceLocation.tryParse(itemId);
				if(itemKey == null) continue;
				Item item = BuiltInRegistries.ITEM.get(itemKey);
				container.filterSlots.setItem(i, new ItemStack(item));
			}

			// The flags are set only after the slots are filled, and the menu title is a fixed
			// literal.
			container.isWhitelist = isWhitelist;
			container.pickupEnabled = pickupEnabled;

			return container;
		}, Component.literal("Magnet Filter")));
	}

}
