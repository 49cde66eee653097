// Stand-in for the Bukkit server: a player's 36 storage slots (0 to 8 the hotbar) and 4 armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private final ItemStack[] armour = new ItemStack[4];
	private int held;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** Each stack goes into the first empty slot; what does not fit is dropped. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null) {
					items[slot] = stack;
					break;
				}
			}
		}
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	/** The stack in the selected hotbar slot, or AIR when that slot is empty. */
	public ItemStack getItemInHand() {
		return items[held] == null ? new ItemStack(Material.AIR) : items[held];
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("armour: " + Arrays.toString(armour));
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("\n").append("slot ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
