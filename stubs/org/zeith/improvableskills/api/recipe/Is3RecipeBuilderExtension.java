// Stand-in for ImprovableSkills' recipe builder extension.
package org.zeith.improvableskills.api.recipe;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import org.zeith.improvableskills.api.registry.PlayerAbilityBase;

public class Is3RecipeBuilderExtension {
	public final List<ParchmentRecipe> recipes = new ArrayList<>();
	public ParchmentRecipe parchment() { return new ParchmentRecipe(); }
	public class ParchmentRecipe {
		public PlayerAbilityBase ability;
		public final List<Predicate<ItemStack>> ingredients = new ArrayList<>();
		public ParchmentRecipe abilityScroll(PlayerAbilityBase ability) {
			this.ability = ability;
			return this;
		}
		@SafeVarargs
		public final ParchmentRecipe addAll(Predicate<ItemStack>... ingredients) {
			this.ingredients.addAll(List.of(ingredients));
			return this;
		}
		/**
		 * This only adds the recipe to the list; unlike the real builder, it registers nothing
		 * with the game.
		 */
		public void register() { recipes.add(this); }
	}
}
