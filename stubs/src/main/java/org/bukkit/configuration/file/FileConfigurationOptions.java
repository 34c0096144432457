// Stand-in for the Bukkit 1.8 API, see README: the options of a configuration.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private final FileConfiguration configuration;

	FileConfigurationOptions(FileConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * Whether save writes the defaults of the keys that the configuration does not hold.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) {
		configuration.copyDefaults = value;
		return this;
	}
}
