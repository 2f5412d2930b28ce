/*
 * A global loot modifier that can add one ImprovableSkills skill scroll to generated loot. Its
 * codec reads the usual loot conditions plus a skill id and a chance from data, and the
 * constructor stores them. At loot time doApply rolls the chance first, then looks the skill up by
 * id, and only if both steps succeed does it append a scroll that stores that skill.
 */
package net.oblenix.miskills.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.zeith.improvableskills.ImprovableSkills;
import org.zeith.improvableskills.custom.items.data.StoredSkill;
import org.zeith.improvableskills.init.ItemsIS;

public class SkillScrollModifier extends LootModifier
{
	/**
	 * skill and chance are the data keys, and codecStart supplies the conditions array that the
	 * constructor passes on to LootModifier.
	 */
	public static final MapCodec<SkillScrollModifier> CODEC = RecordCodecBuilder.mapCodec((inst) ->
			codecStart(inst)
					.and(ResourceLocation.CODEC.fieldOf("skill").forGetter((SkillScrollModifier m) -> m.skillId))
					.and(Codec.FLOAT.fieldOf("chance").forGetter((SkillScrollModifier m) -> m.chance))
					.apply(inst, SkillScrollModifier::new));

	private final ResourceLocation skillId;
	private final float chance;

	public SkillScrollModifier(LootItemCondition[] conditionsIn, ResourceLocation skillId, float chance)
	{
		super(conditionsIn);
		this.skillId = skillId;
		this.chance = chance;
	}

	@Override
	protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context)
	{
		// nextFloat returns a value in [0,1), so a chance of 0.25 adds a scroll when the roll is
		// at most 0.25. A chance of 1 or more always passes, and a chance of 0 passes only on a
		// roll of exactly 0.
		if(context.getRandom().nextFloat() > chance) return generatedLoot;

		var skill = ImprovableSkills.SKILLS.get(skillId);
		// The skill is looked up on every roll, not when the modifier is decoded; if the lookup
		// yields null, the loot is returned unchanged.
		if(skill == null) return generatedLoot;

		ItemStack scroll = new ItemStack(ItemsIS.SKILL_SCROLL);
		scroll.set(StoredSkill.TYPE, new StoredSkill(skill));
		generatedLoot.add(scroll);
		return generatedLoot;
	}

	@Override
	public MapCodec<? extends IGlobalLootModifier> codec()
	{
		return CODEC;
	}
}
