/*
 * Reshapes creature spawns in the listed worlds. Most passive animals and villagers are turned
 * into zombies, other non-zombie mobs are blocked, and each naturally spawned zombie brings extra
 * zombies nearby.
 */
package net.torlanor.apocalyptic;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntitySpawnListener implements Listener {

	Apocalyptic plugin;
	
	public EntitySpawnListener(Apocalyptic apocalyptic) {
		plugin = apocalyptic;
	}
	
	@EventHandler
	public void onEntitySpawn(CreatureSpawnEvent event){
		if(!event.getEntityType().isAlive() || event.getEntityType() == EntityType.PLAYER || !Apocalyptic.worldsUsedOn.contains(event.getLocation().getWorld().getName())){
			return;
		}
		else if(event.getEntityType() == EntityType.CHICKEN
				|| event.getEntityType() == EntityType.COW
				|| event.getEntityType() == EntityType.OCELOT
				|| event.getEntityType() == EntityType.WOLF
				|| event.getEntityType() == EntityType.VILLAGER
				|| event.getEntityType() == EntityType.SQUID
				|| event.getEntityType() == EntityType.SHEEP
				|| event.getEntityType() == EntityType.MUSHROOM_COW
				|| event.getEntityType() == EntityType.PIG){
			// nextInt(99) yields 0 to 98, so about 1 in 99 of these spawns goes ahead; the rest
			// are cancelled and replaced by a zombie at the same spot.
			if(Apocalyptic.random.nextInt(99)==0){
				event.setCancelled(false);
			}
			else{
				event.setCancelled(true);
				event.getEntity().getLocation().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.ZOMBIE);
			}
		}
		else if(event.getEntityType() != EntityType.ZOMBIE)
			event.setCancelled(true);
		else if(event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM)
			return;
		else for(int i = 0; i < plugin.getConfig().getInt("zombies.extra"); i++){
			// Each extra lands 0 to 3 blocks toward positive x and z; zombies.extra set to 2 adds
			// two.
			event.getEntity().getLocation().getWorld().spawnEntity(event.getEntity().getLocation().add(Apocalyptic.random.nextInt(4), 0, Apocalyptic.random.nextInt(4)), EntityType.ZOMBIE);
		}
	}
}
