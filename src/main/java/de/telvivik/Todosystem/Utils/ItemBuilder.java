/*
 * Builds an ItemStack fluently. Each constructor creates or wraps a stack and fetches its ItemMeta
 * once, the setters change that meta, and build writes it back and returns the same stack. Changes
 * reach the item only when build is called.
 */
package de.telvivik.Todosystem.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemBuilder(Material material) {
		this(material, 1);
	}

	public ItemBuilder(Material material, int amount) {
		this(new ItemStack(material, amount));
	}

	/**
	 * data is the item's data value, e.g. the colour of stained clay, glass and wool.
	 */
	public ItemBuilder(Material material, int amount, byte data) {
		this(new ItemStack(material, amount, data));
	}

	public ItemBuilder(ItemStack item) {
		this.item = item;
		// Bukkit's getItemMeta returns a copy, which is why build must call setItemMeta.
		this.meta = item.getItemMeta();
	}

	public ItemBuilder setName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder setLore(String... lore) {
		meta.setLore(Arrays.asList(lore));
		return this;
	}

	public ItemBuilder addLoreLine(String line) {
		// Copies the lore so the list returned by getLore is not changed in place. Missing lore
		// starts as an empty list.
		List<String> lore = meta.getLore() == null ? new ArrayList<String>() : new ArrayList<String>(meta.getLore());
		lore.add(line);
		meta.setLore(lore);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
