// Stand-in (not the real Bukkit API): a living entity, with health and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private double health = 20;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	/** Adds the effect when none of its type is active. */
	public boolean addPotionEffect(PotionEffect effect) {
		return addPotionEffect(effect, false);
	}

	/** With force, replaces an active effect of the same type. */
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** Host: the effects wear off by a tick; one whose time is up ends. */
	public void tickEffects() {
		effects.replaceAll((type, effect) -> new PotionEffect(type, effect.duration() - 1, effect.amplifier()));
		effects.values().removeIf(effect -> effect.duration() <= 0);
	}

	/**
	 * The source is ignored and no damage event fires, unlike Bukkit's damage.
	 */
	public void damage(double amount, Entity source) {
		health = Math.max(0, health - amount);
		dead = health == 0;
	}

	/** Host: what is left of the 20 health. */
	public double getHealth() {
		return health;
	}
}
