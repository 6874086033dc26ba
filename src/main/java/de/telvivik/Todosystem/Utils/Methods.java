package de.telvivik.Todosystem.Utils;

import de.telvivik.Todosystem.Utils.Extras.Priority;
import de.telvivik.Todosystem.Utils.Extras.Status;
import de.telvivik.Todosystem.main.Todosystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Methods {
	
	
	/**
	 * Returns the exact constant name that changeStringtopriority accepts, so a value survives the
	 * round trip; null or any other value gives null.
	 */
	public String changePrioritytoString(Priority priority) {
		if(priority == Priority.HIGH) {
			return "HIGH";
		} else if(priority == Priority.NORMAL) {
			return "NORMAL";
		} else if(priority == Priority.LOW) {
			return "LOW";
		} else if(priority == Priority.NO_PRIORITY) {
			return "NO_PRIORITY";
		} else {
			return null;
		}
	}
	/**
	 * Same mapping as changePrioritytoString, for Status; null falls through to the final null.
	 */
	public String changeStatustoString(Status status) {
		if(status == Status.PENDING) {
			return "PENDING";
		} else if(status == Status.IN_PROCESSING) {
			return "IN_PROCESSING";
		} else if(status == Status.FINISHED) {
			return "FINISHED";
		} else if(status == Status.WAIT) {
			return "WAIT";
		} else {
			return null;
		}
	}
	/**
	 * The literal comes first in each equals call, so a null or unknown string returns null
	 * instead of throwing.
	 */
	public Status changeStringtoStatus(String status) {
		if("PENDING".equals(status)) {
			return Status.PENDING;
		} else if("IN_PROCESSING".equals(status)) {
			return Status.IN_PROCESSING;
		} else if("FINISHED".equals(status)) {
			return Status.FINISHED;
		} else if("WAIT".equals(status)) {
			return Status.WAIT;
		} else {
			return null;
		}
	}
	/**
	 * Mirrors changeStringtoStatus: constant-first comparisons, with null returned for null or
	 * unrecognised input.
	 */
	public Priority changeStringtopriority(String priority) {
		if("HIGH".equals(priority)) {
			return Priority.HIGH;
		} else if("NORMAL".equals(priority)) {
			return Priority.NORMAL;
		} else if("LOW".equals(priority)) {
			return Priority.LOW;
		} else if("NO_PRIORITY".equals(priority)) {
			return Priority.NO_PRIORITY;
		} else {
			return null;
		}
	}
	
	public String coloredStatus(String statusstring) {
		String s = "§4ERROR";
		if(statusstring.equals("PENDING")) s = "§cPending";
		if(statusstring.equals("IN_PROCESSING")) s = "§9In Processing";
		if(statusstring.equals("FINISHED")) s = "§2Finished";
		if(statusstring.equals("WAIT")) s = "§5Wait for Meating";
		return s;
	}
	
	/**
	 * Same scheme for priority names: unknown names give the red ERROR label and null throws.
	 */
	public String coloredPriority(String prioritystring) {
		String s = "§4ERROR";
		if(prioritystring.equals("HIGH")) s = "§cHigh";
		if(prioritystring.equals("NORMAL")) s = "§eNormal";
		if(prioritystring.equals("LOW")) s = "§aLow";
		if(prioritystring.equals("NO_PRIORITY")) s = "§4No Priority";
		return s;
	}
	/**
	 * Zero-based page last shown to each player, keyed by the Player object; openIdeasInv reads it
	 * and writes back the clamped value.
	 */
	public HashMap<Player, Integer> ideaspage = new HashMap<Player, Integer>();

	public void openIdeasInv(Player p) {
		Inventory inv = Bukkit.createInventory(null, 54, "§aAll todos §8(§7"+Todosystem.getInstance().alltodos.size()+"§8)");
		
		List<String> Idealist = Todosystem.getInstance().alltodos;
		// 36 todos a page: the player's last page, or the last page that still holds a todo
		int page = Math.min(ideaspage.getOrDefault(p, 0), Math.max(Idealist.size() - 1, 0) / 36);
		ideaspage.put(p, page);
		for(int i = page * 36; i < Idealist.size() && i < page * 36 + 36; i++) {
			
			
			List<String> lore = new ArrayList<String>();
			
			ItemStack item = Todosystem.getInstance().getMethods().getItemstackCM(Idealist.get(i));
			ItemMeta imeta = item.getItemMeta();
			imeta.setDisplayName("§c"+Idealist.get(i));
			
			lore.add("§7Created by: §a"+Todosystem.getInstance().getMethods().getcreatorCM(Idealist.get(i)));
			lore.add("§7Created at: §f"+Todosystem.getInstance().getMethods().getCreatedTimeCM(Idealist.get(i)));
			lore.add("§7Priority: §a"+coloredPriority(Todosystem.getInstance().getMethods().getPriorityCM(Idealist.get(i))));
			lore.add("§7Status: §a"+coloredStatus(Todosystem.getInstance().getMethods().getStatusCM(Idealist.get(i))));
			lore.add("§7Description:");
			for(int j = 0; j < Todosystem.getInstance().getMethods().getDescriptionCM(Idealist.get(i)).size(); j++) {
				lore.add("§f"+Todosystem.getInstance().getMethods().getDescriptionCM(Idealist.get(i)).get(j));
			}

				
			imeta.setLore(lore);
			item.setItemMeta(imeta);
			
			inv.addItem(item);
		}
		
		for(int i = 36; i<=44; i++) {
		inv.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte)7).setName(" ").build());
		}
		
		inv.setItem(45, 
				new ItemBuilder(Material.NAME_TAG)
				.setName("§7Create a new §aTODO").
				build());
		if(page > 0) inv.setItem(48, new ItemBuilder(Material.ARROW).setName("§7Previous page").build());
		if(Idealist.size() > page * 36 + 36) inv.setItem(50, new ItemBuilder(Material.ARROW).setName("§7Next page").build());
		inv.setItem(53, new ItemBuilder(Material.BARRIER).setName("§4§lClose").build());
		
		p.openInventory(inv);
		
	}

	/**
	 * Private, but reached through getMethods() from openIdeasInv, which returns an instance of
	 * this same class.
	 */
	private String getcreatorCM(String todoname) {
		return Todosystem.getInstance().creatornametotodo.get(todoname);
	}
	/**
	 * Fills the top row with panes and puts a grass item in slot 10 that describes the per-world
	 * option. Nothing in this method reads or changes that setting.
	 */
	public void openSettingsInv(Player p) {
		Inventory inv = Bukkit.createInventory(null, 36, "§9§lSettings");
		
		for(int i = 0; i<9; i++) {
			
				inv.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte)7).setName(" ").build());
			
		}
		inv.setItem(10, new ItemBuilder(Material.GRASS).setName("§bMultiWorld Todos")
				.setLore(
						"§8§m-------------------",
						"§7if this §atrue§7, you have",
						"§7a own Todo for each World"
						).build());
		
		p.openInventory(inv);
		
	}
	
	public void openDesInv(Player p, String Todoname) {
		
		// The player is taken out of inaddnewLine and inCreateTodo before the editor opens.
		Todosystem.getInstance().inaddnewLine.remove(p);
		Todosystem.getInstance().inCreateTodo.remove(p);
		
		
		
		// The title is the name exactly as passed. The lookups below strip "§c", so a name taken
		// from the red display name built in openIdeasInv still resolves to the plain cache key.
		Inventory inv = Bukkit.createInventory(null, 9, Todoname);
		
		inv.setItem(2, new ItemBuilder(Material.WOOL, 1, (byte)5).setName("§aAdd new Line").build());
	
		ItemStack item = new ItemBuilder(Material.PAPER, 1).setName("§7Current §9description§7:").build();
		

		for(int i = 0; i<Todosystem.getInstance().getMethods().getDescriptionCM(Todoname.replace("§c", "")).size(); i++) {
			
			
				// Each pass rebuilds the paper through ItemBuilder and appends one description
				// line, so the lore ends up in stored order.
				item = new ItemBuilder(item).addLoreLine("§f"+Todosystem.getInstance().getMethods().getDescriptionCM(Todoname.replace("§c", "")).get(i)).build();
			
		}
		
		inv.setItem(4, item);
		
		inv.setItem(6, new ItemBuilder(Material.WOOL, 1, (byte)14).setName("§cDelete all Lines").build());
		
		p.openInventory(inv);
		
		
	}
	
	
	/**
	 * Persists status and stack to the active backend first, then caches them. The status is
	 * cached as its name string because getStatusCM and coloredStatus work on strings.
	 */
	public void setStatusCM(String todoname, Status status, ItemStack itemStack) {
		
		if(Todosystem.getInstance().Mysqlactivated) {
			
			MySQL.setStatus(todoname, status);
			MySQL.setItemstack(todoname, itemStack);
			Todosystem.getInstance().statustotodo.put(todoname, changeStatustoString(status));
			Todosystem.getInstance().Itemstacktotodo.put(todoname, itemStack);
			
		} else {
			
			Todosystem.getInstance().getTodoManager().setStatus(todoname, status);
			Todosystem.getInstance().getTodoManager().setItemStack(todoname, itemStack);
			Todosystem.getInstance().statustotodo.put(todoname, changeStatustoString(status));
			Todosystem.getInstance().Itemstacktotodo.put(todoname, itemStack);
	
		}
		
	}
	
	
	public String getStatusCM(String todoname) {
		
		return Todosystem.getInstance().statustotodo.get(todoname);
		
	}
	public ItemStack getItemstackCM(String todoname) {
		
		return Todosystem.getInstance().Itemstacktotodo.get(todoname);
		
	}
	
	/**
	 * Same backend-then-cache order as setStatusCM, but for the item stack alone.
	 */
	public void setItemstackCM(String todoname, ItemStack itemstack) {
		
		if(Todosystem.getInstance().Mysqlactivated) {
			MySQL.setItemstack(todoname, itemstack);
			Todosystem.getInstance().Itemstacktotodo.put(todoname, itemstack);
			
		} else {
			Todosystem.getInstance().getTodoManager().setItemStack(todoname, itemstack);
			Todosystem.getInstance().Itemstacktotodo.put(todoname, itemstack);
		}
		
	}
	
	
	
	
	public String getCreatedTimeCM(String todoname) {
		
		return Todosystem.getInstance().createdat_totodo.get(todoname);
		
	}
	public String getPriorityCM(String todoname) {
		
		return Todosystem.getInstance().prioritytotodo.get(todoname);
		
		
	}
	/**
	 * The priority is cached as its constant name, which is the form coloredPriority expects.
	 */
	public void setPriorityCM(String todoname, Priority priority) {
		
		if(Todosystem.getInstance().Mysqlactivated) {
			
			MySQL.setPriority(todoname, priority);
			Todosystem.getInstance().prioritytotodo.put(todoname, changePrioritytoString(priority));
			
		} else {
			
			Todosystem.getInstance().getTodoManager().setPriority(todoname, priority);
			Todosystem.getInstance().prioritytotodo.put(todoname, changePrioritytoString(priority));
			
		}
		
	}

	/**
	 * Cached values are cleared by putting null rather than removing keys, so the getters return
	 * null either way. createdat_totodo keeps its entry, and only alltodos actually loses the
	 * name.
	 */
	public void deleteTodoCM(String todoname) {
		if(Todosystem.getInstance().Mysqlactivated) {
			
			MySQL.deleteTodo(todoname);
			Todosystem.getInstance().prioritytotodo.put(todoname, null);
			Todosystem.getInstance().descriptiontotodo.put(todoname, null);
			Todosystem.getInstance().statustotodo.put(todoname, null);
			Todosystem.getInstance().creatornametotodo.put(todoname, null);
			Todosystem.getInstance().Itemstacktotodo.put(todoname, null);
			Todosystem.getInstance().alltodos.remove(todoname);
			
		} else {
			
			Todosystem.getInstance().getTodoManager().deleteIdea(todoname);
			Todosystem.getInstance().prioritytotodo.put(todoname, null);
			Todosystem.getInstance().descriptiontotodo.put(todoname, null);
			Todosystem.getInstance().statustotodo.put(todoname, null);
			Todosystem.getInstance().creatornametotodo.put(todoname, null);
			Todosystem.getInstance().Itemstacktotodo.put(todoname, null);
			Todosystem.getInstance().alltodos.remove(todoname);
			
		}
	}
	
	

	public void createTodoCM(String todoname, Player creator) {
		
		// Stamps the creation moment with the default time zone in the form day.month.year
		// hour:minute without zero padding, so a minute of 7 prints as 7, not 07.
		Calendar kal1 = new GregorianCalendar();  
		kal1.setTime(new Date()); // Date-Objekt, z.B. new Date()
		int year = kal1.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1.
		int mnth = kal1.get(Calendar.MONTH) + 1;         // 0 bis 11 (int)
		int date = kal1.get(Calendar.DAY_OF_MONTH); // 1 bis 31
		int hour = kal1.get(Calendar.HOUR_OF_DAY);
		int min = kal1.get(Calendar.MINUTE);
		
		String time = date+"."+mnth+"."+year+" "+hour+":"+min;
		
		
		if(Todosystem.getInstance().Mysqlactivated) {
			
			// The calls shown here send only the name, the creator name and the UUID to MySQL. The
			// defaults below, which are no priority, pending, a two-line placeholder description,
			// clay with data 14 and the timestamp, go into the cache.
			MySQL.createTodo(todoname);
			MySQL.setcreatorname(todoname, creator.getName());
			MySQL.setcreatorUUID(todoname, creator.getUniqueId().toString());
			Todosystem.getInstance().prioritytotodo.put(todoname, changePrioritytoString(Priority.NO_PRIORITY));
			Todosystem.getInstance().descriptiontotodo.put(todoname, Arrays.asList("No description was found!","add a new Line."));
			Todosystem.getInstance().statustotodo.put(todoname, changeStatustoString(Status.PENDING));
			Todosystem.getInstance().creatornametotodo.put(todoname, creator.getName());
			Todosystem.getInstance().Itemstacktotodo.put(todoname, new ItemBuilder(Material.STAINED_CLAY, 1, (byte)14).build());
			Todosystem.getInstance().createdat_totodo.put(todoname, time);
			Todosystem.getInstance().alltodos.add(todoname);
			
		} else {
			
			// The file backend receives the Player itself. The cache is then filled with the same
			// defaults as in the MySQL branch.
			Todosystem.getInstance().getTodoManager().createIdea(creator, todoname);
			Todosystem.getInstance().prioritytotodo.put(todoname, changePrioritytoString(Priority.NO_PRIORITY));
			Todosystem.getInstance().descriptiontotodo.put(todoname, Arrays.asList("No description was found!","add a new Line."));
			Todosystem.getInstance().statustotodo.put(todoname, changeStatustoString(Status.PENDING));
			Todosystem.getInstance().creatornametotodo.put(todoname, creator.getName());
			Todosystem.getInstance().Itemstacktotodo.put(todoname, new ItemBuilder(Material.STAINED_CLAY, 1, (byte)14).build());
			Todosystem.getInstance().createdat_totodo.put(todoname, time);
			Todosystem.getInstance().alltodos.add(todoname);
			
		}
		
		
		
	}



	public void getallCM() {
		
		if(Todosystem.getInstance().Mysqlactivated) {
			
			List<String> list = MySQL.getList();
			
			for(int i = 0; i<list.size(); i++) {
				
				Todosystem.getInstance().alltodos.add(list.get(i));
				Todosystem.getInstance().descriptiontotodo.put(list.get(i), MySQL.getDescription(list.get(i)));
				Todosystem.getInstance().statustotodo.put(list.get(i), MySQL.getStatus(list.get(i)));
				Todosystem.getInstance().prioritytotodo.put(list.get(i), MySQL.getPriority(list.get(i)));
				Todosystem.getInstance().creatornametotodo.put(list.get(i), MySQL.getcreatorname(list.get(i)));
				Todosystem.getInstance().Itemstacktotodo.put(list.get(i), MySQL.getItemstack(list.get(i)));
				Todosystem.getInstance().createdat_totodo.put(list.get(i), MySQL.getcreatedtime(list.get(i)));
			
			}
			
		} else {
			
			for(int i = 0; i < Todosystem.getInstance().getTodoManager().ideas.size(); i++) {
				
				Todosystem.getInstance().alltodos.add(Todosystem.getInstance().getTodoManager().ideas.get(i));
				
			}
			
			
			for(int i = 0; i < Todosystem.getInstance().getTodoManager().ideas.size(); i++) {
				
				Todosystem.getInstance().descriptiontotodo.put(Todosystem.getInstance().getTodoManager().ideas.get(i), Todosystem.getInstance().getTodoManager().getDescription(Todosystem.getInstance().getTodoManager().ideas.get(i)));
				Todosystem.getInstance().statustotodo.put(Todosystem.getInstance().getTodoManager().ideas.get(i), Todosystem.getInstance().getTodoManager().getStatus(Todosystem.getInstance().getTodoManager().ideas.get(i)));
				Todosystem.getInstance().prioritytotodo.put(Todosystem.getInstance().getTodoManager().ideas.get(i), Todosystem.getInstance().getTodoManager().getPriority(Todosystem.getInstance().getTodoManager().ideas.get(i)));
				Todosystem.getInstance().creatornametotodo.put(Todosystem.getInstance().getTodoManager().ideas.get(i), Todosystem.getInstance().getTodoManager().getCreator(Todosystem.getInstance().getTodoManager().ideas.get(i)));
				Todosystem.getInstance().Itemstacktotodo.put(Todosystem.getInstance().getTodoManager().ideas.get(i), Todosystem.getInstance().getTodoManager().getItemStack(Todosystem.getInstance().getTodoManager().ideas.get(i)));
				Todosystem.getInstance().createdat_totodo.put(Todosystem.getInstance().getTodoManager().ideas.get(i), Todosystem.getInstance().getTodoManager().getcreatedtime(Todosystem.getInstance().getTodoManager().ideas.get(i)));
				
			}
			
		}
		
	}
	
	public List<String> getDescriptionCM(String todoname) {
		return Todosystem.getInstance().descriptiontotodo.get(todoname);
	}

	/**
	 * Unlike the other setters, this one caches before writing to the backend. The same list
	 * object is both stored and handed to the backend.
	 */
	public void setDescriptionCM(String todoname, List<String> description) {
		if(Todosystem.getInstance().Mysqlactivated) {
			Todosystem.getInstance().descriptiontotodo.put(todoname, description);

			MySQL.setDescription(todoname, description);
			
			
		} else {
			Todosystem.getInstance().descriptiontotodo.put(todoname, description);

			Todosystem.getInstance().getTodoManager().setDescription(todoname, description);
	
		}
	}

}
