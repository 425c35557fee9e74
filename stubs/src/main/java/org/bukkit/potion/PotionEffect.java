// Stand-in (not the real Bukkit API): a potion effect, equal to another of the same three values.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
	public PotionEffectType getType() {
		return type;
	}
}
