/*
 * Gives the player a toggleable step-height bonus tied to an ability. A click on the client flips
 * the "auto_step_enabled" flag in the player's persisted data and sends the new value to the
 * server. A server-side tick handler compares each player's state with the attribute and adds or
 * removes one fixed +0.4 step-height modifier. The modifier is present only while the ability is
 * owned, the flag is on and the player is not sneaking.
 */
package net.oblenix.miskills.abilities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.oblenix.miskills.net.PacketSetAutoStepData;

import org.zeith.hammerlib.net.Network;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;
import org.zeith.improvableskills.data.PlayerDataManager;

public class AbilityAutoStep extends PlayerAbilityBase {

	/**
	 * The tick handler uses this fixed id to find its own modifier, so it can check for it before
	 * adding and remove exactly that one.
	 */
	private static final ResourceLocation STEP_ID =
			ResourceLocation.fromNamespaceAndPath( "miskills", "auto_step_bonus" );

	public AbilityAutoStep()
	{
		// Every instance constructed adds its own listener to the game event bus.
		NeoForge.EVENT_BUS.addListener( this::onPlayerTick );
	}

	public String textureFolder()
	{
		return "abilities";
	}

	public void onClickClient(Player player, int mouseButton)
	{
		PlayerSkillData data = PlayerDataManager.getDataFor( player );
		if( data == null )
			return;
		// A missing key reads as false, so the first click turns the bonus on. The local data is
		// updated before the packet is sent, so the icon changes without waiting for the server.
		boolean newState = !data.persistedData.getBoolean( "auto_step_enabled" );
		data.persistedData.putBoolean( "auto_step_enabled", newState );
		Network.sendToServer( new PacketSetAutoStepData( newState ) );
	}

	public boolean showDisabledIcon(PlayerSkillData data)
	{
		return !data.persistedData.getBoolean( "auto_step_enabled" );
	}

	private void onPlayerTick(PlayerTickEvent.Post event)
	{
		Player player = event.getEntity();
		if( player.level().isClientSide() )
			return;
		if( player.isSpectator() )
			return;

		AttributeInstance attr = player.getAttribute( Attributes.STEP_HEIGHT );
		if( attr == null )
			return;
		PlayerSkillData data = PlayerDataManager.getDataFor( player );
		if( data == null )
			return;

		// Sneaking counts against the bonus. For example, an enabled owner who holds shift loses
		// the modifier on this tick, and it is added back on the first tick after shift is
		// released.
		boolean shouldHaveModifier = data.hasAbility( this ) && data.persistedData.getBoolean( "auto_step_enabled" ) && !player.isShiftKeyDown();
		AttributeModifier existingModifier = attr.getModifier( STEP_ID );

		// The attribute is touched only when the wanted state differs from the current one, so
		// ticks where nothing changed do no work.
		if( shouldHaveModifier && existingModifier == null )
			attr.addPermanentModifier( new AttributeModifier( STEP_ID, 0.4, AttributeModifier.Operation.ADD_VALUE ) );
		else if( !shouldHaveModifier && existingModifier != null )
			attr.removeModifier( STEP_ID );
	}
}
