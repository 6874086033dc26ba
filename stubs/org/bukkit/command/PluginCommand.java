// Stand-in of the Bukkit API (stubs/), not Bukkit itself: only the members that the plug-in and the stand-in server call.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owningPlugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		this.owningPlugin = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!owningPlugin.isEnabled()) {
			sender.sendMessage("Cannot run /" + commandLabel + ": " + owningPlugin.getName() + " is disabled.");
			return true;
		}
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
