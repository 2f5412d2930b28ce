// Stand-in for HammerLib's INBTPacket: a packet written to and read from NBT.
package org.zeith.hammerlib.net;

import net.minecraft.nbt.CompoundTag;

public interface INBTPacket {
	void write(CompoundTag tag);

	void read(CompoundTag tag);

	void serverExecute(PacketContext ctx);
}
