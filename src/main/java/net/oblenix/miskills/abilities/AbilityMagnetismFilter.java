package net.oblenix.miskills.abilities;

import net.minecraft.world.entity.player.Player;
import net.oblenix.miskills.net.PacketOpenMagnetFilter;

import org.zeith.hammerlib.net.Network;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;

public class AbilityMagnetismFilter extends PlayerAbilityBase {

	public String textureFolder()
	{
		return "abilities";
	}

	public void onClickClient(Player player, int mouseButton)
	{
		// The server opens the filter menu, filled from its own copy of the saved filter.
		Network.sendToServer( new PacketOpenMagnetFilter() );
	}
}
