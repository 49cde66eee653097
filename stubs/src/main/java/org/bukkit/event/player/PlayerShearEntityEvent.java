// Stand-in for the Bukkit server: a player shears an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerShearEntityEvent extends PlayerEvent {
	public PlayerShearEntityEvent(Player player) {
		super(player);
	}
}
