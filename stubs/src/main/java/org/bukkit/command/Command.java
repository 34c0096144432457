// Stand-in for the Bukkit 1.8 API, see README: a command.
package org.bukkit.command;

public abstract class Command {
}
