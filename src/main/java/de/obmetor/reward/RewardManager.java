/*
 * Builds and opens a 27-slot menu for the player with two chest items. The normal chest's lore
 * shows the spin count read from the player's PlayerData file. The master chest's lore always
 * shows 0.
 */
package de.obmetor.reward;

import de.obmetor.main.Main;
import de.obmetor.util.ItemCreator;
import de.obmetor.util.PlayerData;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RewardManager {
	public static String prefix  = Main.Prefix;
	
    public static void openMainInventory(Player p) {

        Inventory inv = Bukkit.createInventory(null, 27, Main.GUIName);
        // Created fresh on each opening, so the count reflects the file as it is at that moment.
        PlayerData data = new PlayerData(p.getUniqueId());

        
        ItemStack normalChests = new ItemCreator().material(Material.CHEST)
        .displayName("§a§lNormale Truhen")
        .lore(
                Arrays.asList(
                        "§7Du hast noch §c"+ data.getAvailableSpins() + " §7normale Truhen",
                        "§7Klicke um eine Truhe zu öffnen"
                )
        )
        .ready();
        
        ItemStack masterChests = new ItemCreator().material(Material.ENDER_CHEST)
        .displayName("§5§lMaster Truhen")
        .lore(
                Arrays.asList(
                        "§7Du hast noch §c"+ "0" + " §7Master Truhen",
                        "§7Klicke um eine Truhe zu öffnen"
                )
        )
        .ready();
        
        	// In a 27-slot inventory, slots 12 and 14 sit in the middle row on either side of the
        	// centre slot 13.
        	inv.setItem(12, normalChests);
        	inv.setItem(14, masterChests);

        p.openInventory(inv);
    }
    
}
