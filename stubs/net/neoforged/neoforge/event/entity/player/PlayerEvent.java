// Stand-in for NeoForge's PlayerEvent and its BreakSpeed event.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class PlayerEvent extends Event {
	private final Player player;
	public PlayerEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }
	public static class BreakSpeed extends PlayerEvent {
		private float newSpeed;
		/**
		 * BreakSpeed carries no block state or position here.
		 */
		public BreakSpeed(Player player, float originalSpeed) {
			super(player);
			newSpeed = originalSpeed;
		}
		public float getNewSpeed() { return newSpeed; }
		public void setNewSpeed(float speed) { newSpeed = speed; }
	}
}
