// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	public byte getId() { return 9; }
	/** "" for a missing index or an element that is not a string. */
	public String getString(int i) {
		return i >= 0 && i < size() && get(i) instanceof StringTag s ? s.value() : "";
	}
	public ListTag copy() {
		ListTag copy = new ListTag();
		forEach(tag -> copy.add(tag.copy()));
		return copy;
	}
}
