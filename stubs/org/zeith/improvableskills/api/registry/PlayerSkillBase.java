// Stand-in for ImprovableSkills' PlayerSkillBase; its level cap, colour and XP formula serve only the host's screens.
package org.zeith.improvableskills.api.registry;

public class PlayerSkillBase {
	public final XPCalculator xpCalculator = new XPCalculator();
	public PlayerSkillBase(int maxLevel) {}
	public void setColor(int color) {}
	public void setupScroll() {}
	public static class XPCalculator {
		public void setBaseFormula(String formula) {}
	}
}
