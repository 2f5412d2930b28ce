// Stand-in for HammerLib's RecipeHelper.
package org.zeith.hammerlib.core;

import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;

public class RecipeHelper {
	/** An ingredient matching the stack's item with the same components. */
	public static Predicate<ItemStack> fromComponent(ItemStack stack) { return other -> ItemStack.isSameItemSameComponents(other, stack); }
}
