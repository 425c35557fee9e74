/*
 * Gives a player hit by a zombie in a listed world five debuffs at once. The paper cure in the
 * interact listener clears them.
 */
package net.torlanor.apocalyptic;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerDamageListener implements Listener {
	@EventHandler
	public void onPlayerHurt(EntityDamageByEntityEvent e){
		if(Apocalyptic.worldsUsedOn.contains(e.getEntity().getLocation().getWorld().getName())&&(e.getDamager().getType() == EntityType.ZOMBIE && e.getEntity().getType() == EntityType.PLAYER)){
			Player p = (Player)e.getEntity();
			// 180 ticks is nine seconds, and amplifier 1 means level II. The true flag overwrites
			// any effect of the same type, so each hit restarts the timer.
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 180, 1), true);
			p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 180, 1), true);
			p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 180, 1), true);
			p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 180, 1), true);
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 180, 1), true);
			
		}
	}
}
