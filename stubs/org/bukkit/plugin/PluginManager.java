// Stand-in of the Bukkit API (stubs/), not Bukkit itself: only the members that the plug-in and the stand-in server call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the listeners of the enabled plug-ins and hands each event to their @EventHandler methods, in the order of registration.
 */
public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Object[] {plugin, listener, method});
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[2];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[1], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Bukkit.getConsoleSender().sendMessage("Could not pass " + event.getClass().getSimpleName() + " to " + ((Plugin) handler[0]).getName() + ": " + e.getCause());
				e.printStackTrace();
			}
		}
	}

	public void enablePlugin(Plugin plugin) {
		Bukkit.getConsoleSender().sendMessage("Enabling " + plugin.getName());
		((JavaPlugin) plugin).setEnabled(true);
	}

	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) return;
		Bukkit.getConsoleSender().sendMessage("Disabling " + plugin.getName());
		((JavaPlugin) plugin).setEnabled(false);
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			if (handler[0] == plugin) handlers.remove(handler);
		}
	}
}
