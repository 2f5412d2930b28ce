// Stand-in for ImprovableSkills' PlayerDataManager.
package org.zeith.improvableskills.data;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.entity.player.Player;
import org.zeith.improvableskills.api.PlayerSkillData;

public class PlayerDataManager {
	/** Each player's data, set by the host; a player without an entry has no data. */
	public static final Map<Player, PlayerSkillData> DATA = new HashMap<>();
	public static PlayerSkillData getDataFor(Player player) { return DATA.get(player); }
	public static void handleDataSafely(Player player, Consumer<PlayerSkillData> handler) {
		PlayerSkillData data = getDataFor(player);
		if(data != null) handler.accept(data);
	}
}
