/*
 * Sends a player's auto-step on/off choice to the server, which stores it under auto_step_enabled
 * in the persisted skill data and requests a sync. write and read round-trip the single flag
 * through the Enabled key, and a missing key reads as false.
 */
package net.oblenix.miskills.net;

import net.minecraft.nbt.CompoundTag;

import org.zeith.hammerlib.net.INBTPacket;
import org.zeith.hammerlib.net.MainThreaded;
import org.zeith.hammerlib.net.PacketContext;
import org.zeith.improvableskills.data.PlayerDataManager;

@MainThreaded
public class PacketSetAutoStepData
		implements INBTPacket
{

	private boolean enabled;

	public PacketSetAutoStepData() {
	}

	public PacketSetAutoStepData(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void write(CompoundTag tag)
	{
		tag.putBoolean("Enabled", this.enabled);
	}

	@Override
	public void read(CompoundTag tag)
	{
		this.enabled = tag.getBoolean("Enabled");
	}

	@Override
	public void serverExecute(PacketContext ctx)
	{
		PlayerDataManager.handleDataSafely(ctx.getSender(), data ->
		{
			data.persistedData.putBoolean("auto_step_enabled", this.enabled);
			data.requestSync();
		});
	}

}
