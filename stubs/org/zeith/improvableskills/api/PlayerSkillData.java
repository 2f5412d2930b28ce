// Stand-in for ImprovableSkills' PlayerSkillData: one side's skills, abilities and saved data of a player.
package org.zeith.improvableskills.api;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import org.zeith.improvableskills.api.registry.*;
import org.zeith.improvableskills.data.PlayerDataManager;

public class PlayerSkillData {
	public final Player player;
	public CompoundTag persistedData = new CompoundTag();
	public boolean magnetism;
	public float magnetismRange;
	/** Set by the host. */
	public final Map<PlayerSkillBase, Short> skillLevels = new HashMap<>();
	public final Set<PlayerSkillBase> activeSkills = new HashSet<>();
	public final Set<PlayerAbilityBase> abilities = new LinkedHashSet<>();
	public PlayerSkillData(Player player) { this.player = player; }
	public short getSkillLevel(PlayerSkillBase skill) { return skillLevels.getOrDefault(skill, (short) 0); }
	public boolean isSkillActive(PlayerSkillBase skill) { return activeSkills.contains(skill); }
	public boolean hasAbility(PlayerAbilityBase ability) { return abilities.contains(ability); }
	public void unlockAbility(PlayerAbilityBase ability, boolean sync) {
		abilities.add(ability);
		ability.onUnlocked(this);
		if(sync) requestSync();
	}
	/** Copies this server data to the same player's client data. */
	public void requestSync() {
		// This stub copies the fields straight into the client twin's data, where the real game
		// must send server data to the client over the network.
		PlayerSkillData client = PlayerDataManager.getDataFor(player.twin);
		if(player.level().isClientSide() || client == null) return;
		client.persistedData = persistedData.copy();
		client.magnetism = magnetism;
		client.magnetismRange = magnetismRange;
		client.abilities.clear();
		client.abilities.addAll(abilities);
	}
}
