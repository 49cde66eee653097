/*
 * The plugin's entry point. On enable it reads two config booleans into fields, creates the
 * listener so it registers itself, and logs. On disable it drops the listener reference and saves
 * the config. onCommand handles three command names; false for any other name lets Bukkit print
 * the usage.
 */
package me.fuji;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class USS extends JavaPlugin {
	
	Listeners listeners;
	boolean soundsEnabled = false;
	boolean test = false;
	
	public void onEnable() {
		// Without an explicit default, a missing key reads as false unless the config defaults
		// supply one.
		soundsEnabled = getConfig().getBoolean("Sounds-enabled");
		test = getConfig().getBoolean("TEST");
		listeners = new Listeners(this);
		getLogger().info(" ");
		getLogger().info(" ");
		getLogger().info("Loaded And Enabled!");
		getLogger().info(" ");
		getLogger().info(" ");
		
	}
	
	public void onDisable() {
		listeners = null;
		getLogger().info(" ");
		getLogger().info(" ");
		getLogger().info("Disabled!");
		getLogger().info(" ");
		getLogger().info(" ");
		
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("uss")) {
			sender.sendMessage("§b[§3USS§b] §9Thank you for downloading this plugin!");
			sender.sendMessage("§9For more §bInformation §9go to:");
			sender.sendMessage("§3http://plugin-site.example");
			return true;
		}else if(cmd.getName().equalsIgnoreCase("ussreload")) {
			sender.sendMessage("§bReloading...");
			// The config is reloaded from disk first, so the check below sees the file's current
			// value.
			reloadConfig();
			// With a default of true, an absent key counts as enabled and yields the completion
			// message.
			if(!getConfig().getBoolean("Sounds-enabled", true)) {
				sender.sendMessage("§cError: Sounds is not enabled!  Plugin has been disabled!");
			}else if(getConfig().getBoolean("Sounds-enabled", true)) {
				sender.sendMessage("§9Reload Complete!");
			}
			return true;
		}else if(cmd.getName().equalsIgnoreCase("test")) {
			sender.sendMessage("§bTesting...");
			// This check defaults to true while the join handler defaults to false, so a config
			// without TEST passes here yet still triggers the join warning.
			if(getConfig().getBoolean("TEST", true)) {
				sender.sendMessage("§aTest has worked!");
			}else {
				sender.sendMessage("§cTest has failed! (Make sure that 'TEST' in the config is set to 'true')");
			}
			return true;
		}
		return false;
	}

}
