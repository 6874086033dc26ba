// Stand-in of the Bukkit API (stubs/), not Bukkit itself: only the members that the plug-in and the stand-in server call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final InventoryView view;
	private final int slot;
	private final boolean rightClick;

	/**
	 * A click on a slot of the view's top inventory.
	 */
	public InventoryClickEvent(InventoryView view, int slot, boolean rightClick) {
		this.view = view;
		this.slot = slot;
		this.rightClick = rightClick;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Inventory getClickedInventory() {
		return view.getTopInventory();
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory().getItem(slot);
	}

	public boolean isRightClick() {
		return rightClick;
	}
}
