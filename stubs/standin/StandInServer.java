// Stand-in server (stubs/), not a Minecraft server: it loads the plug-in that plugin.yml names, as a server does,
// and lets the lines read from standard input (see README.md) act as a player or the console.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new Console();
	private final Map<String, StandInPlayer> players = new HashMap<String, StandInPlayer>();
	private StandInPlayer player;
	private JavaPlugin plugin;

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, "UTF-8"));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.handle(line.trim());
		}
		server.stop();
	}

	/**
	 * Creates the plug-in's main class and enables it; the current player is then Steve, holding todo.use.
	 */
	public void start() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		pluginManager.enablePlugin(plugin);
		player("Steve", "todo.use");
	}

	public void stop() {
		pluginManager.disablePlugin(plugin);
		out.println("[console] Server stopped");
	}

	public void handle(String line) {
		String[] words = line.split(" ");
		try {
			if (line.startsWith("/")) command(player, line.substring(1));
			else if (words[0].equals("console")) command(console, line.substring("console ".length()));
			else if (words[0].equals("chat")) chat(line.substring("chat ".length()));
			else if (words[0].equals("click")) click(Integer.parseInt(words[1]), words.length > 2 && words[2].equals("right"));
			else if (words[0].equals("player")) player(words[1], Arrays.copyOfRange(words, 2, words.length));
			else out.println("Unknown input: " + line);
		} catch (RuntimeException e) {
			out.println("Error in '" + line + "': " + e);
			e.printStackTrace();
		}
	}

	/**
	 * The current player becomes the player of that name, the same one for the same name, holding only these permissions.
	 */
	public Player player(String name, String... permissions) {
		if (!players.containsKey(name)) players.put(name, new StandInPlayer(name));
		player = players.get(name);
		player.permissions = new HashSet<String>(Arrays.asList(permissions));
		return player;
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Only the loaded plug-in's own commands are found, whereas a real server also offers its
		// built-in commands.
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) sender.sendMessage("Unknown command: /" + words[0]);
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		// The chat event runs on the thread that reads standard input, whereas a real server fires
		// AsyncPlayerChatEvent for player chat off its main thread.
		pluginManager.callEvent(event);
		if (!event.isCancelled()) out.println("<" + player.getName() + "> " + strip(message));
	}

	/**
	 * An item that the click leaves uncancelled is taken out of its slot, as a player's cursor would take it.
	 */
	private void click(int slot, boolean rightClick) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			out.println("[" + player.getName() + "] has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, slot, rightClick);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && event.getCurrentItem() != null) {
			out.println("[" + player.getName() + "] takes " + describe(event.getCurrentItem()) + " out of slot " + slot);
			view.getTopInventory().setItem(slot, null);
		}
	}

	private static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		return item.getType() + ":" + item.getDurability() + (meta.getDisplayName() == null ? "" : " '" + strip(meta.getDisplayName()) + "'")
				+ (meta.getLore() == null ? "" : " [" + strip(String.join(" | ", meta.getLore())) + "]");
	}

	private static String strip(String text) {
		return text.replaceAll("§.", "");
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	private class Console implements ConsoleCommandSender {

		@Override
		public void sendMessage(String message) {
			out.println("[console] " + strip(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	}

	private class StandInPlayer implements Player {

		private final String name;
		private Set<String> permissions;
		private InventoryView view;

		StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + strip(message));
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean hasPermission(String permission) {
			// Only the listed permissions count here, whereas a real server also grants
			// permissions through operator status and the defaults that plug-ins declare.
			return permissions.contains(permission);
		}

		@Override
		public UUID getUniqueId() {
			// A server in offline mode derives the UUID from the name in the same way, while an
			// online-mode server takes it from the player's account.
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public InventoryView getOpenInventory() {
			return view;
		}

		@Override
		public InventoryView openInventory(Inventory inventory) {
			view = new InventoryView(this, inventory);
			out.println("[" + name + "] opens the inventory '" + strip(inventory.getName()) + "'");
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				if (inventory.getItem(slot) != null) out.println("[" + name + "]   " + slot + " " + describe(inventory.getItem(slot)));
			}
			return view;
		}

		@Override
		public void closeInventory() {
			if (view == null) return;
			view = null;
			out.println("[" + name + "] closes the inventory");
		}
	}
}
