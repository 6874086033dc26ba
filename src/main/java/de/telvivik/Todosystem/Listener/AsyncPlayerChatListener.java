package de.telvivik.Todosystem.Listener;

import de.telvivik.Todosystem.main.Data;
import de.telvivik.Todosystem.main.Todosystem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String message = e.getMessage();

		if (Todosystem.getInstance().inCreateTodo.contains(p)) {
			// the message is the name of the new todo
			e.setCancelled(true);
			// An existing name keeps the player in create mode, so their next chat line is tried
			// as a name again.
			if (Todosystem.getInstance().alltodos.contains(message)) {
				p.sendMessage(Data.prefix + "§cThe TODO §e" + message + "§c already exists! §7Write another name or §e/todos cancel");
				return;
			}
			Todosystem.getInstance().inCreateTodo.remove(p);
			Todosystem.getInstance().getMethods().createTodoCM(message, p);
			p.sendMessage(Data.prefix + "§7You created the TODO §e" + message);

		} else if (Todosystem.getInstance().inaddnewLine.containsKey(p)) {
			// the message is a new description line; after "Delete all Lines" it replaces all lines
			e.setCancelled(true);
			String todoname = Todosystem.getInstance().inaddnewLine.remove(p);
			List<String> lines = new ArrayList<String>();
			// remove returns true only if the player was flagged by Delete all Lines, and it
			// clears the flag. With the flag set, the old lines are dropped. For example, first,
			// second plus "third" gives first, second, third, but after Delete all Lines "only"
			// gives just only.
			if (!Todosystem.getInstance().indeleteallLines.remove(p)) {
				lines.addAll(Todosystem.getInstance().getMethods().getDescriptionCM(todoname));
			}
			lines.add(message);
			Todosystem.getInstance().getMethods().setDescriptionCM(todoname, lines);
			p.sendMessage(Data.prefix + "§7You added the Line §f" + message + "§7 to §e" + todoname);
		}
	}
}
