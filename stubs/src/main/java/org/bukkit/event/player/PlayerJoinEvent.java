// Stand-in for the Bukkit 1.8 API, see README: a player joins the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	/**
	 * Bukkit's constructor also takes the join message.
	 */
	public PlayerJoinEvent(Player playerJoined) {
		super(playerJoined);
	}
}
