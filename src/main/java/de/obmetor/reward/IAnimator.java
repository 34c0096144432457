package de.obmetor.reward;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * setupInventory builds the inventory once, and onTick receives it back every tick.
 */
public interface IAnimator
{
	// returniere das neu erstelle Inventar
	Inventory setupInventory( Player p );
	// wird für jeden Tick der Animation aufgerufen
	void onTick( Player p, Inventory anim, List<ItemStack> usedStacks, boolean finished );
}
