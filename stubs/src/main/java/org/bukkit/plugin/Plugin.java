// Stand-in (not the real Bukkit API): a plugin of the server.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}
