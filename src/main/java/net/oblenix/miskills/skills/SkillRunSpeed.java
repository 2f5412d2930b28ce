/*
 * Keeps a movement speed bonus on the player that matches the skill level. It uses a single
 * attribute modifier with a fixed id so later calls can find, replace or remove it. A repeated
 * call changes nothing when the stored amount already equals the computed bonus.
 */
package net.oblenix.miskills.skills;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerSkillBase;

public class SkillRunSpeed
        extends PlayerSkillBase
{
    private static final ResourceLocation RUN_SPEED_ID = ResourceLocation.fromNamespaceAndPath("miskills",
            "run_speed_bonus");

    public SkillRunSpeed()
    {
        super(15);
        setColor(0x00ff7f);
        this.xpCalculator.setBaseFormula("128 + (65 * %lvl%)");
    }

    public void applyToPlayer(Player player, PlayerSkillData data)
    {
        // Spectators are skipped, so any modifier already present stays until a later call for a
        // non-spectator.
        if(player.isSpectator()) return;

        AttributeInstance attr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if(attr == null) return;

        short level = data.getSkillLevel(this);
        boolean shouldHaveModifier = data.isSkillActive(this) && level > 0;

        // Use a fixed ID and re-verify if the amount matches
        AttributeModifier existingModifier = attr.getModifier(RUN_SPEED_ID);
        // Each level adds 8% of base speed; for example, level 15 gives 1.2, so
        // ADD_MULTIPLIED_BASE makes movement speed 2.2 times the base.
        double bonus = level * 0.08;

        if(shouldHaveModifier)
        {
            if(existingModifier == null || existingModifier.amount() != bonus)
            {
                // Adding a modifier whose id is already present is rejected, so the old one must
                // be removed first.
                attr.removeModifier(RUN_SPEED_ID);
                attr.addPermanentModifier(new AttributeModifier(
                        RUN_SPEED_ID,
                        bonus,
                        AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
            }
        }
        else if(existingModifier != null)
        {
            // Drops the bonus when the skill is switched off or the level falls to zero.
            attr.removeModifier(RUN_SPEED_ID);
        }
    }
}
