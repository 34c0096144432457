// Stand-in for the Bukkit 1.8 API, see README: a place in a world; the stand-in has no worlds.
package org.bukkit;

public class Location {
}
