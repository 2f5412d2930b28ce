// Stand-in for ImprovableSkills' StoredSkill: the skill component of a skill scroll.
package org.zeith.improvableskills.custom.items.data;

import net.minecraft.core.component.DataComponentType;
import org.zeith.improvableskills.api.registry.PlayerSkillBase;

public record StoredSkill(PlayerSkillBase skill) {
	public static final DataComponentType<StoredSkill> TYPE = new DataComponentType<>();
}
