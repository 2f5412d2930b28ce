// Stand-in for HammerLib's Network: delivers a client's packet to its server player.
package org.zeith.hammerlib.net;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class Network {
	/** Writes the packet to a tag, reads it into a new instance and runs it for the client player's server twin. */
	public static void sendToServer(INBTPacket packet) {
		CompoundTag tag = new CompoundTag();
		packet.write(tag);
		try {
			INBTPacket received = packet.getClass().getDeclaredConstructor().newInstance();
			received.read(tag);
			received.serverExecute(new PacketContext((ServerPlayer) Minecraft.getInstance().player.twin));
		} catch(ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
