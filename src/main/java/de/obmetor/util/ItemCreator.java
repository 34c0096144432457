/*
 * Fluent item builder: each setter stores one value and returns this, so calls chain, and ready
 * builds a new ItemStack from the stored values. Unset values keep their field defaults (null name
 * and lore, data 0), and ready can be called again for another stack with the same values.
 */
package de.obmetor.util;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Baut ein ItemStack: Material, Name, Anzahl (1 wenn nicht gesetzt), Lore und Datenwert.
 */
public class ItemCreator {
	private Material material;
	private String displayName;
	private int amount = 1;
	private List<String> lore;
	/**
	 * Passed to the ItemStack constructor as its durability, and 0 unless set.
	 */
	private short data;

	public ItemCreator material(Material material) {
		this.material = material;
		return this;
	}

	public ItemCreator displayName(String displayName) {
		this.displayName = displayName;
		return this;
	}

	public ItemCreator amount(int amount) {
		this.amount = amount;
		return this;
	}

	public ItemCreator lore(List<String> lore) {
		this.lore = lore;
		return this;
	}

	public ItemCreator data(short data) {
		this.data = data;
		return this;
	}

	public ItemStack ready() {
		ItemStack item = new ItemStack(material, amount, data);
		// AIR hat keine ItemMeta
		ItemMeta meta = item.getItemMeta();
		// With no meta, the name and lore are dropped and the bare stack is returned.
		if (meta != null) {
			meta.setDisplayName(displayName);
			meta.setLore(lore);
			item.setItemMeta(meta);
		}
		return item;
	}
}
