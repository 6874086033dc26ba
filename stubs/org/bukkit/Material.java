// Stand-in of the Bukkit API (stubs/), not Bukkit itself: only the members that the plug-in and the stand-in server call.
package org.bukkit;

public enum Material {
	ARROW, BARRIER, GRASS, NAME_TAG, PAPER, STAINED_CLAY, STAINED_GLASS_PANE, TNT, WOOL
}
