/*
 * Sets up a zombie-apocalypse game mode. On enable it registers four event listeners and fills the
 * shared static world list from the config's "worlds" list, falling back to the server's first
 * loaded world when that list is empty. It then writes the bundled config.yml into the data folder
 * if none is there, and may start a repeating task that holds those worlds at midnight. The
 * listeners read the static world list and random source to decide whether an event applies.
 */
package net.torlanor.apocalyptic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.World;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class Apocalyptic extends JavaPlugin {
	Logger log = Logger.getLogger("Minecraft");
	/**
	 * World names the listeners compare against; static so every listener reads the same list
	 * without holding a plugin reference.
	 */
	public static List<String> worldsUsedOn = new ArrayList<String>();
	/**
	 * One shared random source for spawn rolls and zombie placement offsets.
	 */
	public static Random r = new Random();
	public static boolean signs = false;
	public void onEnable(){
		log.info("[Apocalyptic] Apocalyptic 1.3.2 enabling...");
		getServer().getPluginManager().registerEvents(new EntitySpawnListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerDamageListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerEntityInteractListener(), this);
		for(String i : this.getConfig().getStringList("worlds")){
			worldsUsedOn.add(i);
			log.info("[Apocalyptic] Adding world \"" + i + "\"");
			}
		if(worldsUsedOn.isEmpty()){
			// Reads key "world", not "worlds".
			log.warning("[Apocalyptic] Cannot find world \"" + this.getConfig().getString("world") + "\". Using default world instead.");
			worldsUsedOn.add(((World) this.getServer().getWorlds().get(0)).getName());
		}
		if(!getDataFolder().exists()){
			getDataFolder().mkdir();
		}
		// Copy the bundled default config if none exists yet
		File config = new File(getDataFolder().getPath() + "/config.yml");
		if(!config.exists()){
			try {
				config.createNewFile();
				InputStream in = this.getClass().getClassLoader().getResourceAsStream("config.yml");
				OutputStream out = new FileOutputStream(config);
				int b = 0;
				while((b = in.read()) != -1){
					out.write(b);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			};
		}
		log.info("[Apocalyptic] Apocalyptic 1.3.2 enabled.");
		if(this.getConfig().getBoolean("alwaysNight")){
			// Keep every used world at night
			this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

				@Override
				public void run() {
					for(String i : worldsUsedOn){
						// 1578000 is 65 full 24000-tick days plus 18000, i.e. midnight. A name not
						// loaded is skipped.
						if(getServer().getWorld(i) != null)
						getServer().getWorld(i).setTime(1578000L);
					} 
				}
			}, 3L, 3L);
		}
	}
	public void onDisable(){
		log.info("Apocalyptic 1.3.2 disabling...");
		HandlerList.unregisterAll(this);
		log.info("Apocalyptic 1.3.2 disabled.");
	}

}
