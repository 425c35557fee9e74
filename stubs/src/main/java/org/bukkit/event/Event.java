// Stand-in (not the real Bukkit API): what the server hands to the listeners' handlers.
package org.bukkit.event;

public abstract class Event {
}
