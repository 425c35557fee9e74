/*
 * Lets a player holding paper right-click another player to strip the zombie-hit debuffs, plus
 * poison, from that target.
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
	public void onPlayerEntityInteract(PlayerInteractEntityEvent e){
		// Only the clicker's world is checked, and the effects come off the clicked player, not
		// the one holding the paper.
		if(Apocalyptic.worldsUsedOn.contains(e.getPlayer().getLocation().getWorld().getName())&&e.getPlayer().getItemInHand().getType()==Material.PAPER && e.getRightClicked().getType()==EntityType.PLAYER){
			Player p = (Player)e.getRightClicked();
			p.removePotionEffect(PotionEffectType.BLINDNESS);
			p.removePotionEffect(PotionEffectType.HUNGER);
			p.removePotionEffect(PotionEffectType.CONFUSION);
			p.removePotionEffect(PotionEffectType.WEAKNESS);
			p.removePotionEffect(PotionEffectType.POISON);
			p.removePotionEffect(PotionEffectType.SLOW);
			// The message goes to the healed player.
			p.sendMessage("That should fix you up!");
		}
	}
}
