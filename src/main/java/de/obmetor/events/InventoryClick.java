/*
 * Reacts to clicks in the menu inventory, recognised by its title, and cancels each one so nothing
 * can be moved. Clicking a chest in the top 27 slots takes one spin from the player's PlayerData
 * and starts an Animator over a shuffled list of twelve reward items. onTick copies nine list
 * entries into slots 9–17 and rotates the list by one. On the last tick, the item in centre slot
 * 13 decides by display name which configured console command getReward runs and which win message
 * is sent.
 */
package de.obmetor.events;

import de.obmetor.main.Main;
import de.obmetor.reward.Animator;
import de.obmetor.reward.IAnimator;
import de.obmetor.reward.RewardManager;
import de.obmetor.util.ItemCreator;
import de.obmetor.util.PlayerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClick implements Listener {
	@EventHandler
	public void onClick(final InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) { return; }
		Player p = (Player) e.getWhoClicked();

		Inventory inv = e.getInventory();
		ItemStack item = e.getCurrentItem();

		// The title is the only thing that marks this inventory as the plugin's menu; clicks in
		// any other inventory pass through untouched.
		if (!inv.getTitle().equals(Main.GUIName)) { return; }

		// Cancelled before the null check, so every click in the menu is blocked, including clicks
		// on empty slots.
		e.setCancelled(true);

		// clicks outside the inventory have no item
		if (item == null) { return; }

		// Tested before the slot range, so an ender chest is refused wherever it is clicked while
		// the menu is open.
		if (item.getType() == Material.ENDER_CHEST) {
			p.closeInventory();
			p.sendMessage(Main.Prefix + Main.KeineMasterTruhen);
			return;
		}

		// Raw slots 0–26 are the 27-slot top inventory; higher raw slots belong to the player's
		// own inventory.
		if (e.getRawSlot() >= 0 && e.getRawSlot() <= 26) {
			if (item.getType() == Material.CHEST) {

				PlayerData data = new PlayerData(p.getUniqueId());

				if (data.getAvailableSpins() <= 0) {
					p.closeInventory();
					p.sendMessage(Main.Prefix + Main.KeineNormalenTruhen);
					return;
				}

				// The spin is taken at click time, before the animation is created or started.
				data.setAvailableSpins(data.getAvailableSpins() - 1);

				Animator animation = new Animator(p, new IAnimator() {

					@SuppressWarnings("deprecation")
					@Override
					public Inventory setupInventory(final Player player) {
						Inventory inv = Bukkit.createInventory(player, 27, Main.NormaleChestGUIName);
						for(int i = 0; i < inv.getSize(); i++) {
						}
						
						return inv;
					}

					@SuppressWarnings("deprecation")
					@Override
					public void onTick(final Player player, final Inventory inventory, final List<ItemStack> items,
							final boolean lastTick) {
						// The sound goes to p, the clicking player from the outer method, on every
						// tick including the last.
						p.playSound(p.getLocation(), Sound.WOOD_CLICK, 1, 1);
						
						// The last tick moves nothing, so slot 13 still holds what the previous
						// tick put there; getReward and the message below both read that item.
						if (lastTick && (player != null)) {
							player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
							getReward(p, inventory);

							// Same name chain as getReward; an item matching none of Item_1 to
							// Item_4 gets no message.
							if (Main.Item_1.equals(inventory.getItem(13).getItemMeta().getDisplayName())) {
								player.sendMessage(RewardManager.prefix + Main.GewonnenNachricht_1 + "");
							} else if (Main.Item_2.equals(inventory.getItem(13).getItemMeta().getDisplayName())) {
								player.sendMessage(RewardManager.prefix + Main.GewonnenNachricht_2 + "");
							} else if (Main.Item_3.equals(inventory.getItem(13).getItemMeta().getDisplayName())) {
								player.sendMessage(RewardManager.prefix + Main.GewonnenNachricht_3 + "");
							} else if (Main.Item_4.equals(inventory.getItem(13).getItemMeta().getDisplayName())) {
								player.sendMessage(RewardManager.prefix + Main.GewonnenNachricht_4 + "");
							}
						} else {
							// items.get(4) lands in centre slot 13, and slots 9 and 17 take
							// entries 0 and 8, so list entries 0–8 fill slots 9–17 in order.
							inventory.setItem(10, items.get(1)); 
						    inventory.setItem(11, items.get(2)); 
						    inventory.setItem(12, items.get(3)); 
						    inventory.setItem(13, items.get(4)); 
						    inventory.setItem(14, items.get(5)); 
						    inventory.setItem(15, items.get(6)); 
						    inventory.setItem(16, items.get(7)); 
						    
						    inventory.setItem(9, items.get(0)); 
						    inventory.setItem(17, items.get(8)); 
						    
						    // Slot 4 is directly above slot 13 in a 9-wide grid, so the hopper
						    // points at the winning slot.
						    inventory.setItem(4, new ItemCreator().material(Material.HOPPER).displayName("§7Dein Item").ready());
						    
						    // rotate the reel by one item
						    items.add(items.get(0).clone());
						    // remove(Object) drops the first element equal to items.get(0), which
						    // is index 0 itself. With the clone appended, the size stays 12 and
						    // every entry moves one slot left, e.g. the item in slot 10 shows in
						    // slot 9 next tick.
						    items.remove(items.get(0));
						}
					}

				});

				// Three entries per reward give each of the four rewards an equal share of the
				// twelve; onTick reads up to index 8, so the list needs at least nine entries.
				List<ItemStack> items = new ArrayList<>();
				items.add(new ItemCreator().material(Material.GOLD_NUGGET).displayName(Main.Item_1).amount(1).ready());
				items.add(new ItemCreator().material(Material.GOLD_NUGGET).displayName(Main.Item_1).amount(1).ready());
				items.add(new ItemCreator().material(Material.GOLD_NUGGET).displayName(Main.Item_1).amount(1).ready());
				items.add(new ItemCreator().material(Material.GOLD_BLOCK).displayName(Main.Item_2).amount(1).ready());
				items.add(new ItemCreator().material(Material.GOLD_BLOCK).displayName(Main.Item_2).amount(1).ready());
				items.add(new ItemCreator().material(Material.GOLD_BLOCK).displayName(Main.Item_2).amount(1).ready());
				items.add(new ItemCreator().material(Material.IRON_CHESTPLATE).displayName(Main.Item_3).amount(1).ready());
				items.add(new ItemCreator().material(Material.IRON_CHESTPLATE).displayName(Main.Item_3).amount(1).ready());
				items.add(new ItemCreator().material(Material.IRON_CHESTPLATE).displayName(Main.Item_3).amount(1).ready());
                items.add(new ItemCreator().material(Material.FEATHER).displayName(Main.Item_4).amount(1).ready());
                items.add(new ItemCreator().material(Material.FEATHER).displayName(Main.Item_4).amount(1).ready());
                items.add(new ItemCreator().material(Material.FEATHER).displayName(Main.Item_4).amount(1).ready());
				// Only this shuffle is random; after it, the winner is fixed by the list order and
				// how many ticks run.
				Collections.shuffle(items);

				// The same list object is handed over and is changed in place by onTick on each
				// tick.
				animation.startAnimation(70, items, 20l);
			}
		}
	}

	/**
	 * Runs, as the console, the command configured for the reward whose name matches the slot 13
	 * item. So the command does not depend on the player's own permissions. Names are tested from
	 * Item_1 to Item_4, the first match wins, and no match runs nothing.
	 */
	public void getReward(final Player player, final Inventory inventory) {
		if (Main.Item_1.equals(inventory.getItem(13).getItemMeta().getDisplayName())) {
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.Command_1);
		} else if(Main.Item_2.equals(inventory.getItem(13).getItemMeta().getDisplayName())){
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.Command_2);
		} else if(Main.Item_3.equals(inventory.getItem(13).getItemMeta().getDisplayName())){
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.Command_3);
		}
		else if(Main.Item_4.equals(inventory.getItem(13).getItemMeta().getDisplayName())){
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), Main.Command_4);
		}

	}

}
