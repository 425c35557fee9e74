/*
 * Makes the listed worlds zombie-themed. On enable it registers four listeners and fills the
 * shared world list they check, which falls back to the first world when none is configured. It
 * restores the bundled config.yml when needed and, behind config switches, schedules repeating
 * tasks that pin world time and keep zombies fast. onDisable removes the listeners again.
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

import org.bukkit.entity.Zombie;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Apocalyptic extends JavaPlugin {
	Logger log = Logger.getLogger("Minecraft");
	/**
	 * Names of the worlds the plugin acts on; every listener and task tests membership by world
	 * name.
	 */
	public static List<String> worldsUsedOn = new ArrayList<String>();
	public static Random random = new Random();
	public static boolean signs;
	@Override
	public void onEnable(){
		// Plugin startup logic
		log.info("[Apocalyptic] Apocalyptic 1.3.2:3 enabling...");
		getServer().getPluginManager().registerEvents(new EntitySpawnListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerDeathListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerDamageListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerEntityInteractListener(), this);
		// A missing or empty worlds key gives an empty list, which triggers the fallback below.
		for(String worldName:getConfig().getStringList("worlds")){
			worldsUsedOn.add(worldName);
			log.info("[Apocalyptic] Adding world \""+worldName+"\"");
		}
		if(worldsUsedOn.isEmpty()){
			log.warning("[Apocalyptic] Cannot find world \""+getConfig().getString("world")+"\". Using default world instead.");
			// Falls back to the first world the server reports, so the list is never empty after
			// this.
			worldsUsedOn.add(getServer().getWorlds().get(0).getName());
		}
		if(!getDataFolder().exists()){
			getDataFolder().mkdir();
		}
		File config = new File(getDataFolder().getPath()+"/config.yml");
		// Copies the bundled config.yml over the file when it is absent or its configVersion
		// differs from the plugin's version, so any mismatch replaces an edited file with the
		// defaults.
		if(!config.exists() || !getDescription().getVersion().equals(getConfig().getString("configVersion"))){
			try {
				config.createNewFile();
				InputStream in = this.getClass().getClassLoader().getResourceAsStream("config.yml");
				OutputStream out = new FileOutputStream(config);
				int b;
				while((b=in.read()) != -1){
					out.write(b);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		log.info("[Apocalyptic] Apocalyptic 1.3.2:3 enabled.");
		if(getConfig().getBoolean("alwaysNight")){
			// Every 3 ticks, after a 3-tick delay, sets each loaded listed world back to the same
			// fixed time, so its clock never visibly moves.
			getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
				public void run(){
					for(String worldName:worldsUsedOn){
						if(getServer().getWorld(worldName) != null)
						getServer().getWorld(worldName).setTime(1578000);
					}
				}
			}, 3L, 3L);
		}
		// Runs every tick; the check stops the speed effect from being reapplied while one is still
		// active.
		if(getConfig().getBoolean("zombies.faster")){
			getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
				public void run(){
					for(String worldName:worldsUsedOn){
						if(getServer().getWorld(worldName) != null)
						for(Zombie z:getServer().getWorld(worldName).getEntitiesByClass(Zombie.class)){
							if(!z.hasPotionEffect(PotionEffectType.SPEED))
							z.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
						}
					}
				}
			}, 1L, 1L);
		}
	}
	
	@Override
	public void onDisable(){
		// Plugin shutdown logic
		log.info("Apocalyptic 1.3.2:3 disabling...");
		HandlerList.unregisterAll(this);
		log.info("Apocalyptic 1.3.2:3 disabled.");
	}
}
