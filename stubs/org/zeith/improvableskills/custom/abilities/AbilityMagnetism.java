// Stand-in for ImprovableSkills' magnetism ability: pulls the item entities in range toward the player.
// Each method runs the injections of the applied mixins at HEAD and RETURN.
package org.zeith.improvableskills.custom.abilities;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;

public class AbilityMagnetism extends PlayerAbilityBase {
	@Override
	public void tick(PlayerSkillData data) {
		if(ModLoader.inject(this, "tick", "HEAD", data)) return;
		Player player = data.player;
		if(data.magnetism && data.magnetismRange > 1F)
			for(ItemEntity item : player.level().getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(data.magnetismRange)))
				item.setDeltaMovement(player.position().subtract(item.position()).normalize().scale(0.2));
		ModLoader.inject(this, "tick", "RETURN", data);
	}
	@Override
	public void onUnlocked(PlayerSkillData data) {
		if(ModLoader.inject(this, "onUnlocked", "HEAD", data)) return;
		ModLoader.inject(this, "onUnlocked", "RETURN", data);
	}
}
