/*
 * Raises a player's mining speed by skill level in two ways. applyToPlayer keeps one fixed-id
 * modifier on the submerged mining speed attribute in step with the level, and adds, replaces or
 * removes it as needed. onBreakSpeed separately multiplies break speed whenever the player is off
 * the ground, using the same level-based factor.
 */
package net.oblenix.miskills.skills;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerSkillBase;
import org.zeith.improvableskills.data.PlayerDataManager;

public class SkillAquaDigger
        extends PlayerSkillBase
{
    private static final ResourceLocation SUBMERGED_ID = ResourceLocation.fromNamespaceAndPath("miskills", "aqua_digger_submerged");

    public SkillAquaDigger()
    {
        super(10);
        setColor(0x1E90FF);
        this.xpCalculator.setBaseFormula("100 + (50 * %lvl%)");
    }

    public void applyToPlayer(Player player)
    {
        if(player.isSpectator()) return;

        AttributeInstance attr = player.getAttribute(Attributes.SUBMERGED_MINING_SPEED);
        if(attr == null) return;

        PlayerSkillData data = PlayerDataManager.getDataFor(player);
        if(data == null) return;

        short level = data.getSkillLevel(this);
        // An inactive skill or level zero means any existing modifier is removed below.
        boolean shouldHaveModifier = data.isSkillActive(this) && level > 0;

        // Grows linearly with level; for example, level 5 gives 4.0 * 0.5 = 2.0, which adds twice
        // the base value under ADD_MULTIPLIED_BASE.
        double bonus = 4.0 * (level / 10.0);
        AttributeModifier existingModifier = attr.getModifier(SUBMERGED_ID);

        if(shouldHaveModifier)
        {
            // The modifier is rewritten only when it is missing or its amount differs, so repeated
            // calls at an unchanged level leave the attribute alone.
            if(existingModifier == null || existingModifier.amount() != bonus)
            {
                // Removing first clears the old id, because adding a modifier whose id is already
                // present is rejected.
                attr.removeModifier(SUBMERGED_ID);
                attr.addPermanentModifier(new AttributeModifier(
                        SUBMERGED_ID,
                        bonus,
                        AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                ));
            }
        }
        else if(existingModifier != null)
        {
            attr.removeModifier(SUBMERGED_ID);
        }
    }

    public void onBreakSpeed(PlayerEvent.BreakSpeed event)
    {
        Player player = event.getEntity();
        // Players on the ground are left unchanged. The factor applies to any airborne break, in
        // water or not.
        if(player.onGround()) return;

        PlayerSkillData data = PlayerDataManager.getDataFor(player);
        if(data == null) return;

        short level = data.getSkillLevel(this);
        if(!data.isSkillActive(this) || level <= 0) return;

        // Level 10 gives 1 + 1.0 * 4 = 5, a fivefold break speed, and level 3 gives 2.2.
        float compensation = 1.0f + (level / 10.0f) * 4.0f;
        event.setNewSpeed(event.getNewSpeed() * compensation);
    }
}
