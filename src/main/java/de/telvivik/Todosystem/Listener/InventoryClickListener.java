package de.telvivik.Todosystem.Listener;

import de.telvivik.Todosystem.Utils.ItemBuilder;
import de.telvivik.Todosystem.main.Todosystem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryClickListener implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// All todos, a todo's settings and description inventories ("§c" + name) and Settings:
		// no item may be taken out or put in.
		String title = e.getInventory().getName();
		if (title.startsWith("§aAll todos") || title.startsWith("§c") || title.equals("§9§lSettings")) {
			e.setCancelled(true);
		}
		// Only clicks inside the overview itself go further. Clicks in settings inventories are
		// left to InvSettings.
		if (e.getClickedInventory() == null || !e.getClickedInventory().getName().startsWith("§aAll todos")) return;
		// Empty slots and items without a display name end here.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;

		Player p = (Player) e.getWhoClicked();
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		if (name.equals("§7Create a new §aTODO")) {
			// The check keeps the player from being added to inCreateTodo twice.
			if (!Todosystem.getInstance().inCreateTodo.contains(p)) Todosystem.getInstance().inCreateTodo.add(p);
			p.closeInventory();
			p.sendMessage("");
			p.sendMessage("§8§m--------------------------");
			p.sendMessage("§8➜ §3§lYou will create a new TODO");
			p.sendMessage("§8➜ (§7to cancel writing: §e/todos cancel§8)");
			p.sendMessage("§8● §7Write the §aname §7of the new TODO in the chat:");
		} else if (name.equals("§4§lClose")) {
			p.closeInventory();
		} else if (name.equals("§7Next page") || name.equals("§7Previous page")) {
			// Adds 1 for Next page and -1 for Previous page to the stored page, then rebuilds the
			// overview. For example, page 0 becomes page 1.
			Todosystem.getInstance().getMethods().ideaspage.put(p, Todosystem.getInstance().getMethods().ideaspage.get(p) + (name.equals("§7Next page") ? 1 : -1));
			Todosystem.getInstance().getMethods().openIdeasInv(p);
		} else if (name.startsWith("§c")) {
			if (e.isRightClick()) {
				Todosystem.getInstance().getMethods().openDesInv(p, name);
			} else {
				openTodoInv(p, name);
			}
		}
	}

	/**
	 * The settings inventory of one todo; InvSettings acts on the names of its items.
	 */
	private void openTodoInv(Player p, String title) {
		Inventory inv = Bukkit.createInventory(null, 27, title);
		// The slots are fixed: status clay at 1, 3, 5 and 7, priority wool at 11, 13 and 15,
		// delete at 18 and cancel at 26. The tests click these numbers, and the data byte only
		// picks the colour.
		inv.setItem(1, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 14).setName("§cPending").build());
		inv.setItem(3, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 3).setName("§9In Processing").build());
		inv.setItem(5, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 10).setName("§6Wait for meeting").build());
		inv.setItem(7, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 5).setName("§aFinished").build());
		inv.setItem(11, new ItemBuilder(Material.WOOL, 1, (byte) 14).setName("§cHigh").build());
		inv.setItem(13, new ItemBuilder(Material.WOOL, 1, (byte) 4).setName("§eNormal").build());
		inv.setItem(15, new ItemBuilder(Material.WOOL, 1, (byte) 5).setName("§aLow").build());
		inv.setItem(18, new ItemBuilder(Material.TNT).setName("§a§lDelete this TODO").build());
		inv.setItem(26, new ItemBuilder(Material.BARRIER).setName("§4§lCANSEL").build());
		p.openInventory(inv);
	}
}
