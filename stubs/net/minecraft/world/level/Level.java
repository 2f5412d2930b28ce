// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
	private final boolean clientSide;
	private final List<Entity> entities = new ArrayList<>();
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public void addFreshEntity(Entity entity) { entities.add(entity); }
	/** The entities of that class whose position lies in the box. */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream().filter(type::isInstance).filter(e -> box.contains(e.position())).map(type::cast).toList();
	}
}
