// Stand-in for Minecraft's Player, with the state that the host sets.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Player extends Entity {
	/** The same player on the other side: the client player of a server player, and back. */
	public Player twin;
	public boolean spectator, shiftKeyDown, onGround;
	/** How many times the abilities were sent to the client. */
	public int abilityUpdates;
	public AbstractContainerMenu containerMenu;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory(this);
	private final Map<ResourceLocation, AttributeInstance> attributes = new HashMap<>();
	public Player(Level level) { super(level); }
	public boolean isSpectator() { return spectator; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public boolean onGround() { return onGround; }
	public Abilities getAbilities() { return abilities; }
	public void onUpdateAbilities() { abilityUpdates++; }
	public Inventory getInventory() { return inventory; }
	public AttributeInstance getAttribute(ResourceLocation attribute) { return attributes.computeIfAbsent(attribute, a -> new AttributeInstance()); }
	public static class Abilities {
		private float flyingSpeed = 0.05F;
		public float getFlyingSpeed() { return flyingSpeed; }
		public void setFlyingSpeed(float speed) { flyingSpeed = speed; }
	}
	public AABB getBoundingBox() {
		Vec3 p = position();
		return new AABB(p.x() - 0.3, p.y(), p.z() - 0.3, p.x() + 0.3, p.y() + 1.8, p.z() + 0.3);
	}
}
