// Stand-in (not a real Minecraft server): starts a server with the world "world" in the current folder,
// loads and enables each jar in plugins/, plays one short round and prints what came of it.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		World world = server.createWorld("world");
		List<JavaPlugin> plugins = new ArrayList<>();
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			plugins.add(server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Main.class.getClassLoader())));
		}
		Location spot = new Location(world, 0, 64, 0);
		for (EntityType type : new EntityType[] {EntityType.COW, EntityType.SKELETON, EntityType.ZOMBIE}) {
			boolean cancelled = server.spawnCreature(spot, type, SpawnReason.NATURAL).isDead();
			System.out.println("A " + type + " spawns naturally: " + (cancelled ? "cancelled" : "spawned"));
		}
		server.getScheduler().tick(3);
		List<Zombie> zombies = world.getEntitiesByClass(Zombie.class);
		System.out.println("Time " + world.getTime() + "; zombies " + zombies.size() + "; the first has " + zombies.get(0).getActivePotionEffects());
		Player player = (Player) world.spawnEntity(new Location(world, 10, 64, 10), EntityType.PLAYER);
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(zombies.get(0), player));
		System.out.println("A zombie hits a player: " + player.getActivePotionEffects() + "; health " + player.getHealth() + "; held by a zombie: " + (player.getPassenger() != null));
		server.getScheduler().tick(100);
		System.out.println("100 ticks later: health " + player.getHealth() + "; held by a zombie: " + (player.getPassenger() != null));
		Player healer = (Player) world.spawnEntity(spot, EntityType.PLAYER);
		healer.setItemInHand(new ItemStack(Material.PAPER));
		server.getPluginManager().callEvent(new PlayerInteractEntityEvent(healer, player));
		System.out.println("A player holding paper right-clicks them: effects " + player.getActivePotionEffects() + "; messages " + player.getMessages());
		player.damage(player.getHealth(), zombies.get(0));
		server.getPluginManager().callEvent(new PlayerDeathEvent(player, new ArrayList<>()));
		int there = 0;
		for (Zombie zombie : world.getEntitiesByClass(Zombie.class)) {
			there += zombie.getLocation().toString().equals(player.getLocation().toString()) ? 1 : 0;
		}
		System.out.println("The player dies at " + player.getLocation() + "; zombies there: " + there);
		for (JavaPlugin plugin : plugins) {
			server.disablePlugin(plugin);
		}
	}
}
