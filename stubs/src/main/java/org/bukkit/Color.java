// Stand-in for the Bukkit server: firework colours.
package org.bukkit;

public enum Color {
	ORANGE, RED, BLACK
}
