// Stand-in of the Bukkit API (stubs/), not Bukkit itself: only the members that the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/**
	 * damage is the data value, e.g. the colour of stained clay.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	/**
	 * A copy: changes to it reach the item through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	/**
	 * The form in which a configuration file keeps the item; "==" marks it as one.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("==", "org.bukkit.inventory.ItemStack");
		map.put("type", type.name());
		map.put("damage", (int) durability);
		map.put("amount", amount);
		if (meta != null && meta.getDisplayName() != null) map.put("name", meta.getDisplayName());
		if (meta != null && meta.getLore() != null) map.put("lore", meta.getLore());
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> args) {
		ItemStack item = new ItemStack(Material.valueOf((String) args.get("type")), ((Number) args.get("amount")).intValue(),
				((Number) args.get("damage")).shortValue());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName((String) args.get("name"));
		meta.setLore((List<String>) args.get("lore"));
		item.setItemMeta(meta);
		return item;
	}
}
