// Stand-in for the Bukkit 1.8 API, see README: the server, holding the players, operators, plugins and commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, while Bukkit's Server is an interface.
 */
public class Server {
	private final Map<UUID, Player> players = new LinkedHashMap<>();
	private final Set<String> operators = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * Stand-in: loads a plugin jar or classes folder as described by its plugin.yml and enables it,
	 * with plugins/<name> under the working folder as its data folder.
	 */
	public void load(File file) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	/**
	 * Stand-in: disables every plugin.
	 */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	/**
	 * Stand-in: the player of that name joins.
	 */
	public void join(String name) {
		Player player = new Player(name);
		players.put(player.getUniqueId(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Stand-in: operators hold every permission.
	 */
	public void op(String name) {
		operators.add(name);
	}

	public boolean isOp(String name) {
		return operators.contains(name);
	}

	public Player getPlayer(UUID id) {
		return players.get(id);
	}

	/**
	 * Only the exact name, case included, is found here, unlike Bukkit, which also matches a
	 * name's start regardless of case.
	 */
	public Player getPlayer(String name) {
		return players.get(getOfflinePlayer(name).getUniqueId());
	}

	/**
	 * Always a new OfflinePlayer here, while Bukkit returns the online Player when one has that
	 * name.
	 */
	public OfflinePlayer getOfflinePlayer(String name) {
		return new OfflinePlayer(name);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * The owner is dropped here, while Bukkit keeps it as the inventory's holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Runs a command that a plugin registered; the console's other commands are printed as its
	 * command line, since the stand-in has no vanilla commands.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command != null) {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		if (sender == console) {
			System.out.println("> " + commandLine);
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
		return false;
	}
}
