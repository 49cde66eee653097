// Stand-in for the Bukkit server: a titled row of item slots.
package org.bukkit.inventory;

public class Inventory {
	final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public String getName() {
		return name;
	}
}
