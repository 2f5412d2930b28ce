// Stand-in for ImprovableSkills' PlayerAbilityBase.
package org.zeith.improvableskills.api.registry;

import net.minecraft.world.entity.player.Player;
import org.zeith.improvableskills.api.PlayerSkillData;

public class PlayerAbilityBase {
	public void onClickClient(Player player, int mouseButton) {
	}
	public boolean showDisabledIcon(PlayerSkillData data) { return false; }
	public void tick(PlayerSkillData data) {
	}
	public void onUnlocked(PlayerSkillData data) {
	}
}
