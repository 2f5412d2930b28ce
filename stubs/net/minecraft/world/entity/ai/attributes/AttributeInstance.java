// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
	private final Map<ResourceLocation, AttributeModifier> modifiers = new HashMap<>();
	public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }
	/** Refuses a second modifier with the same id, as the game does. */
	public void addPermanentModifier(AttributeModifier modifier) {
		if(modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute: " + modifier.id());
	}
	public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
}
