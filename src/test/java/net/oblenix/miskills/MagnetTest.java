/*
 * Tests the magnet filter from the ability click to the item pulls. It covers the filter screen,
 * the packet the server saves from, the pickup check, and magnetism on both server and client. The
 * server side reads the player's persisted magnet_items id list, magnet_whitelist and
 * magnet_pickup_enabled. The client side reads the static fields of GuiMagnetismFilter instead.
 */
package net.oblenix.miskills;

import static net.minecraft.resources.ResourceLocation.parse;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.util.TriState;
import net.oblenix.miskills.container.ContainerMagnetismFilter;
import net.oblenix.miskills.gui.GuiMagnetismFilter;
import net.oblenix.miskills.net.PacketMagnetismFilter;
import org.junit.jupiter.api.Test;
import org.zeith.hammerlib.net.PacketContext;
import org.zeith.improvableskills.ImprovableSkills;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;
import org.zeith.improvableskills.data.PlayerDataManager;

class MagnetTest extends JobTest {
	final PlayerAbilityBase magnetism = ImprovableSkills.ABILITIES.get(parse("improvableskills:magnetism")),
			filter = ImprovableSkills.ABILITIES.get(parse("miskills:magnetism_filter"));

	/**
	 * Writes the filter the way the server stores it, a string list plus the whitelist flag, then
	 * requests a sync of the player's data.
	 */
	void save(boolean whitelist, String... ids) {
		ListTag list = new ListTag();
		for(String id : ids) list.add(StringTag.valueOf(id));
		data.persistedData.put("magnet_items", list);
		data.persistedData.putBoolean("magnet_whitelist", whitelist);
		data.requestSync();
	}

	/**
	 * Items lie on the x axis, so the tests read only the sign of the x speed: a pull gives a
	 * negative value at x 3 and a positive one at x -3.
	 */
	static ItemEntity drop(Player player, Item item, double x) {
		ItemEntity entity = new ItemEntity(player.level(), x, 0, 0, new ItemStack(item));
		player.level().addFreshEntity(entity);
		return entity;
	}

	@Test
	void screenOpensFromTheSavedFilterAndSavesWhatIsSet() {
		data.unlockAbility(filter, false);
		// The middle id is invalid: its slot comes out empty, and it is left out of the client's
		// filter set.
		save(true, "minecraft:dirt", "Not An Id", "minecraft:book");
		filter.onClickClient(player.twin, 0);
		GuiMagnetismFilter screen = (GuiMagnetismFilter) Minecraft.getInstance().screen;
		ContainerMagnetismFilter menu = screen.getMenu();
		assertTrue(((ContainerMagnetismFilter) player.containerMenu).isWhitelist);
		assertEquals(List.of(Items.DIRT, Items.AIR, Items.BOOK), List.of(menu.filterSlots.getItem(0).getItem(), menu.filterSlots.getItem(1).getItem(), menu.filterSlots.getItem(2).getItem()));
		assertEquals(Set.of("minecraft:dirt", "minecraft:book"), GuiMagnetismFilter.clientFilterItems);
		assertEquals("\u2714 Whitelist", screen.renderables.get(0).getMessage().getString());
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, 0, 0, 0);
		// The background corner is at 125,37, from (427 - 176) / 2 and (240 - 166) / 2. The
		// buttons sit 7 right of it and 42 and 56 below it.
		assertEquals(List.of("miskills:textures/gui/magnet_filter.png 176x166 at 125,37", "\u2714 Whitelist at 132,79", "\u2718 Pickup OFF at 132,93"), graphics.drawn.subList(0, 3));

		menu.setCarried(new ItemStack(Items.COBBLESTONE, 5));
		// The pickup click puts one cobblestone in slot 1 and the quick move click takes the
		// normal path; the carried count stays 5 after both.
		menu.clicked(1, 0, ClickType.PICKUP, player.twin);
		menu.clicked(2, 0, ClickType.QUICK_MOVE, player.twin);
		assertEquals(5, menu.getCarried().getCount());
		assertEquals(1, menu.filterSlots.getItem(1).getCount());
		menu.setCarried(ItemStack.EMPTY);
		// With nothing carried, the click clears slot 0, so dirt drops out of the filter.
		menu.clicked(0, 0, ClickType.PICKUP, player.twin);
		// The pickup toggle is already in the saved data right after the press, before the screen
		// closes.
		screen.renderables.get(1).onPress();
		assertTrue(data.persistedData.getBoolean("magnet_pickup_enabled"));
		screen.renderables.get(0).onPress();
		Minecraft.getInstance().setScreen(null);
		// Slot 0 was cleared, so the saved list skips it: cobblestone from slot 1, then book from
		// slot 2, two ids in all.
		ListTag saved = data.persistedData.getList("magnet_items", 8);
		assertEquals(List.of("minecraft:cobblestone", "minecraft:book"), List.of(saved.getString(0), saved.getString(1)));
		assertEquals(2, saved.size());
		assertFalse(data.persistedData.getBoolean("magnet_whitelist"));

		filter.onClickClient(player.twin, 0);
		// On reopening, the saved ids fill the slots from the first one, so cobblestone moves from
		// slot 1 to slot 0.
		assertEquals(Items.COBBLESTONE, Minecraft.getInstance().screen.getMenu().slots.get(0).getItem().getItem());
		assertEquals("\u2714 Pickup ON", Minecraft.getInstance().screen.renderables.get(1).getMessage().getString());
	}

	@Test
	void serverKeepsAtMostNineValidIds() {
		// Twelve entries, ten of them valid. The null and the bad id are dropped, and the nine
		// kept still start with item0.
		List<String> ids = new ArrayList<>(Arrays.asList(null, "Bad Id"));
		for(int i = 0; i < 10; i++) ids.add("minecraft:item" + i);
		new PacketMagnetismFilter(false, true, ids).serverExecute(new PacketContext(player));
		ListTag saved = data.persistedData.getList("magnet_items", 8);
		assertEquals(9, saved.size());
		assertEquals("minecraft:item0", saved.getString(0));
	}

	@Test
	void pickupFilterOnlyDeniesBlockedItems() {
		ItemEntity dirt = drop(player, Items.DIRT, 0), book = drop(player, Items.BOOK, 0);
		save(false, "minecraft:dirt");
		// With pickup filtering off, the result stays DEFAULT even for a blocked item.
		assertEquals(TriState.DEFAULT, ModLoader.pickup(player, dirt));
		data.persistedData.putBoolean("magnet_pickup_enabled", true);
		assertEquals(TriState.FALSE, ModLoader.pickup(player, dirt));
		assertEquals(TriState.DEFAULT, ModLoader.pickup(player, book));
		save(true, "minecraft:dirt");
		// As a whitelist, the listed dirt passes and the book is denied; an empty whitelist then
		// denies nothing.
		assertEquals(TriState.DEFAULT, ModLoader.pickup(player, dirt));
		assertEquals(TriState.FALSE, ModLoader.pickup(player, book));
		save(true);
		assertEquals(TriState.DEFAULT, ModLoader.pickup(player, book));
	}

	@Test
	void magnetismPullsOnlyWhatTheFilterAllowsOnBothSides() {
		// Range 5 puts the items at x 3 and -3 inside it and the one at x 9 outside.
		data.magnetismRange = 5;
		data.unlockAbility(magnetism, true);
		ItemEntity dirt = drop(player, Items.DIRT, 3), book = drop(player, Items.BOOK, 3), far = drop(player, Items.BOOK, 9), fixed = drop(player, Items.BOOK, -3);
		fixed.getPersistentData().putBoolean("PreventRemoteMovement", true);
		data.magnetism = true;
		ModLoader.tick(player);
		assertTrue(dirt.getDeltaMovement().x() < 0 && fixed.getDeltaMovement().x() > 0);
		List.of(dirt, book, fixed).forEach(item -> item.setDeltaMovement(Vec3.ZERO));
		save(false, "minecraft:dirt");
		data.magnetism = false;
		ModLoader.tick(player);
		assertEquals(Vec3.ZERO, book.getDeltaMovement());
		data.magnetism = true;
		data.requestSync();
		ModLoader.tick(player);
		// With dirt blacklisted after the sync, dirt stays put, the item at 9 is out of range and
		// the PreventRemoteMovement item is left alone; only the book moves.
		assertEquals(List.of(Vec3.ZERO, Vec3.ZERO, Vec3.ZERO), List.of(dirt.getDeltaMovement(), far.getDeltaMovement(), fixed.getDeltaMovement()));
		assertTrue(book.getDeltaMovement().x() < 0);

		ItemEntity clientDirt = drop(player.twin, Items.DIRT, 3), clientBook = drop(player.twin, Items.BOOK, 3);
		// The client tick filters by these static fields, here a whitelist holding only dirt.
		GuiMagnetismFilter.clientFilterItems = new HashSet<>(Set.of("minecraft:dirt"));
		GuiMagnetismFilter.clientIsWhitelist = true;
		ModLoader.tick(player.twin);
		assertTrue(clientDirt.getDeltaMovement().x() < 0);
		assertEquals(Vec3.ZERO, clientBook.getDeltaMovement());
	}

	@Test
	void unlockingMagnetismGrantsTheFilterOnTheServerOnly() {
		data.unlockAbility(magnetism, true);
		assertTrue(data.hasAbility(filter));
		assertTrue(PlayerDataManager.getDataFor(player.twin).hasAbility(filter));
		// A fresh PlayerSkillData for the twin, unlocked directly, does not gain the filter.
		PlayerSkillData client = new PlayerSkillData(player.twin);
		client.unlockAbility(magnetism, false);
		assertFalse(client.hasAbility(filter));
	}
}
