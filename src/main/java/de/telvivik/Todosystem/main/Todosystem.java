package de.telvivik.Todosystem.main;

import de.telvivik.Todosystem.Configs.SettingsConfig;
import de.telvivik.Todosystem.Configs.TodoManager;
import de.telvivik.Todosystem.Funktion.InvSettings;
import de.telvivik.Todosystem.Listener.AsyncPlayerChatListener;
import de.telvivik.Todosystem.Listener.InventoryClickListener;
import de.telvivik.Todosystem.Utils.Methods;
import de.telvivik.Todosystem.Utils.MySQL;
import de.telvivik.Todosystem.commands.todos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Todosystem extends JavaPlugin{

	/**
	 * Set in initialize, so getInstance returns null until onEnable has run.
	 */
	private static Todosystem instance;
	private static TodoManager todomanager;
	private static SettingsConfig settingsconfig;
	private static Methods methods;
	
	/**
	 * Players waiting to type chat input; the cancel subcommand clears all three.
	 */
	public HashMap<Player, String> inaddnewLine = new HashMap<Player, String>();
	public ArrayList<Player> inCreateTodo = new ArrayList<Player>();
	public ArrayList<Player> indeleteallLines = new ArrayList<Player>();
	public ArrayList<String> alltodos = new ArrayList<String>();
	public HashMap<String, List<String>> descriptiontotodo = new HashMap<String, List<String>>();
	public HashMap<String, String> statustotodo = new HashMap<String, String>();
	public HashMap<String, String> prioritytotodo = new HashMap<String, String>();
	public HashMap<String, String> creatornametotodo = new HashMap<String, String>();
	public HashMap<String, String> createdat_totodo = new HashMap<String, String>();
	public HashMap<String, ItemStack> Itemstacktotodo = new HashMap<String, ItemStack>();
	
	/**
	 * Records which storage back end onEnable chose.
	 */
	public boolean Mysqlactivated;
	
	/**
	 * Assigned only when the MySQL constructor succeeds, so it stays null with file storage or a
	 * failed connection.
	 */
	public static MySQL mySQL;
	
	@Override
	public void onEnable() {

		// Must run first: getSettingsconfig returns the static field that is set here.
		initialize();
		getSettingsconfig().createConfig();
		
		// The flag lives under Settings.MySQL, while the connection values are read from the MySQL
		// section.
		if(getSettingsconfig().cfg.getBoolean("Settings.MySQL.activated")) {
			
			ConnctMySQL();
			// a failed connection has disabled the plug-in
			if(!isEnabled()) return;
			// Only reached when the connection and table creation succeeded.
			Mysqlactivated = true;
		}else {
			
			Mysqlactivated = false;
			getTodoManager().createConfig();
			getTodoManager().setupIdeas();
		}
		
		getInstance().getMethods().getallCM();
		
		Bukkit.getServer().getConsoleSender().sendMessage(Data.prefix+"§aTODOSystem §7was load successfully.");
		Bukkit.getServer().getConsoleSender().sendMessage(Data.prefix+"§7I have found §a"+getInstance().alltodos.size()+"§7 TODOS.");
		
	}
	
	@Override
	public void onDisable() {
		MySQL.close();
	}
	
	private void initialize() {
		
		instance = this;
		todomanager = new TodoManager();
		settingsconfig = new SettingsConfig();
		methods = new Methods();
		
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryClickListener(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new InvSettings(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new AsyncPlayerChatListener(), this);
		
		getCommand("todos").setExecutor(new todos());
	}

	public Methods getMethods() {
		return methods;
	}

	public static SettingsConfig getSettingsconfig() {
		return settingsconfig;
	}

	public static Todosystem getInstance() {
		return instance;
	}

	public TodoManager getTodoManager() {
		return todomanager;
	}
	
	
	public void ConnctMySQL() {
		
		String ip = getSettingsconfig().cfg.getString("MySQL.ip");
		String database = getSettingsconfig().cfg.getString("MySQL.database");
		String name = getSettingsconfig().cfg.getString("MySQL.name");
		String passwort = getSettingsconfig().cfg.getString("MySQL.password");
		
		try {
			
			mySQL = new MySQL(ip, database, name, passwort);
			// The table is only created if absent, so existing rows survive restarts; every column
			// is stored as text.
			mySQL.update("CREATE TABLE IF NOT EXISTS Todos(TODO varchar(64), priority varchar(64), status varchar(64), description varchar(900),"
					+ " creatorname varchar(64), creatorUUID varchar(64), itemstack varchar(64), createdat varchar(64));");
			
			Bukkit.getConsoleSender().sendMessage(Data.prefix+"§aConnection to the database was successful.");
		}catch (Exception error) {
			
			Bukkit.getConsoleSender().sendMessage(Data.prefix+"§4could not connect to the database!");
			Bukkit.getConsoleSender().sendMessage(Data.prefix+"§cif you hadn't a Database, set in the Settings.yml"
					+ " 'Settings.MySQL.activated' to false!");
			// Any exception from connecting or creating the table lands here; disabling the plugin
			// makes isEnabled false, which onEnable checks right after this call.
			Bukkit.getPluginManager().disablePlugin(this);
		}
	}
}
