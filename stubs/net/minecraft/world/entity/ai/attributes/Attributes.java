// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

/**
 * Ids here; Minecraft's fields are Holder<Attribute> values.
 */
public final class Attributes {
	public static final ResourceLocation MOVEMENT_SPEED = ResourceLocation.withDefaultNamespace("generic.movement_speed");
	public static final ResourceLocation STEP_HEIGHT = ResourceLocation.withDefaultNamespace("generic.step_height");
	public static final ResourceLocation SUBMERGED_MINING_SPEED = ResourceLocation.withDefaultNamespace("player.submerged_mining_speed");
}
