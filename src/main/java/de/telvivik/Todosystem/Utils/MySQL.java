package de.telvivik.Todosystem.Utils;

import de.telvivik.Todosystem.Utils.Extras.Priority;
import de.telvivik.Todosystem.Utils.Extras.Status;
import de.telvivik.Todosystem.main.Todosystem;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * One row of the table Todos per todo. Status and priority are kept as Methods writes them as text,
 * the description lines joined with "@", the item as material and data value, e.g. "STAINED_CLAY:14".
 * Without a connection the static calls do nothing and return empty.
 */
public class MySQL {

	/**
	 * Shared by all instances. A later constructor call replaces it.
	 */
	private static Connection con;

	/**
	 * ip may carry a port ("host:3306"); throws when no connection can be made.
	 */
	public MySQL(String ip, String database, String name, String password) throws SQLException {
		con = DriverManager.getConnection("jdbc:mysql://" + ip + "/" + database, name, password);
	}

	public void update(String sql) throws SQLException {
		// Unlike the static helpers, this runs raw SQL text and lets SQLException reach the
		// caller.
		con.createStatement().executeUpdate(sql);
	}

	public static void close() {
		// Without a connection there is nothing to close.
		if (con == null) return;
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts the row with the defaults that TodoManager.createIdea stores.
	 */
	public static void createTodo(String todoname) {
		Calendar kal1 = new GregorianCalendar();
		// MONTH is zero-based, hence the +1, and no field is zero-padded. For example, 1 February
		// 2020 at 09:05 becomes "1.2.2020 9:5".
		String time = kal1.get(Calendar.DAY_OF_MONTH)+"."+(kal1.get(Calendar.MONTH)+1)+"."+kal1.get(Calendar.YEAR)+" "+kal1.get(Calendar.HOUR_OF_DAY)+":"+kal1.get(Calendar.MINUTE);
		// The six values bind in order to the six listed columns. The description default holds
		// two lines joined by "@".
		execute("INSERT INTO Todos (TODO, priority, status, description, itemstack, createdat) VALUES (?, ?, ?, ?, ?, ?)", todoname,
				Todosystem.getInstance().getMethods().changePrioritytoString(Priority.NO_PRIORITY),
				Todosystem.getInstance().getMethods().changeStatustoString(Status.PENDING),
				"No description was found!@add a new Line.", "STAINED_CLAY:14", time);
	}

	public static void deleteTodo(String todoname) {
		execute("DELETE FROM Todos WHERE TODO = ?", todoname);
	}

	public static void setcreatorname(String todoname, String playername) {
		set(todoname, "creatorname", playername);
	}

	public static void setcreatorUUID(String todoname, String uuid) {
		set(todoname, "creatorUUID", uuid);
	}

	public static void setStatus(String todoname, Status status) {
		set(todoname, "status", Todosystem.getInstance().getMethods().changeStatustoString(status));
	}

	public static void setPriority(String todoname, Priority priority) {
		set(todoname, "priority", Todosystem.getInstance().getMethods().changePrioritytoString(priority));
	}

	public static void setItemstack(String todoname, ItemStack itemStack) {
		set(todoname, "itemstack", itemStack.getType()+":"+itemStack.getDurability());
	}

	public static void setDescription(String todoname, List<String> description) {
		set(todoname, "description", String.join("@", description));
	}

	public static List<String> getList() {
		List<String> list = new ArrayList<String>();
		if (con == null) return list;
		// There is no ORDER BY, so the order is whatever the database returns.
		try (ResultSet rs = con.createStatement().executeQuery("SELECT TODO FROM Todos")) {
			while (rs.next()) list.add(rs.getString("TODO"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<String> getDescription(String todoname) {
		String description = get(todoname, "description");
		// Wrapping in an ArrayList gives callers a list they can add to, since Arrays.asList is
		// fixed-size. A missing row gives an empty list.
		return description == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(description.split("@")));
	}

	public static String getStatus(String todoname) {
		return get(todoname, "status");
	}

	public static String getPriority(String todoname) {
		return get(todoname, "priority");
	}

	public static String getcreatorname(String todoname) {
		return get(todoname, "creatorname");
	}

	public static String getcreatedtime(String todoname) {
		return get(todoname, "createdat");
	}

	public static ItemStack getItemstack(String todoname) {
		// "STAINED_CLAY:14" splits into the material name and the data value 14. parseByte accepts
		// only -128 to 127.
		String[] item = get(todoname, "itemstack").split(":");
		return new ItemBuilder(Material.valueOf(item[0]), 1, Byte.parseByte(item[1])).build();
	}

	private static void set(String todoname, String column, String value) {
		execute("UPDATE Todos SET " + column + " = ? WHERE TODO = ?", value, todoname);
	}

	private static void execute(String sql, String... values) {
		if (con == null) return;
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			// JDBC parameters are 1-based, hence i + 1.
			for (int i = 0; i < values.length; i++) ps.setString(i + 1, values[i]);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static String get(String todoname, String column) {
		if (con == null) return null;
		try (PreparedStatement ps = con.prepareStatement("SELECT " + column + " FROM Todos WHERE TODO = ?")) {
			ps.setString(1, todoname);
			ResultSet rs = ps.executeQuery();
			// Only the first matching row is read. No row gives null, and closing the statement
			// also closes the ResultSet.
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
