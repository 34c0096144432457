// Stand-in for the Bukkit 1.8 API, see README: the sounds that the plugin plays.
package org.bukkit;

public enum Sound {
	WOOD_CLICK, LEVEL_UP
}
