/*
 * Mod entry point for "miskills". The constructor registers the skills, abilities, loot-modifier
 * codec, recipes, menus and client setup on the mod event bus. Common setup then attaches three
 * game-bus listeners. The server tick applies the fly-speed, run-speed and aqua-digger skills,
 * break speed is passed to the aqua-digger skill, and a server-side pickup check blocks items
 * according to the player's saved magnet filter.
 */
package net.oblenix.miskills;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.oblenix.miskills.init.AbilitiesAddon;
import net.oblenix.miskills.init.ClientSetup;
import net.oblenix.miskills.init.MenuTypesAddon;
import net.oblenix.miskills.init.RecipesAddon;
import net.oblenix.miskills.init.SkillsAddon;
import net.oblenix.miskills.loot.SkillScrollModifier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.zeith.improvableskills.data.PlayerDataManager;

@Mod("miskills")
public class miskillsAddon {

	public static final Logger LOGGER = LogManager.getLogger( "miskills" );

	/**
	 * This is the deferred register for global loot modifier codecs. PHANTOM_SCROLL places
	 * SkillScrollModifier's codec in it under "add_skill_scroll".
	 */
	public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
			DeferredRegister.create( NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "miskills" );

	public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<SkillScrollModifier>> PHANTOM_SCROLL = LOOT_MODIFIERS.register(
			"add_skill_scroll", () -> SkillScrollModifier.CODEC );

	public miskillsAddon(IEventBus modEventBus)
	{
		SkillsAddon.register( modEventBus );
		AbilitiesAddon.register( modEventBus );
		LOOT_MODIFIERS.register( modEventBus );
		RecipesAddon.register( modEventBus );
		// The game-bus listeners are not added here. They are attached in commonSetup, once that
		// event fires.
		modEventBus.addListener(this::commonSetup);

		MenuTypesAddon.register( modEventBus );
		ClientSetup.register( modEventBus );
	}

	private void commonSetup(FMLCommonSetupEvent event)
	{
		NeoForge.EVENT_BUS.addListener( this::onPlayerTick );
		NeoForge.EVENT_BUS.addListener( this::onBreakSpeed );
		NeoForge.EVENT_BUS.addListener( this::onItemPickup );
	}

	private void onPlayerTick(PlayerTickEvent.Post event)
	{
		Player player = event.getEntity();
		if( player.level().isClientSide() )
			return;
		// The speed skills need the player's skill data, so they run inside this callback.
		// AQUA_DIGGER is applied outside it without that data.
		PlayerDataManager.handleDataSafely( player, data -> {
			SkillsAddon.FLY_SPEED.get().applyToPlayer( player, data );
			SkillsAddon.RUN_SPEED.get().applyToPlayer( player, data );
		});
		SkillsAddon.AQUA_DIGGER.get().applyToPlayer( player );
	}

	private void onBreakSpeed(PlayerEvent.BreakSpeed event)
	{
		// Unlike the tick and pickup handlers, this one has no client-side check, so it runs on
		// whichever side fires the event.
		SkillsAddon.AQUA_DIGGER.get().onBreakSpeed( event );
	}

	private void onItemPickup(ItemEntityPickupEvent.Pre event)
	{
		Player player = event.getPlayer();
		if( player.level().isClientSide() )
			return;
		// For example, in whitelist mode with the filter {minecraft:stone}, picking up dirt gives
		// inFilter false and shouldBlock true, so the pickup is denied. In blacklist mode, the
		// same dirt is allowed.
		PlayerDataManager.handleDataSafely( player, data -> {
			if( !data.persistedData.getBoolean( "magnet_pickup_enabled" ) )
				return;
			// A list saved with another element type reads as empty, and the next check treats that
			// as no filter.
			ListTag savedItems = data.persistedData.getList( "magnet_items", Tag.TAG_STRING );
			// An empty list skips filtering even in whitelist mode, so every item can then be
			// picked up.
			if( savedItems.isEmpty() )
				return;
			boolean isWhitelist = data.persistedData.getBoolean( "magnet_whitelist" );
			Set<String> filterItems = new HashSet<>();
			for( int i = 0; i < savedItems.size(); i++ )
				filterItems.add( savedItems.getString( i ) );
			String itemId = BuiltInRegistries.ITEM.getKey( event.getItemEntity().getItem().getItem() ).toString();
			boolean inFilter = filterItems.contains( itemId );
			boolean shouldBlock = isWhitelist ? !inFilter : inFilter;
			// Only a denial is ever written. Allowed items leave the event as it was, so other
			// handlers still decide for them.
			if( shouldBlock )
				event.setCanPickup( TriState.FALSE );
		});
	}
}
