/*
 * On each join, reads the player's spin count from PlayerData by UUID and sends it in a message;
 * the master-chest count in that text is the literal 0.
 */
package de.obmetor.events;

import de.obmetor.main.Main;
import de.obmetor.util.PlayerData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		PlayerData data = new PlayerData(p.getUniqueId());
		p.sendMessage(Main.Prefix + "§7Du hast noch §e" + data.getAvailableSpins() + " §a§lNORMALE Truhe(n) und §e0 §5§lMASTER Truhe(n)§7, die du beim §6ObmeTor §7öffnen kannst.");
	}
}
