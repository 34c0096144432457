/*
 * Runs the plugin against a live MySQL-compatible database with the settings in CONFIG. The tests
 * check the connect and disconnect messages, the creation of the AimTime table, that no JDBC
 * statements are left open, that start-up survives a failed login, and how User keeps play time in
 * AimTime. count reads the results through its own connection.
 */
package de.obmetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obmetor.main.Main;
import de.obmetor.mysql.MySQL;
import de.obmetor.user.User;
import de.obmetor.util.Util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.mysql.cj.jdbc.JdbcConnection;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

/**
 * Needs the MariaDB that .ci/run sets up: database obmetor, user obmetor with password obmetor.
 */
class MySQLTest extends ServerTest {
	/**
	 * Written as config.yml before start. count uses the same credentials.
	 */
	static final String CONFIG = "MySQL: true\nHost: localhost\nDatabase: obmetor\nUser: obmetor\nPassword: obmetor\n";

	/**
	 * Opens a separate connection, not the plugin's MySQL.con, binds value to the single ? and
	 * returns the first column of the first row.
	 */
	static int count(String sql, String value) throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/obmetor", "obmetor", "obmetor");
				PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, value);
			ResultSet result = statement.executeQuery();
			// next is not checked, which works because a COUNT(*) query always yields exactly one
			// row.
			result.next();
			return result.getInt(1);
		}
	}

	@Test
	void connectsWithTheSettingsAndCreatesTheTables() throws Exception {
		start(CONFIG);
		assertTrue(run().contains("Verbindung zum MySQL Server aufgebaut"));
		// A count of 0 shows that the plugin closed every statement it used while creating the
		// table.
		assertEquals(0, MySQL.con.unwrap(JdbcConnection.class).getActiveStatementCount());
		assertEquals(1, count("SELECT COUNT(*) FROM information_schema.TABLES WHERE TABLE_SCHEMA = 'obmetor' AND TABLE_NAME = ?", "AimTime"));

		// Stopping the server disables the plugin, which must close its connection and report
		// that.
		server.stop();
		assertTrue(MySQL.con.isClosed());
		assertTrue(run().contains("Verbindung zum MySQL Server getrennt"));
	}

	@Test
	void wrongPasswordFailsAndThePluginStillStarts() throws Exception {
		// A wrong password must only log the failure. The plugin still answers /case with the
		// menu.
		start(CONFIG.replace("Password: obmetor", "Password: falsch"));
		String out = run("join Bob", "chat Bob /case");
		assertTrue(out.contains("Verbindung zum MySQL Server Fehlgeschlagen"));
		assertTrue(out.contains("* Bob opens inventory: " + Main.GUIName));
	}

	@Test
	void userKeepsThePlayTime() throws Exception {
		start(CONFIG);
		run("join Bob", "join Alice");
		// Update takes the statement followed by its ? values in order. This clears the rows so
		// that both players start without stored time.
		Main.sql1.Update("DELETE FROM `AimTime` WHERE `Player` IN (?, ?);", "Bob", "Alice");
		User user = new User(Bukkit.getPlayer("Bob").getUniqueId());

		// Asking for the time of a player with no row gives 0 and leaves exactly one row for him.
		assertEquals(0, user.getPlayerTime());
		assertEquals(1, count("SELECT COUNT(*) FROM AimTime WHERE Player = ?", "Bob"));
		// createTableInfo likewise leaves one row for a player named by a string.
		new User("Alice").createTableInfo();
		assertEquals(1, count("SELECT COUNT(*) FROM AimTime WHERE Player = ?", "Alice"));

		// setPlayerTime records the join time in Util.playtime. Moving it back by 90,300 ms makes
		// removePlayerTime store 90 seconds (the 300 ms make no difference) and remove the map
		// entry.
		user.setPlayerTime();
		Util.playtime.put("Bob", Util.playtime.get("Bob") - 90_300);
		user.removePlayerTime();
		assertEquals(90, user.getPlayerTime());
		assertFalse(Util.playtime.containsKey("Bob"));
		assertFalse(user.hasPlayTime());

		// A second session of 510,300 ms adds 510 seconds to the 90 for a total of 600, and
		// hasPlayTime then holds. Bob still has one row, read the same way by name as by UUID, so
		// the time adds up in place.
		Util.playtime.put("Bob", System.currentTimeMillis() - 510_300);
		user.removePlayerTime();
		assertEquals(600, new User("Bob").getPlayerTime());
		assertTrue(new User("Bob").hasPlayTime());
		assertEquals(1, count("SELECT COUNT(*) FROM AimTime WHERE Player = ?", "Bob"));
		assertEquals(0, MySQL.con.unwrap(JdbcConnection.class).getActiveStatementCount());
	}
}
