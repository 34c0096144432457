// Stand-in for the Bukkit 1.8 API, see README: an inventory with its title, size and items.
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	/**
	 * Bukkit's Inventory is an interface; this stub is a plain class.
	 */
	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}
}
