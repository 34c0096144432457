/*
 * Shared item stacks built once at class load with the ItemCreator builder: a hopper marker, a
 * blank-named glass pane filler, an air stack, and confirm and cancel clay buttons.
 */
package de.obmetor.inventory;

import de.obmetor.util.ItemCreator;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class DefaultItem {

	/**
	 * Same name and material as the hopper InventoryClick builds inline for slot 4.
	 */
	public static final ItemStack TRICHTER = new ItemCreator().material(Material.HOPPER).displayName("§7Dein Item").ready();
	public static final ItemStack PLACEHOLDER = new ItemCreator().material(Material.STAINED_GLASS_PANE).data((short) 15).displayName(" ").ready();
	public static final ItemStack NOTHING = new ItemCreator().material(Material.AIR).ready();
	public static final ItemStack CONFIRM_TRANSACTION = new ItemCreator().material(Material.STAINED_CLAY).data(((short) 5)).displayName("§a§lBestätigen §7§o<Klick>").ready();
	public static final ItemStack CANCEL_TRANSACTION = new ItemCreator().material(Material.STAINED_CLAY).data(((short) 14)).displayName("§4§lAbbrechen §7§o<Klick>").ready();
	
}
