// Stand-in (not the real Bukkit API or a Minecraft server): the server that hosts the plugin.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File folder;
	private final List<World> worlds = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler(this::tickEntities);

	/** Host: a server in the folder, with its plugins/ folder. */
	public Server(File folder) {
		this.folder = folder;
		new File(folder, "plugins").mkdirs();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	/** Host: the potion effects of each living entity wear off by a tick. */
	private void tickEntities() {
		for (World world : worlds) {
			for (LivingEntity entity : world.getEntitiesByClass(LivingEntity.class)) {
				entity.tickEffects();
			}
		}
	}

	/** Host: makes and loads a world. */
	public World createWorld(String name) {
		World world = new World(name);
		worlds.add(world);
		return world;
	}

	/** Host: loads the plugin that the class loader's plugin.yml names, and enables it. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/** Host: disables the plugin and cancels its tasks. */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		scheduler.cancelTasks(plugin);
	}

	/** Host: a creature spawns for the reason; it is removed again when a handler cancels that. */
	public LivingEntity spawnCreature(Location location, EntityType type, CreatureSpawnEvent.SpawnReason reason) {
		LivingEntity entity = (LivingEntity) location.getWorld().spawnEntity(location, type);
		CreatureSpawnEvent event = new CreatureSpawnEvent(entity, reason);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			entity.remove();
		}
		return entity;
	}
}
