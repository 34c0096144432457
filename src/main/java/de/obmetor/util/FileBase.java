/*
 * Binds one YAML file under the plugin's data folder to an in-memory configuration. The
 * constructor reads the file once, callers change the values through getConfig, and saveConfig
 * writes them back to the same file.
 */
package de.obmetor.util;

import de.obmetor.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Eine YAML-Datei im Datenordner des Plugins, die beim Erstellen geladen wird.
 */
public class FileBase {
	private final File file;
	private final FileConfiguration cfg;

	public FileBase(String folder, String name) {
		// folder is joined to the data folder path by string concatenation with no separator
		// added, so it must start with one itself, e.g. "/data".
		file = new File(Main.getInstance().getDataFolder() + folder, name + ".yml");
		cfg = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConfig() {
		return cfg;
	}

	public void saveConfig() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed. The caller is not told, and the values in memory are
			// kept.
			e.printStackTrace();
		}
	}
}
