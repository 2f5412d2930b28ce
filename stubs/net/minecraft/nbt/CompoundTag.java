// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new HashMap<>();
	public byte getId() { return 10; }
	public void put(String key, Tag tag) { tags.put(key, tag); }
	public void putBoolean(String key, boolean value) { tags.put(key, new ByteTag(value ? 1 : 0)); }
	/** False when absent. */
	public boolean getBoolean(String key) { return tags.get(key) instanceof ByteTag b && b.value() != 0; }
	/** An empty list when the key is absent or its elements are of another type. */
	public ListTag getList(String key, int type) {
		return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
	}
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.put(key, tag.copy()));
		return copy;
	}
	private record ByteTag(int value) implements Tag {
		public byte getId() { return 1; }
		public Tag copy() { return this; }
	}
}
