package de.telvivik.Todosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Against the MariaDB on this machine, with the database and user that .ci/run creates.
 */
public class MySQLTest extends ServerTest {

	private Connection db;

	@Before
	public void emptyDatabase() throws Exception {
		// The user and password must match those in Settings.yml below.
		db = DriverManager.getConnection("jdbc:mysql://localhost/todosystem", "todo", "todo");
		// Dropping the table makes each test start without it, so start has to create it.
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS Todos");
		write("Settings.yml", "MySQL:\n  ip: localhost\n  database: todosystem\n  name: todo\n  password: todo\nSettings:\n  MySQL:\n    activated: true\n");
	}

	@After
	public void closeDatabase() throws SQLException {
		db.close();
	}

	private List<String> rows() throws SQLException {
		List<String> rows = new ArrayList<String>();
		// createdat and creatorUUID are not read, so the varying time is never compared.
		ResultSet rs = db.createStatement().executeQuery("SELECT TODO, priority, status, description, creatorname, itemstack FROM Todos");
		while (rs.next()) {
			rows.add(rs.getString(1) + "," + rs.getString(2) + "," + rs.getString(3) + "," + rs.getString(4) + "," + rs.getString(5) + "," + rs.getString(6));
		}
		return rows;
	}

	@Test
	public void startCreatesTheTableAndLoadsItsTodos() throws Exception {
		assertTrue(start().contains("[console] [TODO] Connection to the database was successful.\n"));
		PreparedStatement insert = db.prepareStatement("INSERT INTO Todos VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		String[] row = {"Alpha", "HIGH", "WAIT", "first@second", "Alex", "uuid", "STAINED_CLAY:10", "1.2.2020 9:5"};
		for (int i = 0; i < row.length; i++) insert.setString(i + 1, row[i]);
		insert.executeUpdate();

		assertTrue(start().contains("I have found 1 TODOS."));
		// The stored HIGH and WAIT are shown as High and "Wait for Meating", and "first@second" as
		// two lines.
		assertTrue(run("/todos").contains("[Steve]   0 STAINED_CLAY:10 'Alpha' [Created by: Alex | Created at: 1.2.2020 9:5 | Priority: High | Status: Wait for Meating | Description: | first | second]\n"));
	}

	@Test
	public void everyChangeIsInTheTableAndShownAfterARestart() throws Exception {
		start();
		run("/todos", "click 45", "chat Alpha", "/todos", "click 45", "chat Beta", "/todos", "click 45", "chat Gamma");
		// After a status click the overview reopens, so "click 0" selects Alpha again before
		// setting priority at slot 11.
		run("/todos", "click 0", "click 7", "click 0", "click 11", "click 0 right", "click 2", "chat third");
		// Beta's lines are replaced by "only", then slot 2 (Gamma) is deleted at slot 18.
		run("/todos", "click 1 right", "click 6", "chat only", "/todos", "click 2", "click 18");

		List<String> rows = rows();
		// Alpha's new line is appended to the two default lines, and its clay shows the Finished
		// status.
		assertEquals("Alpha,HIGH,FINISHED,No description was found!@add a new Line.@third,Steve,STAINED_CLAY:5", rows.get(0));
		assertEquals("Beta,NO_PRIORITY,PENDING,only,Steve,STAINED_CLAY:14", rows.get(1));
		assertEquals(2, rows.size());

		start();
		String out = run("/todos");
		assertTrue(out.contains("'All todos (2)'\n[Steve]   0 STAINED_CLAY:5 'Alpha' [Created by: Steve | Created at: "));
		assertTrue(out.contains(" | Priority: High | Status: Finished | Description: | No description was found! | add a new Line. | third]\n"));
		assertTrue(out.contains(" | Priority: No Priority | Status: Pending | Description: | only]\n[Steve]   36 "));
	}
}
