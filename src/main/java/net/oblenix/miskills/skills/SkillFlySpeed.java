/*
 * Sets the player's flying speed directly from the skill level by overwriting the abilities value
 * instead of using an attribute modifier. When the skill is inactive or at level zero, the speed
 * is set back to 0.05.
 */
package net.oblenix.miskills.skills;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.zeith.improvableskills.api.PlayerSkillData;
import org.zeith.improvableskills.api.registry.PlayerSkillBase;

public class SkillFlySpeed
        extends PlayerSkillBase
{
    private static final ResourceLocation FLY_SPEED_ID = ResourceLocation.fromNamespaceAndPath("miskills",
            "fly_speed_bonus");

    public SkillFlySpeed()
    {
        super(20);
        setColor(0x00BFFF); // Deep sky blue
        this.xpCalculator.setBaseFormula("150 + (160 * %lvl%)");
        setupScroll();
    }

    public void applyToPlayer(Player player, PlayerSkillData data)
    {
        if(player.isSpectator()) return;

        short level = data.getSkillLevel(this);
        boolean active = data.isSkillActive(this);

        float baseSpeed = 0.05F;
        float newSpeed = baseSpeed;

        if(active && level > 0)
        {
            // Each level adds 7% to the 0.05 base; for example, level 20 gives 0.05 * 2.4 = 0.12.
            newSpeed = baseSpeed * (1.0F + level * 0.07F);
        }

        // Each call recomputes the value from the same expression, so the exact float comparison
        // holds. onUpdateAbilities therefore runs only when the speed actually changes.
        if(player.getAbilities().getFlyingSpeed() != newSpeed)
        {
            player.getAbilities().setFlyingSpeed(newSpeed);
            player.onUpdateAbilities();
        }
    }
}
