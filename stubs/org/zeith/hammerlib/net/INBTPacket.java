// Stand-in for HammerLib's INBTPacket.
package org.zeith.hammerlib.net;

import net.minecraft.nbt.CompoundTag;

public interface INBTPacket {
	void write(CompoundTag tag);
	void read(CompoundTag tag);
	/**
	 * Abstract here; HammerLib's packets get a default.
	 */
	void serverExecute(PacketContext ctx);
}
