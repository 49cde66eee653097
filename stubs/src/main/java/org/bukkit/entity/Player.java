// Stand-in for the Bukkit server: the one player; what the player is sent and hears is printed.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements HumanEntity, CommandSender {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private Location location;
	private Inventory open;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private boolean op, playedBefore;

	public Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	/** Fires the join event; every later join has played before. */
	public void join() {
		server.getPluginManager().callEvent(new PlayerJoinEvent(this));
		playedBefore = true;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.print("to " + name + ": " + message);
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Server getServer() {
		return server;
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		server.print("sound " + sound + " to " + name + " at " + at + " (volume " + volume + ", pitch " + pitch + ")");
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		server.print(name + " opens " + inventory.getName());
	}

	public void closeInventory() {
		open = null;
		server.print(name + " closes the inventory");
	}

	public boolean performCommand(String line) {
		return server.dispatchCommand(this, line);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** Health 0 kills the player: the death event follows. */
	public void setHealth(double health) {
		// Accepts any value and fires the death event at once for 0 or below; Bukkit throws
		// IllegalArgumentException for health below 0 or above the maximum.
		this.health = health;
		if (health <= 0) {
			server.getPluginManager().callEvent(new PlayerDeathEvent(this));
		}
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	@Override
	public String toString() {
		return name + ": " + gameMode + ", health " + health + ", food " + foodLevel + "\neffects: " + effects.values()
				+ "\n" + inventory;
	}
}
