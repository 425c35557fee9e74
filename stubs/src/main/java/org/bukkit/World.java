// Stand-in (not the real Bukkit API): a world of the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/** Makes an entity of the type in this world; fires no event. */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.ZOMBIE ? new Zombie(location)
				: type == EntityType.PLAYER ? new Player(location)
				: type.isAlive() ? new LivingEntity(type, location) : new Entity(type, location);
		entities.add(entity);
		return entity;
	}

	public <T extends Entity> List<T> getEntitiesByClass(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && !entity.isDead()) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}
}
