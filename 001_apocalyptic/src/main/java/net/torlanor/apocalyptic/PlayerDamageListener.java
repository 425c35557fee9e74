/*
 * Reacts to zombie hits on entities in the listed worlds. Config switches add potion debuffs to
 * the victim. A player with no passenger gets the attacking zombie set on them as a rider, and a
 * repeating ZombieGrabDamage task is started for the pair.
 */
package net.torlanor.apocalyptic;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import net.torlanor.apocalyptic.misc.ZombieGrabDamage;

public class PlayerDamageListener implements Listener {

	Apocalyptic plugin;
	
	public PlayerDamageListener(Apocalyptic apocalyptic) {
		plugin = apocalyptic;
	}
	
	@EventHandler
	public void onPlayerHurt(EntityDamageByEntityEvent event){
		if(!Apocalyptic.worldsUsedOn.contains(event.getEntity().getLocation().getWorld().getName())){
			return;
		}
		else if(event.getDamager().getType() == EntityType.ZOMBIE) {
			LivingEntity le = (LivingEntity) event.getEntity();
			if(plugin.getConfig().getBoolean("zombies.effects.blindness"))
				le.addPotionEffect((new PotionEffect(PotionEffectType.BLINDNESS, 180,1)),true);
			if(plugin.getConfig().getBoolean("zombies.effects.hunger"))
				le.addPotionEffect((new PotionEffect(PotionEffectType.HUNGER, 180,1)),true);
			if(plugin.getConfig().getBoolean("zombies.effects.confusion"))
				le.addPotionEffect((new PotionEffect(PotionEffectType.CONFUSION, 180,1)),true);
			if(plugin.getConfig().getBoolean("zombies.effects.weakness"))
				le.addPotionEffect((new PotionEffect(PotionEffectType.WEAKNESS, 180,1)),true);
			if(plugin.getConfig().getBoolean("zombies.effects.poison"))
				le.addPotionEffect((new PotionEffect(PotionEffectType.POISON, 180,1)),true);
			if(plugin.getConfig().getBoolean("zombies.effects.slow"))
				le.addPotionEffect((new PotionEffect(PotionEffectType.SLOW, 180,1)),true);
			// Requiring no passenger means a player already carrying a rider gets neither a new
			// rider nor a second task.
			if(le instanceof Player && le.getPassenger() == null){
				le.setPassenger(event.getDamager());
				// The task first runs after 20 ticks and then every 20 ticks.
				new ZombieGrabDamage((Zombie) event.getDamager(), (Player) le).runTaskTimer(plugin, 20L, 20L);
			}
		}
	}
}
