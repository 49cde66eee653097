// Stand-in for the Bukkit server: a spawned firework; setting its meta launches it, which is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework implements Entity {
	private final Server server;
	private final Location location;
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Server server, Location location) {
		this.server = server;
		this.location = location;
	}

	public FireworkMeta getFireworkMeta() {
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
		server.print("firework at " + location + ": " + meta);
	}
}
