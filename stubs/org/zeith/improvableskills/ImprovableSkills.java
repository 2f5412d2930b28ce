// Stand-in for ImprovableSkills' main class.
package org.zeith.improvableskills;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import org.zeith.improvableskills.api.registry.*;
import org.zeith.improvableskills.custom.abilities.AbilityMagnetism;

public class ImprovableSkills {
	public static final Registry<PlayerSkillBase> SKILLS = new Registry<>("improvableskills:skills", null);
	public static final Registry<PlayerAbilityBase> ABILITIES = new Registry<>("improvableskills:abilities", null);
	static {
		ABILITIES.register(ResourceLocation.fromNamespaceAndPath("improvableskills", "magnetism"), new AbilityMagnetism());
	}
}
