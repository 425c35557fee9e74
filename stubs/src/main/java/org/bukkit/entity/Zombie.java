// Stand-in (not the real Bukkit API): a zombie.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends LivingEntity {
	public Zombie(Location location) {
		super(EntityType.ZOMBIE, location);
	}
}
