// Stand-in for the Bukkit 1.8 API, see README: a player known by name, with the UUID that offline mode gives.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A class here, while in Bukkit OfflinePlayer is an interface.
 */
public class OfflinePlayer {
	private final String name;

	public OfflinePlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(getUniqueId()) != null;
	}
}
