/*
 * Drives the plugin end to end through ServerTest. Each test starts a fresh server, feeds console
 * lines such as op, join, chat, interact, click and tick, and then checks the printed output and
 * the spin counts stored in the players' data files. Together the tests cover the /case command,
 * the menu opened from an ender chest, a whole spin with its reward, and the fixed items and
 * colour codes.
 */
package de.obmetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obmetor.inventory.DefaultItem;
import de.obmetor.main.Main;
import de.obmetor.util.ColorCodes;

import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

class CaseTest extends ServerTest {
	@Test
	void giveAddsASpin() throws Exception {
		start(null);
		// Only Alice is an operator, so only she may give. Bob's count in his file goes from 0 to
		// 1.
		String out = run("op Alice", "join Alice", "join Bob", "chat Alice /case give Bob");
		assertEquals(1, spins("Bob"));
		assertTrue(out.contains("[Bob] " + Main.Prefix + Main.NormaleKisteErhalten));
		assertTrue(out.contains("[Alice] " + Main.Prefix + "§7Du hast §eBob §7eine §anormale §7Truhe gegeben."));

		// Carl has not joined yet, so giving to him fails with the not-online message.
		assertTrue(run("chat Alice /case give Carl").contains("[Alice] " + Main.Prefix + Main.SpielerNichtOnline));

		// give all reaches the online players but not the sender: Bob goes from 1 to 2, Carl from
		// 0 to 1, and Alice stays at 0.
		out = run("join Carl", "chat Alice /case give all");
		assertEquals(2, spins("Bob"));
		assertEquals(1, spins("Carl"));
		assertEquals(0, spins("Alice"));
		assertTrue(out.contains("[Alice] " + Main.Prefix + Main.Giveall));
	}

	@Test
	void caseFormsDependOnThePermission() throws Exception {
		start(null);
		run("op Alice", "join Alice", "join Bob");
		String menu = "opens inventory: " + Main.GUIName;
		String usage = Main.Prefix + Main.Kommand;

		// Bob lacks the permission, so every /case form simply opens the menu for him.
		assertTrue(run("chat Bob /case").contains("* Bob " + menu));
		String out = run("chat Alice /case");
		// For the operator, plain /case sends a message that is the prefix alone, with no menu.
		assertTrue(out.contains("[Alice] " + Main.Prefix + "\n"));
		assertFalse(out.contains(menu));

		// Alice gets the usage text for one or two unknown words. Bob gets the menu whatever he
		// adds, even give, so no spin is added to Alice.
		assertTrue(run("chat Alice /case x").contains("[Alice] " + usage));
		assertTrue(run("chat Bob /case x y z").contains("* Bob " + menu));
		assertTrue(run("chat Alice /case foo bar").contains("[Alice] " + usage));
		out = run("chat Bob /case give Alice");
		assertTrue(out.contains("* Bob " + menu));
		assertEquals(0, spins("Alice"));
	}

	@Test
	void joinShowsTheSpinsOfTheFile() throws Exception {
		start(null);
		// The file is written after start but before Bob joins, under the same UUID-named path
		// that spins reads, so the join message shows the count 3 from it. The key is spelt as the
		// plugin stores it.
		Files.createDirectories(PLUGIN_FOLDER.resolve("playerdata"));
		Files.writeString(PLUGIN_FOLDER.resolve("playerdata").resolve(Bukkit.getOfflinePlayer("Bob").getUniqueId() + ".yml"), "AvaibleRewards: 3\n");

		assertTrue(run("join Bob").contains("[Bob] " + Main.Prefix + "§7Du hast noch §e3 §a§lNORMALE Truhe(n)"));
	}

	@Test
	void enderChestBlockOpensTheMenuWithTheSpins() throws Exception {
		start(null);
		run("op Alice", "join Alice", "join Bob", "chat Alice /case give Bob", "chat Alice /case give Bob");

		// A plain chest is not intercepted, so nothing is printed.
		assertEquals("", run("interact Bob CHEST"));
		// After two gives, the menu shows the normal chest in slot 12 with count 2 and the master
		// chest in slot 14 with 0. Each lore is matched only by its start.
		String out = run("interact Bob ENDER_CHEST", "look Bob");
		assertFalse(out.contains("Ender Chest"));
		assertTrue(out.contains("* Bob sees " + Main.GUIName));
		assertTrue(out.contains("12: 1 CHEST \"§a§lNormale Truhen\" [§7Du hast noch §c2 §7normale Truhen"));
		assertTrue(out.contains("14: 1 ENDER_CHEST \"§5§lMaster Truhen\" [§7Du hast noch §c0 §7Master Truhen"));
	}

	@Test
	void spinRunsTheRewardOfTheMiddleSlot() throws Exception {
		start(null);
		run("op Alice", "join Alice", "join Bob", "chat Alice /case give Bob", "interact Bob ENDER_CHEST");

		// With one chest, clicking slot 12 opens the spin inventory and takes the chest at once,
		// before any tick.
		assertTrue(run("click Bob 12").contains("* Bob opens inventory: " + Main.NormaleChestGUIName));
		assertEquals(0, spins("Bob"));
		// Ticks 1 to 88 play 69 click sounds and no win sound. Splitting on the sound gives one
		// piece more than the number of matches, hence the minus one.
		String out = run("tick 88");
		assertEquals(69, out.split("hears WOOD_CLICK").length - 1);
		assertFalse(out.contains("LEVEL_UP"));

		// Two more ticks, 90 in all, reach the end, where the win sound plays.
		out = run("tick 2");
		assertTrue(out.contains("* Bob hears LEVEL_UP"));
		// The prize is the item in slot 13, the centre of the second nine-slot row.
		String prize = Bukkit.getPlayer("Bob").getTopInventory().getItem(13).getItemMeta().getDisplayName();
		// The prize's name is looked up among the four configured item names. Its index then picks
		// the command, which the console prints as "> command" because no plugin registers it, and
		// the win message that must go with it.
		int n = Arrays.asList(Main.Item_1, Main.Item_2, Main.Item_3, Main.Item_4).indexOf(prize);
		assertTrue(out.contains("> " + new String[] { Main.Command_1, Main.Command_2, Main.Command_3, Main.Command_4 }[n] + "\n"));
		assertTrue(out.contains("[Bob] " + Main.Prefix + new String[] { Main.GewonnenNachricht_1, Main.GewonnenNachricht_2,
				Main.GewonnenNachricht_3, Main.GewonnenNachricht_4 }[n]));
		// Forty more ticks print nothing, so the task stopped on its last tick.
		assertEquals("", run("tick 40"));
	}

	@Test
	void menuClicksAreCancelledAndCloseWithoutChests() throws Exception {
		start(null);
		run("join Bob", "interact Bob ENDER_CHEST");
		Player bob = Bukkit.getPlayer("Bob");
		// A click event built by hand on slot 0 of the open menu must come back cancelled, so
		// nothing can be taken from the menu.
		InventoryClickEvent click = new InventoryClickEvent(bob, bob.getTopInventory(), 0);
		Bukkit.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		// The plugin reacts to nothing in slot 30, so there is no output.
		assertEquals("", run("click Bob 30"));

		// With no chests, clicking the normal chest closes the menu and sends the no-chests
		// message. The count stays at 0.
		String out = run("click Bob 12");
		assertTrue(out.contains("* Bob closes inventory: " + Main.GUIName));
		assertTrue(out.contains("[Bob] " + Main.Prefix + Main.KeineNormalenTruhen));
		assertEquals(0, spins("Bob"));

		// The menu is reopened first, because the previous click closed it.
		out = run("interact Bob ENDER_CHEST", "click Bob 14");
		assertTrue(out.contains("* Bob closes inventory: " + Main.GUIName));
		assertTrue(out.contains("[Bob] " + Main.Prefix + Main.KeineMasterTruhen));
	}

	@Test
	void colorCodesAndDefaultItems() {
		// Only lower-case codes after & turn into §. &A and &x stay as they are.
		assertEquals("§0§9§a§f§k§o§r &A &x", new ColorCodes().ColorFormat("&0&9&a&f&k&o&r &A &x"));

		assertEquals("§7Dein Item", DefaultItem.TRICHTER.getItemMeta().getDisplayName());
		// The data value set through ItemCreator comes back as the durability.
		assertEquals(15, DefaultItem.PLACEHOLDER.getDurability());
		assertEquals(5, DefaultItem.CONFIRM_TRANSACTION.getDurability());
		assertEquals("§4§lAbbrechen §7§o<Klick>", DefaultItem.CANCEL_TRANSACTION.getItemMeta().getDisplayName());
		assertEquals(14, DefaultItem.CANCEL_TRANSACTION.getDurability());
		// NOTHING is AIR, which has no meta, so its name and lore are never set.
		assertEquals(Material.AIR, DefaultItem.NOTHING.getType());
		assertNull(DefaultItem.NOTHING.getItemMeta());
	}
}
