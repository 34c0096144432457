// Stand-in for the Bukkit 1.8 API, see README: an online player; prints what the player receives, sees and hears.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends OfflinePlayer implements HumanEntity, CommandSender {
	private Inventory topInventory;

	public Player(String name) {
		super(name);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		// Permission here comes from op status alone, while Bukkit also checks granted permissions
		// and their defaults.
		return Bukkit.getServer().isOp(getName());
	}

	public void openInventory(Inventory inventory) {
		topInventory = inventory;
		System.out.println("* " + getName() + " opens inventory: " + inventory.getTitle());
	}

	public void closeInventory() {
		if (topInventory != null) {
			System.out.println("* " + getName() + " closes inventory: " + topInventory.getTitle());
		}
		topInventory = null;
	}

	/**
	 * Stand-in: the inventory that the player has open, or null.
	 */
	public Inventory getTopInventory() {
		return topInventory;
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * The location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("* " + getName() + " hears " + sound);
	}
}
