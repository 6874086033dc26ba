package de.telvivik.Todosystem.commands;

import de.telvivik.Todosystem.main.Data;
import de.telvivik.Todosystem.main.Todosystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class todos implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("todo.use")) {
				
				// A bare command opens the inventory instead of running a subcommand.
				if(args.length<=0) {
					
					Todosystem.getInstance().getMethods().openIdeasInv(p);
					return true;
				}else {
					
					String subcommand = args[0];
					
					if(subcommand.equalsIgnoreCase("cancel")) {
						
						// The player is removed from all three collections, so whichever chat mode
						// was active ends; removing a player who is not in one changes nothing.
						Todosystem.getInstance().inCreateTodo.remove(p);
						Todosystem.getInstance().inaddnewLine.remove(p);
						Todosystem.getInstance().indeleteallLines.remove(p);
						p.sendMessage(Data.prefix+"§cYou canceled the chat functions!");
						return true;
					}
				}
				
			}else {
				
				p.sendMessage(Data.prefix+"§cYou don't have permissions! §7(§etodo.use§7)");
				// Returning false makes Bukkit also send the command's usage text.
				return false;
			}

		}else {
			
			sender.sendMessage(Data.prefix+"§cYou are not a player!");
			return false;
		}
		
		// Reached when the first argument is anything other than cancel.
		return false;
	}

}
