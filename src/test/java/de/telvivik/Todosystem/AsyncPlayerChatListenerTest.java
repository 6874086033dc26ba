package de.telvivik.Todosystem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AsyncPlayerChatListenerTest extends ServerTest {

	@Test
	public void createTwoTodosAndRefuseAnExistingName() throws Exception {
		write("Settings.yml", YAML_SETTINGS);
		start();

		String out = run("/todos", "click 45", "chat Alpha", "/todos", "click 45", "chat Beta", "/todos");
		assertTrue(out.contains("[Steve] ● Write the name of the new TODO in the chat:\n[Steve] [TODO] You created the TODO Alpha\n"));
		// No "<Steve>" line means the name messages were cancelled, not broadcast.
		assertFalse(out.contains("<Steve>"));
		String defaults = " | Priority: No Priority | Status: Pending | Description: | No description was found! | add a new Line.]\n";
		// The created-at time varies, so only its digits, dots and colons are matched. The \Q and
		// \E quote the defaults, whose | characters and brackets are regex syntax.
		assertTrue(out.matches("(?s).*'All todos \\(2\\)'\n\\[Steve\\]   0 STAINED_CLAY:14 'Alpha' \\[Created by: Steve \\| Created at: [0-9.]+ [0-9:]+"
				+ "\\Q" + defaults + "\\E\\[Steve\\]   1 STAINED_CLAY:14 'Beta' .*"));
		assertTrue(read("Todo.yml").contains("Todos:\n- Alpha\n- Beta\n"));

		out = run("click 45", "chat Alpha");
		assertTrue(out.contains("[Steve] [TODO] The TODO Alpha already exists!"));
		assertTrue(read("Todo.yml").contains("Todos:\n- Alpha\n- Beta\ntodos:"));

		assertTrue(start().contains("I have found 2 TODOS."));
		assertTrue(run("/todos").contains("'Beta' [Created by: Steve"));
	}

	@Test
	public void addNewLineAddsUnderTheLinesAndDeleteAllLinesLeavesOnlyTheNewOne() throws Exception {
		write("Settings.yml", YAML_SETTINGS);
		write("Todo.yml", TWO_TODOS);
		start();

		// "click 0 right" opens Alpha's description inventory. Slot 2 is Add new Line, so "chat
		// third" is appended under first and second.
		String out = run("/todos", "click 0 right", "click 2", "chat third", "/todos", "click 0 right");
		assertTrue(out.contains("[Steve] [TODO] You added the Line third to Alpha\n"));
		assertTrue(out.contains("'Alpha' [Created by: Alex | Created at: 1.2.2020 9:5 | Priority: High | Status: Finished | Description: | first | second | third]\n"));
		assertTrue(out.endsWith("'Current description:' [first | second | third]\n[Steve]   6 WOOL:14 'Delete all Lines'\n"));

		// On Beta, slot 6 (Delete all Lines) followed by "only" replaces both lines. The restart
		// then checks that this was saved.
		run("/todos", "click 1 right", "click 6", "chat only");
		start();
		out = run("/todos");
		assertTrue(out.contains("Description: | first | second | third]\n"));
		assertTrue(out.contains("'Beta' [Created by: Alex | Created at: 1.2.2020 9:5 | Priority: No Priority | Status: Pending | Description: | only]\n"));
	}

	@Test
	public void cancelLeavesTheChatInput() throws Exception {
		write("Settings.yml", YAML_SETTINGS);
		write("Todo.yml", TWO_TODOS);
		start();

		// Cancelling leaves both create mode and Delete all Lines mode. The next chat text then
		// appears as ordinary chat, and Gamma is never created.
		String out = run("/todos", "click 45", "/todos cancel", "chat Gamma", "/todos", "click 0 right", "click 6", "/todos cancel", "chat hello");
		assertTrue(out.contains("[Steve] [TODO] You canceled the chat functions!\n<Steve> Gamma\n"));
		assertTrue(out.endsWith("[Steve] [TODO] You canceled the chat functions!\n<Steve> hello\n"));
		assertFalse(read("Todo.yml").contains("Gamma"));
		assertTrue(run("/todos").contains("'Alpha' [Created by: Alex | Created at: 1.2.2020 9:5 | Priority: High | Status: Finished | Description: | first | second]\n"));
	}
}
