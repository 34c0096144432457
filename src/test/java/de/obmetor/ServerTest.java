/*
 * Base of the tests. start wipes the plugins folder, can write a config, captures System.out and
 * loads the compiled plugin into a new server. run feeds console lines and returns what was
 * printed since the previous call. After each test, stop disables the plugin and restores
 * System.out.
 */
package de.obmetor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;

import standin.Console;

/**
 * Starts the stand-in server with the plugin from the build output, in a fresh plugins/ folder.
 */
abstract class ServerTest {
	/**
	 * Must equal plugins/ plus the name in plugin.yml, because Server.load builds the data folder
	 * that way. The tests read the plugin's files from here.
	 */
	static final Path PLUGIN_FOLDER = Path.of("plugins", "ObmeTor");
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final PrintStream standardOutput = System.out;
	/**
	 * JUnit creates a new instance for each test method by default, so each test gets its own
	 * Server. start points Bukkit's static reference at it.
	 */
	final Server server = new Server();

	/**
	 * config is written as plugins/ObmeTor/config.yml before the start, unless null.
	 */
	void start(String config) throws Exception {
		if (Files.exists(Path.of("plugins"))) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order puts the deeper paths first, so files are deleted before their
				// folders.
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
		if (config != null) {
			Files.createDirectories(PLUGIN_FOLDER);
			Files.writeString(PLUGIN_FOLDER.resolve("config.yml"), config);
		}
		// Capturing starts before loading, so messages printed while the plugin enables come back
		// from the first run.
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		Bukkit.setServer(server);
		// The path is relative to the working folder, and load reads plugin.yml from it.
		server.load(new File("../classes"));
	}

	/**
	 * Runs the console lines and returns what was printed since the last call.
	 */
	String run(String... lines) {
		for (String line : lines) {
			Console.handle(line);
		}
		// Reading and then resetting makes each run return only the new output.
		String printed = output.toString(StandardCharsets.UTF_8);
		output.reset();
		return printed;
	}

	int spins(String name) {
		File file = PLUGIN_FOLDER.resolve("playerdata").resolve(Bukkit.getOfflinePlayer(name).getUniqueId() + ".yml").toFile();
		// A missing file or key gives 0, so a player who was never given a chest counts 0.
		return YamlConfiguration.loadConfiguration(file).getInt("AvaibleRewards");
	}

	@AfterEach
	void stop() {
		// Runs before System.out is restored, so output from disabling is still captured. A second
		// stop, as after MySQLTest's own call, finds no plugins and does nothing.
		server.stop();
		System.setOut(standardOutput);
	}
}
