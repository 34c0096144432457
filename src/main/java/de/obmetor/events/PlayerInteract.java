/*
 * Turns a right click on an ender chest block into the plugin's main menu, and cancels the event
 * so that the chest's own inventory does not open as well.
 */
package de.obmetor.events;

import de.obmetor.reward.RewardManager;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Ein Rechtsklick auf eine Endertruhe (das ObmeTor) öffnet das Kisten-Menü statt der Endertruhe.
 */
public class PlayerInteract implements Listener {
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// The action is tested first, so getClickedBlock, which is null when no block was clicked,
		// is only read for block clicks.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.ENDER_CHEST) {
			e.setCancelled(true);
			RewardManager.openMainInventory(e.getPlayer());
		}
	}
}
