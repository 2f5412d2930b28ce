// Stand-in for HammerLib's PacketContext.
package org.zeith.hammerlib.net;

import net.minecraft.server.level.ServerPlayer;

public class PacketContext {
	private final ServerPlayer sender;
	public PacketContext(ServerPlayer sender) { this.sender = sender; }
	public ServerPlayer getSender() { return sender; }
}
