package de.telvivik.Todosystem.Funktion;

import de.telvivik.Todosystem.Utils.Extras.Priority;
import de.telvivik.Todosystem.Utils.Extras.Status;
import de.telvivik.Todosystem.Utils.ItemBuilder;
import de.telvivik.Todosystem.main.Data;
import de.telvivik.Todosystem.main.Todosystem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvSettings implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // Clicks on empty slots, outside the window, or on items without meta stop here, before
        // the meta is read below.
        if (e.getCurrentItem() == null) return;
        if (e.getClickedInventory() == null) return;
        if (e.getCurrentItem().getItemMeta() == null) return;
        // The title matches if "§c" appears anywhere in it, not only at the start.
        if (e.getClickedInventory().getName().contains("§c")) {
            Player p = (Player) e.getWhoClicked();
            // the settings inventory title is the todo name prefixed with "§c"
            String Ideaname = e.getClickedInventory().getName().replace("§c", "");
            // The ifs are independent, but the display names all differ, so a click runs at most
            // one branch. Case is ignored when comparing.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cPending")) {
                Todosystem.getInstance().getMethods().setStatusCM(Ideaname, Status.PENDING, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 14).build());
                p.sendMessage(Data.prefix + "§7You set the Status of §e" + Ideaname + "§7 to §cPending");
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9In Processing")) {
                Todosystem.getInstance().getMethods().setStatusCM(Ideaname, Status.IN_PROCESSING, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 3).build());
                p.sendMessage(Data.prefix + "§7You set the Status of §e" + Ideaname + "§7 to §9In Processing");
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Wait for meeting")) {
                Todosystem.getInstance().getMethods().setStatusCM(Ideaname, Status.WAIT, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 10).build());
                p.sendMessage(Data.prefix + "§7You set the Status of §e" + Ideaname + "§7 to §5Wait for meeting");
                Todosystem.getInstance().getMethods().openIdeasInv(p);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aFinished")) {
                Todosystem.getInstance().getMethods().setStatusCM(Ideaname, Status.FINISHED, new ItemBuilder(Material.STAINED_CLAY, 1, (byte) 5).build());
                p.sendMessage(Data.prefix + "§7You set the Status of §e" + Ideaname + "§7 to §aFinished");
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cHigh")) {
                Todosystem.getInstance().getMethods().setPriorityCM(Ideaname, Priority.HIGH);
                p.sendMessage(Data.prefix + "§7You set the Priority of §e" + Ideaname + "§7 to §cHigh");
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eNormal")) {
                Todosystem.getInstance().getMethods().setPriorityCM(Ideaname, Priority.NORMAL);
                p.sendMessage(Data.prefix + "§7You set the Priority of §e" + Ideaname + "§7 to §eNormal");
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aLow")) {
                Todosystem.getInstance().getMethods().setPriorityCM(Ideaname, Priority.LOW);
                p.sendMessage(Data.prefix + "§7You set the Priority of §e" + Ideaname + "§7 to §aLow");
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§a§lDelete this TODO")) {
                Todosystem.getInstance().getMethods().deleteTodoCM(Ideaname);
                p.sendMessage(Data.prefix + "§7You deleted the TODO §e" + Ideaname);
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            // The match depends on this exact spelling of the button's display name.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lCANSEL")) {
                Todosystem.getInstance().getMethods().openIdeasInv(p);

            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aAdd new Line")) {
                Todosystem.getInstance().inaddnewLine.put(p, Ideaname);
                p.closeInventory();
                p.sendMessage("");
                p.sendMessage("§8§m--------------------------");
                p.sendMessage("§7Todo: §e" + Ideaname);
                p.sendMessage("§8➜ §3§lYou will add a new Line");
                p.sendMessage("§8➜ (§7to cancel writing: §e/todos cancel§8)");
                p.sendMessage("§8➜ §cPlease do not use the symbol §e@§c!");
                p.sendMessage("§8● §7Write a §anew Line §7in the chat:");
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cDelete all Lines")) {
                // This branch differs from the add-line branch only by the extra entry in
                // indeleteallLines. Nothing here changes the stored description itself.
                Todosystem.getInstance().inaddnewLine.put(p, Ideaname);
                Todosystem.getInstance().indeleteallLines.add(p);
                p.closeInventory();
                p.sendMessage("");
                p.sendMessage("§8§m--------------------------");
                p.sendMessage("§7Todo: §e" + Ideaname);
                p.sendMessage("§8➜ §c§lYou Deleted all Lines");
                p.sendMessage("§8➜ (§7to cancel writing: §e/todos cancel§8)");
                p.sendMessage("§8➜ §cPlease do not use the symbol §e@§c!");
                p.sendMessage("§8● §7Write a §anew Line §7in the chat:");


            }
        }
    }
}
