/*
 * Handles the case command for players only. With zero or an unexpected number of arguments,
 * non-admins get the main menu and admins get a message. With two arguments, "give all" or "give
 * <name>" lets an admin add one spin to players' PlayerData counts.
 */
package de.obmetor.commands;

import de.obmetor.main.Main;
import de.obmetor.reward.RewardManager;
import de.obmetor.util.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCase implements CommandExecutor {
	@SuppressWarnings("static-access")
	@Override
	public boolean onCommand(final CommandSender cs, final Command cmd, final String label, final String[] args) {
		// Non-player senders are ignored; returning true stops Bukkit from printing the usage text
		// it shows on false.
		if (!(cs instanceof Player)) { return true; }
		
		Player p = (Player) cs;
		
		// Catches any count other than 0 or 2, e.g. "/case a b c".
		if ((args.length > 0 && args.length != 2)) {
			if (!p.hasPermission("case.admin")) {
				RewardManager.openMainInventory(p);
			} else {
				p.sendMessage(Main.Prefix + Main.Kommand);
			}
			return true;
		}
		
		// No return here, but with zero args the two-argument block below cannot run, so control
		// reaches the final return.
		if (args.length == 0) {
			if (!p.hasPermission("case.admin")) {
				RewardManager.openMainInventory(p);
			} else {
				p.sendMessage(RewardManager.prefix + "");
			}

		}
		
		
		if (args.length == 2) {
			
			// Checked before the permission, so a non-admin typing "/case foo x" gets the usage
			// message instead of the menu.
			if(!args[0].equalsIgnoreCase("give")) {
				p.sendMessage(Main.Prefix + Main.Kommand);
				return true;
			}
			if (!p.hasPermission("case.admin")) {
				RewardManager.openMainInventory(p);
				return true;
			}
			
			p.sendMessage(Main.Prefix + "");
			
			if(args[1].equalsIgnoreCase("all")) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					// The sender is skipped; every other online player gets exactly one spin.
					if(all != p) {
						PlayerData data = new PlayerData(all.getUniqueId());
						data.setAvailableSpins(data.getAvailableSpins() + 1);
						all.sendMessage(Main.Prefix + Main.NormaleKisteErhalten);
					}
				}
				
				p.sendMessage(Main.Prefix + Main.Giveall);
				return true;
				
			}
			
			// getPlayer only finds online players, so an offline name yields null.
			Player t = Bukkit.getPlayer(args[1]);
			if(t == null) {
				p.sendMessage(Main.Prefix + Main.SpielerNichtOnline);
				return true;
			}
			
			PlayerData data = new PlayerData(t.getUniqueId());
			data.setAvailableSpins(data.getAvailableSpins() + 1);
			t.sendMessage(Main.Prefix + Main.NormaleKisteErhalten);
			p.sendMessage(Main.Prefix + "§7Du hast §e" + t.getName() + " §7eine §a" + "normale §7Truhe gegeben.");
		}
		
		return true;
	}
}
