/*
 * Plugin entry point. onEnable copies config.yml values into public static fields, translating '&'
 * colour codes, and prints console notices. It replaces and connects the MySQL handle if enabled,
 * then sets the singleton and registers listeners and the case command. Other classes read these
 * static fields directly, so the values exist only after onEnable has run. onDisable closes the
 * MySQL handle.
 */
package de.obmetor.main;

import de.obmetor.commands.CommandCase;
import de.obmetor.events.InventoryClick;
import de.obmetor.events.PlayerInteract;
import de.obmetor.events.PlayerJoin;
import de.obmetor.mysql.MySQL;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Set only by initializeAll near the end of onEnable; getInstance returns null before that.
	 */
	private static Main instance;
	public static String prefix = "§8» §r";
	/**
	 * Used only for the console messages in onEnable.
	 */
	String Console_Prefix = "§8[§2ObmeTor§8] ";

	public static Main getInstance() {
		return Main.instance;
	}

	private void initializeAll() {
		Main.instance = this;
	}

	@Override
	public void onDisable() {
		// sql1 always holds an instance, from its field initializer or from onEnable, so close is
		// called on whichever one is current.
		Main.sql1.close();
	}

	@Override
	public void onEnable() {

		// This switch decides below whether sql1 is replaced with a configured, connected
		// instance.
		mysqlactivated = getConfig().getBoolean("MySQL");

		File file = new File("plugins//ObmeTor//config.yml");
		YamlConfiguration.loadConfiguration(file);
		// copyDefaults(true) lets getConfig fall back to the bundled defaults for absent keys;
		// saveDefaultConfig writes config.yml only if it does not exist yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();

		// translateAlternateColorCodes turns '&' codes into section-sign codes, e.g. "&aHi"
		// becomes "§aHi"; a missing key gives null from getString, which this call does not
		// accept.
		Host = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Host"));
		Database = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Database"));
		User = ChatColor.translateAlternateColorCodes('&', getConfig().getString("User"));
		Password = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Password"));

		Bukkit.getConsoleSender().sendMessage(
				Console_Prefix + "§2Das ObmeTor Plugin wurde erfolgreich aktiviert§8.");
		Bukkit.getConsoleSender().sendMessage(
				Console_Prefix + "§7Aktivierungs-Key§8: §7<ACTIVATION_KEY>§8.");
		Bukkit.getConsoleSender().sendMessage(Console_Prefix + "§7Codet by Sample Works§8.");

		Prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
		// InventoryClick reacts only when an inventory title equals GUIName exactly, after this
		// translation.
		GUIName = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUIName"));
		NormaleChestGUIName = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("NormaleChestGUIName"));
		Kommand = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Kommand"));
		SpielerNichtOnline = ChatColor.translateAlternateColorCodes('&', getConfig().getString("SpielerNichtOnline"));
		Giveall = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Giveall"));
		KeineNormalenTruhen = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("KeineNormalenTruhen"));
		KeineMasterTruhen = ChatColor.translateAlternateColorCodes('&', getConfig().getString("KeineMasterTruhen"));
		NormaleKisteErhalten = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("NormaleKisteErhalten"));
		MasterKisteErhalten = ChatColor.translateAlternateColorCodes('&', getConfig().getString("MasterKisteErhalten"));
		// Item_1 to Item_4 serve both as display names on the reel items and as the keys for
		// matching the winning item, so they should differ from each other.
		Item_1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Item_1"));
		Command_1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Command_1"));
		ItemID_1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ItemID_1"));
		Anzahl_1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Anzahl_1"));
		GewonnenNachricht_1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GewonnenNachricht_1"));
		Item_2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Item_2"));
		Command_2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Command_2"));
		ItemID_2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ItemID_2"));
		Anzahl_2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Anzahl_2"));
		GewonnenNachricht_2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GewonnenNachricht_2"));
		Item_3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Item_3"));
		Command_3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Command_3"));
		ItemID_3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ItemID_3"));
		Anzahl_3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Anzahl_3"));
		GewonnenNachricht_3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GewonnenNachricht_3"));
		Item_4 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Item_4"));
		Command_4 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Command_4"));
		ItemID_4 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ItemID_4"));
		Anzahl_4 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Anzahl_4"));
		GewonnenNachricht_4 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GewonnenNachricht_4"));

		// When enabled, the default handle is replaced by one built from the config settings and
		// connected; otherwise the field initializer's instance stays.
		if (mysqlactivated) {
			Main.sql1 = new MySQL(Host, Database, User, Password);
			Main.sql1.connect();
			Bukkit.getConsoleSender().sendMessage(
					Console_Prefix + "§8[§7Daten werden nun in der Datenbank abgespeichert.§8]");
		} else {
			Bukkit.getConsoleSender().sendMessage(Console_Prefix + "§8[§7Daten werden nun lokal abgespeichert.§8]");
		}

		// Done last, after every static string is filled, so no listener or command can run with
		// those fields unset.
		initializeAll();
		commandRegister();
	}

	public void commandRegister() {
		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new PlayerInteract(), this);
		pm.registerEvents(new PlayerJoin(), this);

		// getCommand returns null if "case" is not declared in plugin.yml, and setExecutor would
		// then throw.
		getCommand("case").setExecutor(new CommandCase());
	}

	PluginManager pm = Bukkit.getPluginManager();
	/**
	 * Built at class load with fixed connection settings; onEnable overwrites it only when MySQL
	 * is switched on.
	 */
	public static MySQL sql1 = new MySQL("localhost", "mcdb", "local", "<DB_PASSWORD>");

	// ----------Config.yml Start----------/
	public static String Prefix;

	public static String GUIName;

	public static String NormaleChestGUIName;

	public static String KeineNormalenTruhen;

	public static String KeineMasterTruhen;

	public static String Kommand;

	public static String NormaleKisteErhalten;

	public static String MasterKisteErhalten;

	public static String SpielerNichtOnline;

	public static String Giveall;

	/**
	 * The connection settings are used only when mysqlactivated is true.
	 */
	public static String Host;
	public static String Database;
	public static String User;
	public static String Password;
	public boolean mysqlactivated;

	// ----Item_1----//
	public static String Item_1;

	/**
	 * Console command that getReward runs when the centre item's name equals Item_1; groups 2 to 4
	 * follow the same pattern.
	 */
	public static String Command_1;

	public static String ItemID_1;

	public static String Anzahl_1;

	/**
	 * Sent after RewardManager.prefix to the winner of Item_1.
	 */
	public static String GewonnenNachricht_1;

	// ----Item_2----//
	public static String Item_2;

	public static String Command_2;

	public static String ItemID_2;

	public static String Anzahl_2;

	public static String GewonnenNachricht_2;

	// ----Item_3----//
	public static String Item_3;

	public static String Command_3;

	public static String ItemID_3;

	public static String Anzahl_3;

	public static String GewonnenNachricht_3;

	// ----Item_4----//
	public static String Item_4;

	public static String Command_4;

	public static String ItemID_4;

	public static String Anzahl_4;

	public static String GewonnenNachricht_4;

}
