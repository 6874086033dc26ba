/*
 * Holds the colour-coded prefix put before the plugin's messages.
 */
package de.telvivik.Todosystem.main;

public class Data {

	public static String prefix = "§8[§aTODO§8] ";
}
