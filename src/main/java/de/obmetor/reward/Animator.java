/*
 * Runs a per-player animation on the server's main thread. The inventory comes from the IAnimator.
 * A repeating scheduler task, owned by Main's plugin instance, advances a tick counter held in
 * this object and passes each step back to the IAnimator until the count is reached.
 */
package de.obmetor.reward;

import de.obmetor.main.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Öffnet das Inventar des IAnimator und ruft nach der Verzögerung jeden Tick onTick auf, beim
 * letzten Tick mit finished = true.
 */
public class Animator {
	private final Player player;
	private final IAnimator animator;
	/**
	 * Set only after scheduling, and read by the task itself so that it can cancel on the last
	 * tick.
	 */
	private int taskId;
	private int tick;

	public Animator(Player player, IAnimator animator) {
		this.player = player;
		this.animator = animator;
	}

	public void startAnimation(final int ticks, final List<ItemStack> items, long delay) {
		final Inventory inventory = animator.setupInventory(player);
		player.openInventory(inventory);
		// The delay and the period of 1 are in server ticks, so after the delay onTick runs once
		// every tick.
		taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				tick++;
				// Cancelling inside run still lets this call finish, so onTick below still gets
				// the final step with true. With ticks 90 the task runs 90 times, and only the
				// 90th call passes true.
				if (tick == ticks) {
					Bukkit.getScheduler().cancelTask(taskId);
				}
				animator.onTick(player, inventory, items, tick == ticks);
			}
		}, delay, 1L);
	}
}
