/*
 * Spawns a zombie where a player died, whenever the death happens in one of the listed worlds.
 */
package net.torlanor.apocalyptic;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener {
	Apocalyptic plugin;
	
	public PlayerDeathListener(Apocalyptic apocalyptic) {
		plugin = apocalyptic;
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event){
		if(!Apocalyptic.worldsUsedOn.contains(event.getEntity().getLocation().getWorld().getName())){
			return;
		}
		else{
			event.getDrops();
			// Spawned through plugin code, this zombie reaches the spawn listener with the CUSTOM
			// reason, so it brings no extras.
			Zombie z = (Zombie) event.getEntity().getLocation().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.ZOMBIE);
			if(Apocalyptic.signs == true){
				
			}
		}
	}
}
