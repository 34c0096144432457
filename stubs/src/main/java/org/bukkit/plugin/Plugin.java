// Stand-in for the Bukkit 1.8 API, see README: a plugin.
package org.bukkit.plugin;

/**
 * Bukkit's Plugin declares many methods; this stub declares none.
 */
public interface Plugin {
}
