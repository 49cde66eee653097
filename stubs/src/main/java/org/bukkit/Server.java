// Stand-in for the Bukkit server: the host. It loads plug-ins by their plugin.yml, routes commands and
// events, runs the scheduler, and reads console lines (see README.md). Its one player is Steve.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final World world = new World(this);
	private final Player player = new Player(this, "Steve", new Location(world, 0, 0, 0));
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();

	/** A server whose data lives under folder and which prints to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		// Replaces any earlier server, so a test can start several; Bukkit instead throws
		// UnsupportedOperationException once a server is set.
		Bukkit.setServer(this);
	}

	/** Starts with the plug-in jars (or classes folders) given, Steve joins, then console lines are read. */
	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		for (String plugin : args) {
			server.load(new File(plugin));
		}
		server.run("join");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line);
		}
		server.run("stop");
	}

	/** Loads the plug-in by its plugin.yml, gives it its data folder plugins/NAME and its commands, and enables it. */
	public void load(File path) throws IOException {
		URLClassLoader loader = new URLClassLoader(new URL[] { path.toURI().toURL() }, Server.class.getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new IOException("no plugin.yml in " + path);
		}
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		String name = String.valueOf(yml.get("name"));
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException("cannot create the main class of " + name, e);
		}
		plugin.init(this, name, new File(folder, "plugins/" + name), loader.findResource("config.yml"));
		if (yml.get("commands") instanceof Map<?, ?> listed) {
			for (Object command : listed.keySet()) {
				commands.put(command.toString().toLowerCase(), plugin);
			}
		}
		plugins.put(name, plugin);
		print("Enabling " + name);
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			report(e);
		}
	}

	/** Does what one console line says. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "" -> { }
				case "console" -> dispatchCommand(console, line.trim().substring("console".length()));
				case "join" -> player.join();
				case "sneak" -> call(new PlayerToggleSneakEvent(player));
				case "teleport" -> call(new PlayerTeleportEvent(player));
				case "respawn" -> call(new PlayerRespawnEvent(player));
				case "egg" -> call(new PlayerEggThrowEvent(player));
				case "shear" -> call(new PlayerShearEntityEvent(player));
				case "bucket" -> call(new PlayerBucketFillEvent(player));
				case "bed" -> call(new PlayerBedEnterEvent(player));
				case "break" -> call(new BlockBreakEvent(player));
				case "hit" -> call(new EntityDamageByEntityEvent(player));
				case "interact" -> call(new PlayerInteractEvent(player, Action.valueOf(words[1])));
				case "click" -> {
					if (player.getOpenInventory() == null) {
						print(player.getName() + " has no inventory open");
					} else {
						call(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[1])));
					}
				}
				case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[1]));
				case "move" -> player.setLocation(new Location(world, Double.parseDouble(words[1]),
						Double.parseDouble(words[2]), Double.parseDouble(words[3])));
				case "die" -> player.setHealth(0);
				case "op", "deop" -> player.setOp(words[0].equals("op"));
				case "wait" -> scheduler.tick(Long.parseLong(words[1]));
				case "inv" -> print(player.toString());
				case "stop" -> plugins.forEach((name, plugin) -> {
					print("Disabling " + name);
					try {
						plugin.onDisable();
					} catch (RuntimeException e) {
						report(e);
					}
				});
				default -> {
					if (words[0].startsWith("/")) {
						dispatchCommand(player, line.trim().substring(1));
					} else {
						print("unknown line: " + line);
					}
				}
			}
		} catch (RuntimeException e) {
			report(e);
		}
	}

	private void call(Event event) {
		pluginManager.callEvent(event);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Hands the command to the plug-in that lists it; the sender gets the usage when that returns false.
	 * A command that no plug-in lists is printed as its sender ran it.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String name = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(name);
		// An unlisted command is only printed as "NAME ran: LINE" and gives false; Bukkit would
		// run a vanilla command such as tp or scoreboard, or tell the sender it is unknown.
		if (plugin == null) {
			print((sender instanceof Player p ? p.getName() : "console") + " ran: " + line.trim());
			return false;
		}
		try {
			// On false, the sender gets just "/name"; Bukkit sends the usage text from plugin.yml
			// when one is given, with <command> replaced by the label.
			if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + name);
			}
		} catch (RuntimeException e) {
			report(e);
		}
		return true;
	}

	/**
	 * Only prints the message and returns nothing; Bukkit sends it to every online player and the
	 * console, and returns how many got it.
	 */
	public void broadcastMessage(String message) {
		print("broadcast: " + message);
	}

	public void print(String text) {
		out.println(text);
	}

	/** An exception thrown by a plug-in is printed and the server goes on. */
	public void report(Throwable thrown) {
		print("error: " + thrown);
	}
}
