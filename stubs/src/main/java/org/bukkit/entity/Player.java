// Stand-in (not the real Bukkit API): a player, with the item in hand and the messages sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	private final List<String> messages = new ArrayList<>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(Location location) {
		super(EntityType.PLAYER, location);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	/** Host: puts the item in the player's hand. */
	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/**
	 * Kept for getMessages, not sent to a client.
	 */
	public void sendMessage(String message) {
		messages.add(message);
	}

	/** Host: the messages sent to the player. */
	public List<String> getMessages() {
		return messages;
	}
}
