// Stand-in for the Bukkit server: anything in the world.
package org.bukkit.entity;

public interface Entity {
}
