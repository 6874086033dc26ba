package de.telvivik.Todosystem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class InventoryClickListenerTest extends ServerTest {

	@Before
	public void startWithTwoTodos() throws Exception {
		write("Settings.yml", YAML_SETTINGS);
		write("Todo.yml", TWO_TODOS);
		start();
	}

	@Test
	public void eachStatusAndPriorityIsShownAndStored() throws Exception {
		// The columns are: the slot clicked, the field name, its shown text, the expected overview
		// item and the value stored in YAML. The rows run in order on Beta, so the priority rows
		// expect STAINED_CLAY:5 because the last status set was Finished.
		String[][] clicks = {{"1", "Status", "Pending", "STAINED_CLAY:14", "PENDING"}, {"3", "Status", "In Processing", "STAINED_CLAY:3", "IN_PROCESSING"},
				{"5", "Status", "Wait for Meating", "STAINED_CLAY:10", "WAIT"}, {"7", "Status", "Finished", "STAINED_CLAY:5", "FINISHED"},
				{"11", "Priority", "High", "STAINED_CLAY:5", "HIGH"}, {"13", "Priority", "Normal", "STAINED_CLAY:5", "NORMAL"},
				{"15", "Priority", "Low", "STAINED_CLAY:5", "LOW"}};
		for (String[] click : clicks) {
			// A plain click on slot 1 opens Beta's settings inventory.
			String out = run("/todos", "click 1", "click " + click[0]);
			assertTrue(out, out.contains("[Steve] [TODO] You set the " + click[1] + " of Beta to "));
			assertTrue(out, out.contains("[Steve]   1 " + click[3] + " 'Beta' [") && out.contains(click[1] + ": " + click[2] + " |"));
			// YAML keeps the stored name, for example WAIT for "Wait for Meating".
			assertTrue(read("Todo.yml").contains("    " + click[1] + ": " + click[4] + "\n"));
		}

		start();
		// After a restart Beta shows the last values set, Low and Finished.
		assertTrue(run("/todos").contains("[Steve]   1 STAINED_CLAY:5 'Beta' [Created by: Alex | Created at: 1.2.2020 9:5 | Priority: Low | Status: Finished |"));
	}

	@Test
	public void deleteThisTodoRemovesOnlyThatTodo() throws Exception {
		new File("Alpha/region").mkdirs();
		String out = run("/todos", "click 0", "click 18");
		assertTrue(out.contains("[Steve] [TODO] You deleted the TODO Alpha\n[Steve] opens the inventory 'All todos (1)'\n[Steve]   0 STAINED_CLAY:14 'Beta' ["));
		assertFalse(read("Todo.yml").contains("Alpha"));
		assertTrue("a server folder named like the todo stays", new File("Alpha/region").isDirectory());

		assertTrue(start().contains("I have found 1 TODOS."));
		assertFalse(run("/todos").contains("Alpha"));
	}

	@Test
	public void todosAfterTheThirtySixthAreOnTheNextPage() throws Exception {
		String names = "Todos:\n", todos = "todos:\n";
		for (int i = 1; i <= 37; i++) {
			names += "- T" + i + "\n";
			todos += todo("T" + i, 14, "LOW", "PENDING");
		}
		write("Todo.yml", names + todos);
		start();

		String out = run("/todos");
		// Slot 50 holds Next page only when there is more to show.
		assertTrue(out.contains("[Steve]   35 STAINED_CLAY:14 'T36' [") && out.contains("[Steve]   50 ARROW:0 'Next page'\n") && !out.contains("'T37'"));
		out = run("click 50");
		assertTrue(out.contains("'All todos (37)'\n[Steve]   0 STAINED_CLAY:14 'T37' [") && out.contains("[Steve]   48 ARROW:0 'Previous page'\n") && !out.contains("'T1'"));
		assertTrue(run("click 48").contains("[Steve]   0 STAINED_CLAY:14 'T1' ["));
	}

	@Test
	public void canselReturnsCloseClosesAndRightClickOpensTheDescription() throws Exception {
		// CANSEL at slot 26 returns to the overview.
		assertTrue(run("/todos", "click 0", "click 26").contains("26 BARRIER:0 'CANSEL'\n[Steve] opens the inventory 'All todos (2)'\n"));
		// Close at slot 53 prints only the closing.
		assertTrue(run("click 53").equals("[Steve] closes the inventory\n"));
		assertTrue(run("/todos", "click 1 right").contains("[Steve] opens the inventory 'Beta'\n[Steve]   2 WOOL:5 'Add new Line'\n"
				+ "[Steve]   4 PAPER:0 'Current description:' [first | second]\n[Steve]   6 WOOL:14 'Delete all Lines'\n"));
	}

	@Test
	public void clickedItemsStayWhereTheyWere() throws Exception {
		// The clicks cover a filler pane, a settings item and the description paper. None of them
		// may report an item being taken, and the pane must still be at 36 afterwards.
		String out = run("/todos", "click 36", "click 0", "click 1", "click 1 right", "click 4");
		assertFalse(out, out.contains("takes"));
		assertTrue(run("/todos").contains("[Steve]   36 STAINED_GLASS_PANE:7"));
	}
}
