// Stand-in for the Bukkit 1.8 API, see README: the materials that the plugin uses, and stone.
package org.bukkit;

public enum Material {
	AIR, STONE, CHEST, ENDER_CHEST, HOPPER, STAINED_GLASS_PANE, STAINED_CLAY, GOLD_NUGGET, GOLD_BLOCK, IRON_CHESTPLATE, FEATHER
}
