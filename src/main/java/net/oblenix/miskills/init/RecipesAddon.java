/*
 * Hooks HammerLib's recipe registration event to add a single ImprovableSkills parchment recipe
 * whose result is the Auto Step ability scroll.
 */
package net.oblenix.miskills.init;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.IEventBus;

import org.zeith.hammerlib.core.RecipeHelper;
import org.zeith.hammerlib.event.recipe.RegisterRecipesEvent;
import org.zeith.improvableskills.api.recipe.Is3RecipeBuilderExtension;

public class RecipesAddon
{
	public static void register(IEventBus modEventBus)
	{
		modEventBus.addListener(RecipesAddon::onRegisterRecipes);
	}

	private static void onRegisterRecipes(RegisterRecipesEvent event)
	{
		Is3RecipeBuilderExtension is3 = event.extension(Is3RecipeBuilderExtension.class);
		// The ImprovableSkills builder extension can be missing from the event; when it is, no
		// recipe is added at all.
		if(is3 == null) return;

		// Auto Step scroll: diamond boots + book + leaping potion.
		ResourceKey<Potion> leapingKey = ResourceKey.create(
				BuiltInRegistries.POTION.key(),
				ResourceLocation.withDefaultNamespace("leaping"));
		ItemStack jumpPotion = new ItemStack(Items.POTION);
		// A bare potion item carries no effect, so the leaping contents are attached as a data
		// component. orElseThrow throws during recipe registration if the leaping potion is not in
		// the registry.
		jumpPotion.set(DataComponents.POTION_CONTENTS, new PotionContents(
				BuiltInRegistries.POTION.getHolder(leapingKey).orElseThrow()));

		// The scroll is bound to the already-registered Auto Step ability, so the ability registry
		// must resolve before this event fires.
		is3.parchment().abilityScroll(AbilitiesAddon.AUTO_STEP.get())
				.addAll(
						RecipeHelper.fromComponent(new ItemStack(Items.DIAMOND_BOOTS)),
						RecipeHelper.fromComponent(new ItemStack(Items.BOOK)),
						RecipeHelper.fromComponent(jumpPotion)
				)
				.register();
	}
}
