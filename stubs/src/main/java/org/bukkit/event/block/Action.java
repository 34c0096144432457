// Stand-in for the Bukkit 1.8 API, see README: how a player interacts.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
