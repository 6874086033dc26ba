// Stand-in of the Bukkit API (stubs/), not Bukkit itself: only the members that the plug-in and the stand-in server call.
package org.bukkit.command;

public abstract class Command {

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
