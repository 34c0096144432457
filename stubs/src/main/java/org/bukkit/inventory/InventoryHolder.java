// Stand-in for the Bukkit 1.8 API, see README: who owns an inventory.
package org.bukkit.inventory;

/**
 * Bukkit declares getInventory here; this stub declares nothing.
 */
public interface InventoryHolder {
}
