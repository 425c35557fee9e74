// Stand-in (not the real Bukkit API): an entity in a world of the stand-in server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	private final Location location;
	private Entity passenger;
	protected boolean dead;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	/** A copy: moving it moves no entity. */
	public Location getLocation() {
		return location.clone();
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	public Entity getPassenger() {
		return passenger;
	}

	public void setPassenger(Entity passenger) {
		this.passenger = passenger;
	}

	/** Drops this entity's own passenger; says whether it had one. */
	public boolean eject() {
		boolean had = passenger != null;
		passenger = null;
		return had;
	}
}
