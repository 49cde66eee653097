// Stand-in for the Bukkit server: game modes; a player joins in SURVIVAL.
package org.bukkit;

public enum GameMode {
	SURVIVAL, ADVENTURE, SPECTATOR
}
