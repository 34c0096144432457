// Stand-in for the Bukkit 1.8 API, see README: an event whose outcome a listener can cancel.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
