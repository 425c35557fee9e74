// Stand-in (not the real Bukkit API): potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, BLINDNESS, HUNGER, CONFUSION, WEAKNESS, POISON, SLOW
}
