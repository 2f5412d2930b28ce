// Stand-in for ImprovableSkills' StoredSkill.
package org.zeith.improvableskills.custom.items.data;

import net.minecraft.core.component.DataComponentType;
import org.zeith.improvableskills.api.registry.PlayerSkillBase;

public record StoredSkill(PlayerSkillBase skill) {
	public static final DataComponentType<StoredSkill> TYPE = new DataComponentType<>();
}
