package de.telvivik.Todosystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;

import standin.StandInServer;

/**
 * Runs the plug-in in the stand-in server, in the tests' working folder target/test-server.
 */
public abstract class ServerTest {

	static final String YAML_SETTINGS = "MySQL:\n  ip: IP\nSettings:\n  MySQL:\n    activated: false\n";
	/** Alpha and Beta, in the form that TodoManager writes. */
	static final String TWO_TODOS = "Todos:\n- Alpha\n- Beta\ntodos:\n" + todo("Alpha", 5, "HIGH", "FINISHED") + todo("Beta", 14, "NO_PRIORITY", "PENDING");

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	protected StandInServer server;

	static String todo(String name, int color, String priority, String status) {
		return "  " + name + ":\n    ItemStack:\n      ==: org.bukkit.inventory.ItemStack\n      type: STAINED_CLAY\n      damage: " + color
				+ "\n      amount: 1\n    Creator: Alex\n    Status: " + status + "\n    Priority: " + priority
				+ "\n    Description:\n    - first\n    - second\n    createdat: 1.2.2020 9:5\n";
	}

	@Before
	public void cleanFolder() throws IOException {
		FileUtils.deleteDirectory(new File("plugins"));
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
	}

	static void write(String name, String text) throws IOException {
		new File("plugins/Todosystem").mkdirs();
		Files.write(new File("plugins/Todosystem", name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/Todosystem", name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Starts the server, or stops and starts it again; returns what it printed, stack traces included.
	 */
	protected String start() throws Exception {
		if (server != null) server.stop();
		bytes.reset();
		PrintStream out = new PrintStream(bytes, true, "UTF-8");
		System.setErr(out);
		server = new StandInServer(out);
		server.start();
		return output();
	}

	/**
	 * Hands each line to the server as its standard input would; returns what it printed.
	 */
	protected String run(String... lines) throws IOException {
		bytes.reset();
		for (String line : lines) server.handle(line);
		return output();
	}

	protected String output() throws IOException {
		return bytes.toString("UTF-8");
	}
}
