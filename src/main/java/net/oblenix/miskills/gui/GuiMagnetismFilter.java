/*
 * Screen for the magnet filter container, with item slots and two toggle buttons for
 * whitelist/blacklist mode and for pickup on/off. On init it reads both flags from the player's
 * persisted data. On init and on close it copies the registry ids of the filled slots, and the
 * mode, into static client fields. Every toggle, and the close itself, sends the mode, the pickup
 * flag and the slot ids to the server in a PacketMagnetismFilter.
 */
package net.oblenix.miskills.gui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.oblenix.miskills.container.ContainerMagnetismFilter;
import net.oblenix.miskills.net.PacketMagnetismFilter;

import org.zeith.hammerlib.net.Network;
import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.data.PlayerDataManager;

public class GuiMagnetismFilter extends AbstractContainerScreen<ContainerMagnetismFilter> {

	private static final ResourceLocation INVENTORY_BG = ResourceLocation.fromNamespaceAndPath(
			"miskills",
			"textures/gui/magnet_filter.png"
	);

	/**
	 * These are screen-local copies seeded in init. The buttons change them, and sendFilter
	 * reports them.
	 */
	private boolean isWhitelist = false;
	private boolean pickupEnabled = false;
	private Button toggleButton;
	private Button pickupToggleButton;

	public GuiMagnetismFilter(ContainerMagnetismFilter container, Inventory inv, Component title)
	{
		super( container, inv, title );
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	private Component getToggleText()
	{
		return isWhitelist
				? Component.literal( "\u2714 Whitelist" )
				: Component.literal( "\u2718 Blacklist" );
	}

	/**
	 * These are static, so every screen instance shares them, and they keep the last snapshot
	 * after the screen closes.
	 */
	public static Set<String> clientFilterItems = new HashSet<>();
	public static boolean clientIsWhitelist = false;

	@Override
	protected void init()
	{
		super.init();
		// If no player data is found, both flags keep their defaults: blacklist mode with pickup
		// off.
		PlayerSkillData data = PlayerDataManager.getDataFor( minecraft.player );
		if( data != null )
		{
			isWhitelist = data.persistedData.getBoolean( "magnet_whitelist" );
			pickupEnabled = data.persistedData.getBoolean( "magnet_pickup_enabled" );
		}

		// Capture slot items into client-side fields
		clientFilterItems.clear();
		// Only non-empty slots count, and the set merges repeats. Two slots holding the same item
		// give one entry.
		for( int i = 0; i < PacketMagnetismFilter.FILTER_SLOTS; i++ )
		{
			ItemStack stack = menu.filterSlots.getItem( i );
			if( !stack.isEmpty() )
				clientFilterItems.add( BuiltInRegistries.ITEM.getKey( stack.getItem() ).toString() );
		}
		clientIsWhitelist = isWhitelist;

		// Whitelist/Blacklist toggle button — above player inventory area
		toggleButton = Button.builder( getToggleText(), btn -> {
			isWhitelist = !isWhitelist;
			btn.setMessage( getToggleText() );
			// Each click sends the whole filter right away, so the server sees the change without
			// the screen being closed.
			sendFilter();
		} ).bounds( leftPos + 7, topPos + 42, 70, 12 ).build();

		// Pickup enable/disable toggle button
		pickupToggleButton = Button.builder( getPickupToggleText(), btn -> {
			pickupEnabled = !pickupEnabled;
			btn.setMessage( getPickupToggleText() );
			sendFilter();
		} ).bounds( leftPos + 7, topPos + 56, 70, 12 ).build();

		addRenderableWidget( toggleButton );
		addRenderableWidget( pickupToggleButton );
	}

	private Component getPickupToggleText()
	{
		return pickupEnabled
				? Component.literal( "\u2714 Pickup ON" )
				: Component.literal( "\u2718 Pickup OFF" );
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY)
	{
		graphics.blit( INVENTORY_BG, leftPos, topPos, 0, 0, imageWidth, imageHeight );
	}

	@Override
	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY)
	{
		graphics.drawString( font, Component.literal( "Magnet Filter" ), 8, 6, 0x404040, false );
		// With imageHeight 166, this puts the inventory label at y = 72.
		graphics.drawString( font, playerInventoryTitle, 8, imageHeight - 94, 0x404040, false );
	}

	@Override
	public void removed()
	{
		// Capture slot items to client-side set before closing
		clientFilterItems.clear();
		for( int i = 0; i < PacketMagnetismFilter.FILTER_SLOTS; i++ )
		{
			ItemStack stack = menu.filterSlots.getItem( i );
			if( !stack.isEmpty() )
				clientFilterItems.add( BuiltInRegistries.ITEM.getKey( stack.getItem() ).toString() );
		}
		clientIsWhitelist = isWhitelist;
		// The filter is sent before super.removed() so that the menu slots are still read as they
		// were at close.
		sendFilter();
		super.removed();
	}

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick)
	{
		super.render( graphics, mouseX, mouseY, partialTick );
		renderTooltip( graphics, mouseX, mouseY );
	}

	private void sendFilter()
	{
		// Unlike the client set, this list keeps slot order and repeats. If slots 0 and 2 hold the
		// same item, it gets two entries.
		List<String> items = new ArrayList<>();
		for( int i = 0; i < PacketMagnetismFilter.FILTER_SLOTS; i++ )
		{
			ItemStack stack = menu.filterSlots.getItem( i );
			if( !stack.isEmpty() )
				items.add( BuiltInRegistries.ITEM.getKey( stack.getItem() ).toString() );
		}
		Network.sendToServer( new PacketMagnetismFilter( isWhitelist, pickupEnabled, items ) );
	}
}
