// Stand-in (not the real Bukkit API): entity types.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SKELETON, CHICKEN, COW, OCELOT, WOLF, VILLAGER, SQUID, SHEEP, MUSHROOM_COW, PIG, ARROW;

	public boolean isAlive() {
		return this != ARROW;
	}
}
