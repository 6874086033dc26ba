package de.telvivik.Todosystem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import de.telvivik.Todosystem.main.Todosystem;

public class StartTest extends ServerTest {

	@Test
	public void firstStartWritesTheDefaultsAndDisablesThePluginWhenTheDatabaseIsNotReached() throws Exception {
		String out = start();

		// The defaults leave ip as IP and MySQL activated, so the first start tries the database
		// and fails.
		assertTrue(read("Settings.yml").contains("  ip: IP\n"));
		assertTrue(read("Settings.yml").contains("    activated: true\n"));
		assertTrue(out.contains("[console] [TODO] could not connect to the database!\n"));
		assertTrue(out.contains("set in the Settings.yml 'Settings.MySQL.activated' to false!\n"));
		assertTrue(out.contains("[console] Disabling Todosystem\n"));
		// start also captures standard error, so this proves that no stack trace was printed.
		assertFalse(out.contains("Exception"));
		// The disabled plug-in's command only answers that it is disabled.
		assertTrue(run("/todos").contains("Todosystem is disabled."));
	}

	@Test
	public void yamlStartLoadsTheTodosAndTodosListsThem() throws Exception {
		write("Settings.yml", YAML_SETTINGS);
		write("Todo.yml", TWO_TODOS);

		String out = start();
		assertTrue(out.contains("[console] [TODO] TODOSystem was load successfully.\n[console] [TODO] I have found 2 TODOS.\n"));

		out = run("/todos");
		assertTrue(out.contains("[Steve] opens the inventory 'All todos (2)'\n"
				+ "[Steve]   0 STAINED_CLAY:5 'Alpha' [Created by: Alex | Created at: 1.2.2020 9:5 | Priority: High | Status: Finished | Description: | first | second]\n"
				+ "[Steve]   1 STAINED_CLAY:14 'Beta' [Created by: Alex | Created at: 1.2.2020 9:5 | Priority: No Priority | Status: Pending | Description: | first | second]\n"
				+ "[Steve]   36 STAINED_GLASS_PANE:7 ' '\n"));
		// Row 5 ends with the create item at 45 and Close at 53, with filler panes before them.
		assertTrue(out.contains("[Steve]   44 STAINED_GLASS_PANE:7 ' '\n[Steve]   45 NAME_TAG:0 'Create a new TODO'\n[Steve]   53 BARRIER:0 'Close'\n"));
	}

	@Test
	public void todosNeedsAPlayerHoldingTodoUse() throws Exception {
		write("Settings.yml", YAML_SETTINGS);
		start();

		assertTrue(run("console todos").equals("[console] [TODO] You are not a player!\n"));
		assertTrue(run("player Alex", "/todos").equals("[Alex] [TODO] You don't have permissions! (todo.use)\n"));
	}

	@Test
	public void settingsInventoryShowsMultiWorldTodosAndKeepsItsItems() throws Exception {
		write("Settings.yml", YAML_SETTINGS);
		start();
		// Running no lines only empties the output, so output then holds just the Settings
		// inventory.
		run();

		Todosystem.getInstance().getMethods().openSettingsInv(server.player("Steve", "todo.use"));
		assertTrue(output().contains("[Steve] opens the inventory 'Settings'\n"));
		assertTrue(output().contains("[Steve]   10 GRASS:0 'MultiWorld Todos' [------------------- | if this true, you have | a own Todo for each World]\n"));
		// Clicking slot 10 prints nothing, because the click is cancelled by title and starts no
		// action.
		assertTrue(run("click 10").isEmpty());
	}
}
