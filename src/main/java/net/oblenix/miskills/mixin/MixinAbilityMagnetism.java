package net.oblenix.miskills.mixin;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.oblenix.miskills.gui.GuiMagnetismFilter;
import net.oblenix.miskills.init.AbilitiesAddon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;
import org.zeith.improvableskills.custom.abilities.AbilityMagnetism;

@Mixin(AbilityMagnetism.class)
public class MixinAbilityMagnetism
{
	/**
	 * Cancels the original magnetism tick when the player has a non-empty item filter.
	 * Runs on both server and client.
	 * Server: reads the filter from persistedData.
	 * Client: reads GuiMagnetismFilter.clientFilterItems.
	 */
	@Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
	private void onTick(PlayerSkillData data, CallbackInfo ci)
	{
		Player player = data.player;
		// Without a player, nothing is cancelled and the original tick runs.
		if(player == null) return;

		Set<String> filter;
		boolean whitelist;

		// The client moves items using the GUI's static copy. If that copy differs from the saved
		// list, client and server pull different items.
		if(player.level().isClientSide())
		{
			filter = GuiMagnetismFilter.clientFilterItems;
			whitelist = GuiMagnetismFilter.clientIsWhitelist;
		}
		else
		{
			// Entries are full item ids such as "minecraft:cobblestone", compared against the
			// registry key's toString().
			ListTag saved = data.persistedData.getList("magnet_items", Tag.TAG_STRING);
			whitelist = data.persistedData.getBoolean("magnet_whitelist");
			filter = new HashSet<>();
			for(int i = 0; i < saved.size(); i++)
				filter.add(saved.getString(i));
		}

		if(filter.isEmpty()) return; // no filter configured, let the original magnetism handle it

		// Cancelling comes before the magnetism check. With a filter set, the original tick never
		// runs, even when magnetism is off.
		ci.cancel(); // we own magnetism for this player

		// Filtered magnetism: only items allowed by the filter are pulled
		if(!data.magnetism || data.magnetismRange <= 1.0F) return;

		// The box grows by the range on every side. A range of 5 turns a 0.6×1.8×0.6 player box
		// into 10.6×11.8×10.6.
		AABB bb = player.getBoundingBox().inflate(data.magnetismRange);

		for(ItemEntity item : player.level().getEntitiesOfClass(ItemEntity.class, bb))
		{
			// Items flagged PreventRemoteMovement are left in place.
			if(item.getPersistentData().getBoolean("PreventRemoteMovement")) continue;

			String itemId = BuiltInRegistries.ITEM.getKey(item.getItem().getItem()).toString();
			boolean inFilter = filter.contains(itemId);
			// A whitelist pulls only listed items. A blacklist pulls everything not listed.
			boolean shouldMagnetize = whitelist ? inFilter : !inFilter;

			if(!shouldMagnetize) continue;

			// The item keeps 98% of its velocity and gains a pull toward the player, scaled 0.1
			// horizontally and 0.2 vertically. An item directly below the player gains +0.2 upward
			// per tick.
			item.setDeltaMovement(item.getDeltaMovement()
					.scale(0.98)
					.add(player.position().subtract(item.position()).normalize()
							.multiply(0.1, 0.2, 0.1)));
		}
	}

	/**
	 * Grants AbilityMagnetismFilter on the server whenever Magnetism is unlocked.
	 */
	@Inject(method = "onUnlocked", at = @At("RETURN"), remap = false)
	private void onUnlocked(PlayerSkillData data, CallbackInfo ci)
	{
		// The filter ability is granted only on the server.
		if(data.player == null || data.player.level().isClientSide()) return;
		PlayerAbilityBase filter = AbilitiesAddon.MAGNETISM_FILTER.get();
		// This check stops a repeated unlock from granting the ability twice.
		if(!data.hasAbility(filter))
		{
			data.unlockAbility(filter, true);
		}
	}
}
