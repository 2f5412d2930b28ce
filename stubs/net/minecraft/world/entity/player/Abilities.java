// Stand-in for Minecraft's player Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	private float flyingSpeed = 0.05F;

	public float getFlyingSpeed() { return flyingSpeed; }

	public void setFlyingSpeed(float speed) { flyingSpeed = speed; }
}
