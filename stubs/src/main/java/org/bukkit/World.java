// Stand-in for the Bukkit server: the one world; what happens in it is printed.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;

public class World {
	private final Server server;

	public World(Server server) {
		this.server = server;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("sound " + sound + " in the world at " + location + " (volume " + volume + ", pitch " + pitch + ")");
	}

	public void strikeLightningEffect(Location location) {
		server.print("lightning at " + location);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		return type.cast(new Firework(server, location));
	}
}
