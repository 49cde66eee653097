// Stand-in for the Bukkit server: the sounds that the plug-ins play.
package org.bukkit;

public enum Sound {
	ANVIL_LAND, BLAZE_BREATH, CHEST_OPEN, CLICK, CREEPER_HISS, DIG_GRASS, EXPLODE, FIREWORK_BLAST, FIZZ,
	HORSE_SKELETON_DEATH, ITEM_BREAK, NOTE_PLING, ORB_PICKUP, SKELETON_DEATH
}
