// Stand-in (not the real Bukkit API): unregisters a plugin's handlers.
package org.bukkit.event;

import org.bukkit.plugin.Plugin;

public class HandlerList {
	public static void unregisterAll(Plugin plugin) {
		plugin.getServer().getPluginManager().unregisterAll(plugin);
	}
}
