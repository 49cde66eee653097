// Stand-in for the Bukkit server: an entity that can click in an inventory.
package org.bukkit.entity;

public interface HumanEntity extends Entity {
}
