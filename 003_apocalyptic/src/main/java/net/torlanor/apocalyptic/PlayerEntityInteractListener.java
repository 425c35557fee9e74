/*
 * Cures a player of six negative potion effects when another player right-clicks them while
 * holding paper, but only in worlds whose names Apocalyptic.worldsUsedOn lists.
 */
package net.torlanor.apocalyptic;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.potion.PotionEffectType;

public class PlayerEntityInteractListener implements Listener {
	
	@EventHandler
	public void onPlayerEntityInteract(PlayerInteractEntityEvent e) {
		if(Apocalyptic.worldsUsedOn.contains(e.getPlayer().getLocation().getWorld().getName())) {
			// The paper is checked in the clicker's hand, not the target's, and the entity-type
			// test is what allows the next line to cast to Player.
			if(e.getPlayer().getItemInHand().getType() == Material.PAPER && e.getRightClicked().getType() == EntityType.PLAYER) {
				Player p = (Player) e.getRightClicked();
				//remove the negative effects!
				p.removePotionEffect(PotionEffectType.BLINDNESS);
				p.removePotionEffect(PotionEffectType.HUNGER);
				p.removePotionEffect(PotionEffectType.CONFUSION);
				p.removePotionEffect(PotionEffectType.WEAKNESS);
				p.removePotionEffect(PotionEffectType.POISON);
				p.removePotionEffect(PotionEffectType.SLOW);
				
				// The message goes to the cured player, not to the one who clicked.
				p.sendMessage("That should fix you up!");
			}
		}
	}
}
