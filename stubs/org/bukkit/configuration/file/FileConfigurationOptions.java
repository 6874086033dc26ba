// Stand-in of the Bukkit API (stubs/), not Bukkit itself: only the members that the plug-in and the stand-in server call.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private String header;

	/**
	 * Nothing here sets defaults, so there are none to copy.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}

	public String header() {
		return header;
	}

	public FileConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
