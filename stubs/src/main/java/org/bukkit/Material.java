// Stand-in (not the real Bukkit API): item materials.
package org.bukkit;

public enum Material {
	AIR, PAPER
}
