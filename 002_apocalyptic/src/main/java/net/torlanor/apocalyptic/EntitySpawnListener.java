/*
 * Turns creature spawns in the listed worlds into zombie hordes. Passive animals and villagers are
 * mostly swapped for a zombie, other non-zombie mobs are cancelled, and each zombie not spawned by
 * a plugin brings seven more nearby.
 */
package net.torlanor.apocalyptic;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class EntitySpawnListener implements Listener {

	@EventHandler
	public void onEntitySpawn(CreatureSpawnEvent e){
		// Players, non-living types and spawns in worlds missing from the shared list pass through
		// untouched.
		if(e.getEntityType().isAlive() && e.getEntityType() != EntityType.PLAYER && Apocalyptic.worldsUsedOn.contains(e.getLocation().getWorld().getName())){
			if(e.getEntityType() == EntityType.CHICKEN || e.getEntityType() == EntityType.COW || e.getEntityType() == EntityType.OCELOT || e.getEntityType() == EntityType.WOLF || e.getEntityType() == EntityType.VILLAGER || e.getEntityType() == EntityType.SQUID || e.getEntityType() == EntityType.SHEEP || e.getEntityType() == EntityType.MUSHROOM_COW || e.getEntityType() == EntityType.PIG){
				// Rarely let a passive mob spawn; otherwise replace it with a zombie
				if(Apocalyptic.r.nextInt(99) == 0){
					e.setCancelled(false);
					return;
				}
				e.getEntity().remove();
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.ZOMBIE);
				}
			else if(e.getEntityType() != EntityType.ZOMBIE){
				// Any other mob type, hostile ones included, is blocked here.
				e.setCancelled(true);
			}else if(e.getSpawnReason()!=CreatureSpawnEvent.SpawnReason.CUSTOM){
				// Each extra zombie gets 0 to 3 blocks added to x and z at the same height; for
				// example, rolls of 2 and 0 place it two blocks along x.
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation().add(Apocalyptic.r.nextInt(4), 0, Apocalyptic.r.nextInt(4)), EntityType.ZOMBIE);
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation().add(Apocalyptic.r.nextInt(4), 0, Apocalyptic.r.nextInt(4)), EntityType.ZOMBIE);
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation().add(Apocalyptic.r.nextInt(4), 0, Apocalyptic.r.nextInt(4)), EntityType.ZOMBIE);
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation().add(Apocalyptic.r.nextInt(4), 0, Apocalyptic.r.nextInt(4)), EntityType.ZOMBIE);
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation().add(Apocalyptic.r.nextInt(4), 0, Apocalyptic.r.nextInt(4)), EntityType.ZOMBIE);
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation().add(Apocalyptic.r.nextInt(4), 0, Apocalyptic.r.nextInt(4)), EntityType.ZOMBIE);
				e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation().add(Apocalyptic.r.nextInt(4), 0, Apocalyptic.r.nextInt(4)), EntityType.ZOMBIE);
				}
		}
	}
}
