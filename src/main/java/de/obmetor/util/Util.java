/*
 * Static helpers: a shared map from player name to join time, and a lookup of a name's UUID
 * through Bukkit's offline player record.
 */
package de.obmetor.util;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;

public class Util {
	/**
	 * Spielername und Join-Zeit in Millisekunden.
	 */
	public static HashMap<String, Long> playtime = new HashMap<>();

	@SuppressWarnings("deprecation")
	public static UUID getUUIDByUsername(String username) {
		return Bukkit.getOfflinePlayer(username).getUniqueId();
	}
}
