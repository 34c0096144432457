/*
 * Holds one JDBC connection to a MySQL database in a static field and offers plain and
 * parameterised update and query helpers. connect must run before any other call: it opens the
 * connection and then issues CREATE TABLE IF NOT EXISTS statements through Main.sql1. The Update
 * methods print and swallow errors. The Query methods pass SQLException on and leave closing the
 * ResultSet to the caller.
 */
package de.obmetor.mysql;

import de.obmetor.main.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;

public class MySQL {
	/**
	 * Static, so the assignment through this.con in connect sets the one connection that every
	 * instance's helpers use.
	 */
	public static Connection con;

	/**
	 * The sole constructor overwrites these defaults from Main, so the values passed to it are the
	 * ones connect uses.
	 */
	private String HOST = Main.Host;
	private String DATABASE = Main.Database;
	private String USER = Main.User;
	private String PASSWORD = Main.Password;

	public MySQL(String host, String database, String user, String password) {
		this.HOST = host;
		this.DATABASE = database;
		this.USER = user;
		this.PASSWORD = password;
	}

	/**
	 * Only tests whether a connection was ever assigned; close does not reset it to null, so this
	 * stays true after close.
	 */
	public boolean hasConnection() {
		return (con != null);
	}

	public void connect() {
		try {
			this.con = DriverManager
					.getConnection("jdbc:mysql://" + this.HOST + ":" + "3306" + "/" + this.DATABASE, this.USER, this.PASSWORD);

			// Reached only if getConnection succeeded; otherwise all table creation is skipped and
			// the catch below reports the error. IF NOT EXISTS leaves tables that already exist
			// untouched on later connects.
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `AimTime` (`id` INT NOT NULL AUTO_INCREMENT, `UUID` text, `Player` VARCHAR(255),`MSec` BIGINT DEFAULT NULL,PRIMARY KEY(`id`)) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `AimKillstreak` (`Player` Text, `UUID` VARCHAR(255), `Killstreak` int(11) DEFAULT NULL) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `Player_Wanted` (`Player` text, `Coins` int(11) DEFAULT NULL) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `Player_Friede` (`Player` text, `TPlayer` text) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `Player_Bans` (`Id` INT(11) AUTO_INCREMENT primary key NOT NULL, `Player` text, `Reason` text, `Banner` text) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `AimClan` (`clan` VARCHAR(255),`tag` VARCHAR(255), `owner` VARCHAR(255), `ownername` VARCHAR(255),`level` int(6) DEFAULT NULL ,`kills` int(11) DEFAULT NULL, `tode` int (11) DEFAULT NULL, `member` int(11) DEFAULT NULL) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `AimClan_Member` (`clan` VARCHAR(255), `uuid` VARCHAR(255), `name` VARCHAR(255), `rank` int(11)) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `PlayerMoney` (`id` INT NOT NULL AUTO_INCREMENT,`Player` text, `Money` int(11) DEFAULT NULL, PRIMARY KEY(`ID`))ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update(
					"CREATE TABLE IF NOT EXISTS `PlayerStats` (`id` INT NOT NULL AUTO_INCREMENT,`Player` text, `Kills` int(11) DEFAULT NULL, `Deaths` int(11) DEFAULT NULL, `PlayerTime` int(11) DEFAULT NULL, PRIMARY KEY(`ID`)) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			Main.sql1.Update("CREATE TABLE IF NOT EXISTS `Player_Upgrade` (`id` INT NOT NULL AUTO_INCREMENT, `Player` text, `Schwert` int(11) DEFAULT NULL, `Helm` int(11) DEFAULT NULL, `Brust` int(11) DEFAULT NULL, `Hose` int(11) DEFAULT NULL, `Schuhe` int(11) DEFAULT NULL, PRIMARY KEY(`id`)) ENGINE=InnoDB DEFAULT CHARSET=utf8;");
			
			System.out.println("§8[§2ObmeTor§8] §7Verbindung zum MySQL Server aufgebaut§8.");
		} catch (SQLException e) {
			Bukkit.getConsoleSender()
					.sendMessage("§8[§2ObmeTor§8] §7Verbindung zum MySQL Server Fehlgeschlagen§8! §7Fehler: " + e.getMessage());

		}
	}

	public void close() {
		try {
			// Does nothing when no connection was ever assigned.
			if (this.con != null) {
				this.con.close();
				Bukkit.getConsoleSender()
						.sendMessage("§8[§2ObmeTor§8] §7Verbindung zum MySQL Server getrennt.");
			}
		} catch (SQLException e) {
			Bukkit.getConsoleSender()
					.sendMessage("§8[§2ObmeTor§8] §7Fehler beim beenden der Verbindung zur MySQL§8! §7Fehler: "
							+ e.getMessage());
		}
	}

	/**
	 * Any error, including a NullPointerException when no connection exists, is printed and
	 * swallowed, so callers cannot tell whether the statement ran.
	 */
	public void Update(String qry) {
		try (Statement stmt = this.con.createStatement()) {
			stmt.executeUpdate(qry);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Throws SQLException to the caller, who must close the returned ResultSet; that also closes
	 * its statement.
	 */
	public ResultSet Query(String query) throws SQLException {
		// Ergebnisse bekommen
		Statement st = this.con.createStatement();
		st.closeOnCompletion();
		// Statement entgegennehmen und ergebniss in res packen
		ResultSet res = st.executeQuery(query);
		// Ergebniss returnen
		return res;
	}

	public void Update(String qry, Object... params) {
		try (PreparedStatement stmt = this.con.prepareStatement(qry)) {
			// Binds params in order to 1-based placeholders: for "... WHERE a = ? AND b = ?" with
			// "x", 5, index 1 gets "x" and index 2 gets 5. A count mismatch fails inside the try
			// and is only printed.
			for (int i = 0; i < params.length; i++) {
				stmt.setObject(i + 1, params[i]);
			}
			stmt.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same 1-based binding as the parameterised Update, but any SQLException reaches the caller.
	 * closeOnCompletion ties the statement to the returned ResultSet, so the caller must close it.
	 */
	public ResultSet Query(String query, Object... params) throws SQLException {
		PreparedStatement st = this.con.prepareStatement(query);
		st.closeOnCompletion();
		for (int i = 0; i < params.length; i++) {
			st.setObject(i + 1, params[i]);
		}
		return st.executeQuery();
	}
}
