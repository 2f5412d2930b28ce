/*
 * Base for the tests: the mod loads once per test class, and each test gets a new server player
 * and that player's skill data.
 */
package net.oblenix.miskills;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.data.PlayerDataManager;

abstract class JobTest {
	ServerPlayer player;
	PlayerSkillData data;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load();
	}

	@BeforeEach
	void newPlayer() {
		player = ModLoader.newPlayer();
		data = PlayerDataManager.getDataFor(player);
	}
}
