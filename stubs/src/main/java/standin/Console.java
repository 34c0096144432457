// Stand-in for the console of a Bukkit server, see README: loads the plugin, then runs one action per line of standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Console {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				handle(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	/**
	 * Runs one console line: join, op, chat, click, interact, look, tick, or else a console command.
	 */
	public static void handle(String line) {
		Server server = Bukkit.getServer();
		String[] words = line.split(" ", 3);
		Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
		switch (words[0]) {
		case "":
			break;
		case "join":
			server.join(words[1]);
			break;
		case "op":
			server.op(words[1]);
			break;
		case "chat":
			if (words[2].startsWith("/")) {
				server.dispatchCommand(player, words[2].substring(1));
			} else {
				System.out.println("<" + player.getName() + "> " + words[2]);
			}
			break;
		case "click":
			if (player.getTopInventory() != null) {
				server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getTopInventory(), Integer.parseInt(words[2])));
			}
			break;
		case "interact":
			PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(Material.valueOf(words[2])));
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled() && event.getClickedBlock().getType() == Material.ENDER_CHEST) {
				// Opens a new, empty 27-slot inventory each time, whereas a real ender chest shows
				// the player's stored items.
				player.openInventory(server.createInventory(player, 27, "Ender Chest"));
			}
			break;
		case "look":
			look(player);
			break;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				server.getScheduler().tick();
			}
			break;
		default:
			server.dispatchCommand(server.getConsoleSender(), line);
		}
	}

	private static void look(Player player) {
		Inventory inventory = player.getTopInventory();
		if (inventory == null) {
			System.out.println("* " + player.getName() + " has no inventory open");
			return;
		}
		System.out.println("* " + player.getName() + " sees " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				System.out.println("  " + slot + ": " + item.getAmount() + " " + item.getType()
						+ (meta == null ? "" : " \"" + meta.getDisplayName() + "\" " + meta.getLore()));
			}
		}
	}
}
