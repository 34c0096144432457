/*
 * Wraps a player UUID and keeps that player's playtime in the AimTime table. setPlayerTime stores
 * a join timestamp in Util.playtime. removePlayerTime adds the elapsed seconds to the stored total
 * and then drops the timestamp. Name lookups go through Bukkit.getPlayer, so getName and every
 * method calling it need the player to be online.
 */
package de.obmetor.user;

import de.obmetor.main.Main;
import de.obmetor.util.Util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class User {
	private UUID uuid;
	
	public User (UUID id) {
		this.uuid = id;
	}
	public User (String user) {
		this.uuid = Util.getUUIDByUsername(user);
	}

	public void removePlayerTime() {
		if (Util.playtime.containsKey(getName())) {
			addPlayerTime();
			// Removed only after addPlayerTime, which reads this entry as its start time.
			Util.playtime.remove(getName());
		}
	}
	public void setPlayerTime() {
		Util.playtime.put(getName(), System.currentTimeMillis());
	}
	
	public boolean hasPlayTime() {
		// The stored total is in seconds, so 600 means ten minutes.
		return getPlayerTime() >= 600;
	}
	
	public long getPlayerTime() {
		long time = 0;
		try (ResultSet rs = Main.sql1.Query("SELECT `Msec` FROM `AimTime` WHERE `UUID` = ?;", this.uuid.toString())) {
			if (rs.next()) {
				time = rs.getLong("Msec");
			} else {
				// A missing row is created with zero, and 0 is returned.
				Main.sql1.Update("INSERT INTO `AimTime` (`id`, `UUID`, `Player`, `MSec`) VALUES ('0', ?, ?, '0');", this.uuid.toString(), this.getName());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return time;
	}

	public void createTableInfo() {
		try (ResultSet rs = Main.sql1.Query("SELECT `Msec` FROM `AimTime` WHERE `UUID` = ?;", this.uuid.toString())) {
			if (!rs.next()) {
				Main.sql1.Update("INSERT INTO `AimTime` (`id`, `UUID`, `Player`, `MSec`) VALUES ('0', ?, ?, '0');", this.uuid.toString(), this.getName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getName() {
		return Bukkit.getPlayer(uuid).getName();
	}

	/**
	 * Addiert die seit dem Join vergangenen Sekunden zur gespeicherten Spielzeit
	 */
	public void addPlayerTime() {
		long oldtime = getPlayerTime();
		// Integer division drops partial seconds: joining at 1,000,000 ms and reaching 1,125,500
		// ms gives 125 seconds, which added to a stored 600 gives 725. Requires a Util.playtime
		// entry for this name.
		long time = (System.currentTimeMillis() - Util.playtime.get(getName())) / 1000L + oldtime;
		Main.sql1.Update("UPDATE `AimTime` SET `Msec` = ? WHERE `UUID` = ?;", time, this.uuid.toString());
	}

	public void sendMessage(String string) {
		Bukkit.getPlayer(this.uuid).sendMessage(string);
	}
	public boolean isOnline() {
		Player player = Bukkit.getPlayer(this.uuid);
		return player != null && player.isOnline();
	}
	public Inventory createInventory(int größe, String name) {
		return Bukkit.getServer().createInventory(null, größe, name);
	}

}
