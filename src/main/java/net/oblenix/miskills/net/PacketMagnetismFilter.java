/*
 * Carries a player's magnet filter settings from the sender to the server and stores them in that
 * player's persisted skill data: a whitelist flag, a pickup toggle and a list of item id strings.
 * The write and read methods mirror each other over the keys Whitelist, PickupEnabled and Items.
 * serverExecute then copies these values under separate persisted keys, keeping at most
 * FILTER_SLOTS parseable ids, and requests a sync.
 */
package net.oblenix.miskills.net;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

import org.zeith.hammerlib.net.INBTPacket;
import org.zeith.hammerlib.net.MainThreaded;
import org.zeith.hammerlib.net.PacketContext;
import org.zeith.improvableskills.data.PlayerDataManager;

@MainThreaded
public class PacketMagnetismFilter
		implements INBTPacket
{

	/**
	 * Also caps how many slots PacketOpenMagnetFilter fills from the saved list.
	 */
	public static final int FILTER_SLOTS = 9;

	private boolean		isWhitelist;
	private boolean		pickupEnabled;
	private List<String>	items;

	public PacketMagnetismFilter() {
	}

	/**
	 * The list is stored by reference and must be non-null before write or serverExecute iterate
	 * over it.
	 */
	public PacketMagnetismFilter(boolean isWhitelist, boolean pickupEnabled, List<String> items) {
		this.isWhitelist = isWhitelist;
		this.pickupEnabled = pickupEnabled;
		this.items = items;
	}

	@Override
	public void write(CompoundTag tag)
	{
		tag.putBoolean("Whitelist", this.isWhitelist);
		tag.putBoolean("PickupEnabled", this.pickupEnabled);
		ListTag list = new ListTag();
		for(String item : this.items)
		{
			list.add(StringTag.valueOf(item));
		}
		tag.put("Items", list);
	}

	@Override
	public void read(CompoundTag tag)
	{
		this.isWhitelist = tag.getBoolean("Whitelist");
		this.pickupEnabled = tag.getBoolean("PickupEnabled");
		this.items = new ArrayList<>();
		// If Items is missing, getList returns an empty list, so items ends up empty rather than
		// null.
		ListTag list = tag.getList("Items", Tag.TAG_STRING);
		for(int i = 0; i < list.size(); i++)
		{
			this.items.add(list.getString(i));
		}
	}

	@Override
	public void serverExecute(PacketContext ctx)
	{
		PlayerDataManager.handleDataSafely(ctx.getSender(), data ->
		{
			data.persistedData.putBoolean("magnet_whitelist", this.isWhitelist);
			data.persistedData.putBoolean("magnet_pickup_enabled", this.pickupEnabled);
			ListTag list = new ListTag();
			for(String item : this.items)
			{
				// Stops once nine entries are kept, so twelve valid ids store only the first nine.
				if(list.size() >= FILTER_SLOTS) break;
				// Null and unparseable ids are skipped without taking up one of the nine places.
				if(item == null || ResourceLocation.tryParse(item) == null) continue;
				list.add(StringTag.valueOf(item));
			}
			data.persistedData.put("magnet_items", list);
			// Runs after all three keys are written, so the sync carries the complete new filter.
			data.requestSync();
		});
	}

}
