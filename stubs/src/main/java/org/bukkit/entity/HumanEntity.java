// Stand-in for the Bukkit 1.8 API, see README: a human, who can click in inventories.
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends InventoryHolder {
}
