// Stand-in for the Bukkit server: a stack of one item type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private Material type;
	private final int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
