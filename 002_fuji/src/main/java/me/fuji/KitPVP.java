/*
 * Runs a kit-based PvP mode on a Bukkit server, with nine kits that players pick by command or
 * from a shared nine-slot chest menu. Menu clicks call performCommand, which re-enters onCommand,
 * so both routes take the same steps: reset clears items and effects, a scoreboard method puts the
 * player on a coloured team through console commands, and a kit method hands out armour, weapons,
 * potion effects and soup. Listeners turn soup into instant healing, replace death with a
 * ten-second spectator wait and a teleport, and block bed use and block breaking by non-ops. The
 * plugin config holds the respawn coordinates; onEnable writes them on first start, setrespawn
 * rewrites them, and the respawn task reads them when it runs.
 */
package me.fuji;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Serves as its own event listener, registered in onEnable, and as the command handler, since
 * JavaPlugin passes this plugin's commands to onCommand.
 */
public class KitPVP extends JavaPlugin implements Listener {

	/**
	 * One menu instance is created when the class loads and shared by every player;
	 * onInventoryClick recognises it only by comparing inventory titles with this one.
	 */
	public static Inventory kits = Bukkit.createInventory(null, 9, "§lKits Menu");
	ItemStack item;

	Location respawnLoc;
	double respawnLocX = 0;
	double respawnLocY = 0;
	double respawnLocZ = 0;
	
	/**
	 * Used only as the default value written for each per-kit config key on first start.
	 */
	boolean enabled = true;

	@Override
	public void onEnable(){
		// Registers this object, so every @EventHandler method below receives events from here on.
		getServer().getPluginManager().registerEvents(this, this);
		// Defaults are written only when the data folder does not exist yet, which is the first
		// start; saveConfig then creates the folder, so later starts take the else branch and only
		// reload.
		if(!getDataFolder().exists()){
			//defaults
			getConfig().options().copyDefaults(false);
			reloadConfig();
			// The respawn point starts at 0, 0, 0 and stays there until an op runs /mkitpvp
			// setrespawn.
			getConfig().set("respawnLocX", 0);
			getConfig().set("respawnLocY", 0);
			getConfig().set("respawnLocZ", 0);
			getConfig().set("UseEssentials", false);
			getConfig().set("StandardKit", enabled);
			getConfig().set("ArcherKit", enabled);
			getConfig().set("DefenderKit", enabled);
			getConfig().set("WizardKit", enabled);
			getConfig().set("BruteKit", enabled);
			getConfig().set("ScoutKit", enabled);
			getConfig().set("VillagerKit", enabled);
			getConfig().set("AxemanKit", enabled);
			getConfig().set("PrincessKit", enabled);
			// Writes config.yml to disk so the values above persist and the respawn task can read
			// them back with getInt.
			saveConfig();
		}else{
			reloadConfig();
		}
	}

	@Override
	public void onDisable() {

	}

	static {
		//Kits GUI
		kits.setItem(0, new ItemStack(Material.IRON_SWORD, 1));
		// Each icon's stack size is its slot index plus one, so the counts 1 to 9 number the kits
		// in menu order; onInventoryClick maps each icon's material back to a kit command.
		kits.setItem(1, new ItemStack(Material.BOW, 2));
		kits.setItem(2, new ItemStack(Material.DIAMOND_HELMET, 3));
		kits.setItem(3, new ItemStack(Material.ENDER_PEARL, 4));
		kits.setItem(4, new ItemStack(Material.DIAMOND_CHESTPLATE, 5));
		kits.setItem(5, new ItemStack(Material.STONE_SWORD, 6));
		kits.setItem(6, new ItemStack(Material.GOLD_NUGGET, 7));
		kits.setItem(7, new ItemStack(Material.IRON_AXE, 8));
		kits.setItem(8, new ItemStack(Material.WOOD_SWORD, 9));
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		ItemStack clicked = e.getCurrentItem();
		Inventory inventory = e.getInventory();
		// The title check uses the view's top inventory and the test below uses only the material,
		// so clicking a matching item anywhere in the open view, the player's own slots included,
		// also selects that kit. Clicks on empty slots give a null item and are ignored, and
		// clicks on other materials are not cancelled.
		if (clicked != null && inventory.getName().equals(kits.getName())) {
			if (clicked.getType() == Material.IRON_SWORD) {
				// Cancelling keeps the icon in the menu; the menu closes before the kit command
				// runs as the player, and that command goes through onCommand like one the player
				// typed.
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("standard");
			}
			if (clicked.getType() == Material.BOW) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("archer");
			}
			if (clicked.getType() == Material.DIAMOND_HELMET) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("defender");
			}
			if (clicked.getType() == Material.ENDER_PEARL) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("wizard");
			}
			if (clicked.getType() == Material.DIAMOND_CHESTPLATE) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("brute");
			}
			if (clicked.getType() == Material.STONE_SWORD) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("scout");
			}
			if (clicked.getType() == Material.GOLD_NUGGET) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("villager");
			}
			if (clicked.getType() == Material.IRON_AXE) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("axeman");
			}
			if (clicked.getType() == Material.WOOD_SWORD) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("princess");
			}
		}
	}

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){  
		// Whenever the damaging entity is a player, a break sound plays at the attacker's position
		// in their world; the victim can be any entity and the damage itself is left unchanged.
		final Entity damager = e.getDamager();  
		// Check if player hit another player  
		if (damager instanceof Player){  
			// Make sure it's a player  
			Player player = (Player) damager;  
			// Play a sound effect  
			player.getWorld().playSound(player.getLocation(), Sound.ITEM_BREAK, 100f, 2.0f);  
		}  
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// All four click actions count, so left or right clicking on air or on a block both use up
		// a held soup.
		if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) {
			// There is no health check, so soup is used up even at full health.
			if (event.getPlayer().getItemInHand().getType() == Material.MUSHROOM_SOUP) {
				// Amplifier 0 is Regeneration I, and 500 ticks last 25 seconds at the normal 20
				// ticks per second.
				event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 500, 0));
				event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.DIG_GRASS, 10f, 1f);
				event.getPlayer().setFoodLevel(20);
				// The held stack changes type in place, so the next click no longer matches soup,
				// and an empty bowl is left behind as with vanilla eating.
				event.getPlayer().getItemInHand().setType(Material.BOWL);
			}
		}
	}

	@EventHandler
	public void onPlayerDeath(final PlayerDeathEvent de){
		final Player p = de.getEntity();
		// Health is set back to full inside the death event before the player is switched to
		// spectator for the wait.
		p.setHealth(20);
		// Puts the dead player on a team called death; the next kit command moves them to their
		// kit's team, since a player can belong to only one team.
		de.getEntity().getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add death");
		de.getEntity().getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join death " + de.getEntity().getName());
		de.getEntity().playSound(de.getEntity().getLocation(), Sound.SKELETON_DEATH, 10f, 2f);
		p.setGameMode(GameMode.SPECTATOR);
		// Clears items, armour and listed effects so the player respawns with nothing and has to
		// pick a kit again.
		reset(p);
		
		// The location is taken now so that the firework one tick later goes off where the player
		// died, even if the spectator has moved by then.
		final Location loc = p.getLocation();

		p.getWorld().strikeLightningEffect(p.getLocation());

		// A delay of 1L runs the firework on the next tick; power 0 gives the shortest flight
		// before it bursts.
		Bukkit.getScheduler().scheduleSyncDelayedTask (this, new Runnable() {
			@Override
			public void run() {
				Firework f = p.getLocation().getWorld().spawn(loc, Firework.class);
				FireworkMeta fm = f.getFireworkMeta();
				fm.addEffect(FireworkEffect.builder().trail(true).with(FireworkEffect.Type.BURST).with(FireworkEffect.Type.BALL).with(FireworkEffect.Type.BALL_LARGE).withColor(Color.ORANGE).withColor(Color.RED).build());
				fm.setPower(0);
				f.setFireworkMeta(fm);
			}
		}, 1L);

		p.sendMessage("§cKitPvP> You have died. You will respawn in 10 seconds.");

		// 200 ticks is ten seconds at 20 ticks per second, the delay the message above promises.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				p.setGameMode(GameMode.ADVENTURE);
				p.sendMessage("§aKitPvP> You have respawned.");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10f, 23568);

				// The coordinates are read from the config when the task runs, so a setrespawn
				// done during the wait still applies; getInt matches the whole block numbers that
				// setrespawn stores.
				p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "tp " + p.getName() + " " + getConfig().getInt("respawnLocX") + " " + getConfig().getInt("respawnLocY") + " " + getConfig().getInt("respawnLocZ"));
			}
		}, 200L);
	}
	
	@EventHandler
	public void onPlayerBedEnter(PlayerBedEnterEvent e){
		// Cancelling the event stops the player from using the bed at all.
		e.setCancelled(true);
		e.getPlayer().sendMessage("§cKitPvP> You are not allowed to sleep in beds.");
		e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.EXPLODE, 10f, 1f);
	}

	@EventHandler
	public void blockBreak(BlockBreakEvent be){
		// Ops can break blocks; for everyone else each break is cancelled and a message is sent.
		if(!be.getPlayer().isOp()){
			be.getPlayer().sendMessage("§cKitPvP> You cannot break any blocks here.");
			be.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent pj){
		Player p = pj.getPlayer();
		//set up the kills scoreboard
		if(!pj.getPlayer().hasPlayedBefore()){
			// Creates the Kills objective with the totalKillCount criterion, which the server
			// increases on each kill, and shows it in the sidebar.
			pj.getPlayer().getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard objectives add Kills totalKillCount §a§lTop Kills");
			pj.getPlayer().getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard objectives setdisplay sidebar Kills");
			// A new player's score is set to 0 so their name shows on the sidebar before their
			// first kill.
			pj.getPlayer().getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard players set " + pj.getPlayer().getName() + " Kills 0");
		}

		// These two commands run on every join, so the objective and the sidebar display come back
		// if they were removed while the server was running.
		pj.getPlayer().getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard objectives add Kills totalKillCount §a§lTop Kills");
		pj.getPlayer().getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard objectives setdisplay sidebar Kills");

		pj.getPlayer().sendMessage("§aKitPvP> Welcome back, " + pj.getPlayer().getName() + ".  Don't forget to type /kits.");
		pj.getPlayer().playSound(p.getLocation(), Sound.FIREWORK_BLAST, 10f, 1f);
	}

	/**
	 * Handles commands by comparing cmd.getName() without regard to case. A true return means
	 * handled; a false return makes the server show the command's usage. For example, /kits abc
	 * matches no branch under kits, falls through to the kit checks and ends at the final false,
	 * while /kit abc returns true having done nothing.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, final String[] args) { 

		// Senders that are not players, such as the console, get a message and no further
		// handling, because every branch below casts the sender to Player.
		if (!(cs instanceof Player)) {
			cs.sendMessage("§7You can't type this command!  Sorry. :(");
			return true;
		}

		final Player p = (Player)cs;

		// Resets only the Kills score, not the player's inventory or kit.
		if(cmd.getName().equalsIgnoreCase("reset")){
			p.sendMessage("§aKitPvP> Resetting your kills...");
			// The objective is created again first, so setting the score works even if the
			// objective was removed.
			p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard objectives add Kills totalKillCount §a§lTop Kills");
			p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard objectives setdisplay sidebar Kills");
			p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard players set " + p.getName() + " Kills 0");
			p.getServer().broadcastMessage("§aKitPvP> " + p.getName() + " reset their score to zero.");
			return true;
		}

		if(cmd.getName().equalsIgnoreCase("mkitpvp")){
			if(args.length == 0){
				p.sendMessage("§e§lMedievalKitPVP");
				p.sendMessage(" ");
				p.sendMessage("§a§lKits:");
				p.sendMessage("§7§o/kits");
				p.sendMessage("§7§o/kit <kitname>");
			}else{
				// Reloads the config from disk with no op check, so an edited respawn point takes
				// effect without a restart.
				if(args[0].equalsIgnoreCase("reload")){
					reloadConfig();
					p.sendMessage("§aKitPvP> Reload complete!");
					return true;
				}else if(args[0].equalsIgnoreCase("setrespawn")){
					if(p.isOp()){
						reloadConfig();
						// Block coordinates store the respawn point as whole numbers, which the
						// respawn task reads back with getInt.
						getConfig().set("respawnLocX", p.getLocation().getBlockX());
						getConfig().set("respawnLocY", p.getLocation().getBlockY());
						getConfig().set("respawnLocZ", p.getLocation().getBlockZ());
						saveConfig();
						p.sendMessage("§aKitPvP> Respawn location was reloaded.");
					}else{
						p.sendMessage("§cKitPvP> You don't have permission for this command.");
					}
				}else if(args[0].equalsIgnoreCase("test")){
					// Simulates a death: the location is saved, the player is reset, and setting
					// health to 0 fires the usual death event, so onPlayerDeath runs as well and a
					// second firework follows here.
					final Location loc = p.getLocation();
					reset(p);
					p.setHealth(0);
					Bukkit.getScheduler().scheduleSyncDelayedTask (this, new Runnable() {
						@Override
						public void run() {
							Firework f = p.getLocation().getWorld().spawn(loc, Firework.class);
							FireworkMeta fm = f.getFireworkMeta();
							fm.addEffect(FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.STAR).with(FireworkEffect.Type.BALL).with(FireworkEffect.Type.BALL_LARGE).withColor(Color.ORANGE).withColor(Color.BLACK).withColor(Color.RED).build());
							fm.setPower(0);
							f.setFireworkMeta(fm);
						}
					}, 1L);
				}
			}
			// Every mkitpvp path returns true, including an unknown subcommand, so no usage text
			// is shown for it.
			return true;
		}

		if(cmd.getName().equalsIgnoreCase("kits")){
			if(args.length == 0){
				p.playSound(p.getLocation(), Sound.ITEM_BREAK, 10f, 2f);
				p.sendMessage("§cKitPvP> Please use /kits <gui/list>");
				p.sendMessage("§ccommand.kits.noArgs");
				return true;
			}else if(args[0].equalsIgnoreCase("gui")){
				p.sendMessage("§aKitPvP> Opening the kits GUI.");
				// Opens the shared static menu; its clicks are handled in onInventoryClick.
				p.openInventory(kits);
				return true;
			}else if(args[0].equalsIgnoreCase("list")){
				p.sendMessage("");
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10f, 2f);
				p.sendMessage("§a§lKits:");
				p.sendMessage("");
				p.sendMessage("§7/standard");
				p.sendMessage("§7/archer");
				p.sendMessage("§7/defender");
				p.sendMessage("§7/wizard");
				p.sendMessage("§7/brute");
				p.sendMessage("§7/scout");
				p.sendMessage("§7/villager");
				p.sendMessage("§7/axeman");
				p.sendMessage("§7/princess");
				return true;
			}
		} 

		// Every kit branch keeps the same order: reset first, so the kit does not pile on top of
		// old items and effects, then the team join, then the items and effects.
		if(cmd.getName().equalsIgnoreCase("standard")){
			reset(p);
			scoreboardStandard(p);
			standardKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("archer")){
			reset(p);
			scoreboardArcher(p);
			archerKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("defender")){
			reset(p);
			scoreboardDefender(p);
			defenderKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("wizard")){
			reset(p);
			scoreboardWizard(p);
			wizardKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("brute")){
			reset(p);
			scoreboardBrute(p);
			bruteKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("scout")){
			reset(p);
			scoreboardScout(p);
			scoutKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("villager")){
			reset(p);
			scoreboardVillager(p);
			villagerKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("axeman")){
			reset(p);
			scoreboardAxeman(p);
			axemanKit(p);
			return true;
		}else if(cmd.getName().equalsIgnoreCase("princess")){
			reset(p);
			scoreboardPrincess(p);
			princessKit(p);
			return true;
		}

		if(cmd.getName().equalsIgnoreCase("refill")){
			p.sendMessage("§aKitPvP> Your inventory has been refilled with soup.");
			// The map of leftovers from addItem is ignored, so soups that do not fit are silently
			// not given; soup stacks to one, so only empty main inventory slots take it.
			for(int i = 0; i < 40; i++){
				p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
			}
			return true;
		}
		else if(cmd.getName().equalsIgnoreCase("kit")){
			// With no arguments a usage hint is sent, and the branch still returns true.
			if(args.length == 0){
				p.playSound(p.getLocation(), Sound.ITEM_BREAK, 10f, 2f);
				p.sendMessage("§cKitPvP> Please try using /kit <kitname>");
				p.sendMessage("§ccommand.kit.noArgs");
			}else{
				// Mirrors the nine named kit commands; an unknown kit name does nothing and still
				// returns true.
				if(args[0].equalsIgnoreCase("standard")){
					reset(p);
					scoreboardStandard(p);
					standardKit(p);
				}else if(args[0].equalsIgnoreCase("archer")){
					reset(p);
					scoreboardArcher(p);
					archerKit(p);
				}else if(args[0].equalsIgnoreCase("defender")){
					reset(p);
					scoreboardDefender(p);
					defenderKit(p);
				}else if(args[0].equalsIgnoreCase("wizard")){
					reset(p);
					scoreboardWizard(p);
					wizardKit(p);
				}else if(args[0].equalsIgnoreCase("brute")){
					reset(p);
					scoreboardBrute(p);
					bruteKit(p);
				}else if(args[0].equalsIgnoreCase("scout")){
					reset(p);
					scoreboardScout(p);
					scoutKit(p);
				}else if(args[0].equalsIgnoreCase("axeman")){
					reset(p);
					scoreboardAxeman(p);
					axemanKit(p);
				}else if(args[0].equalsIgnoreCase("princess")){
					reset(p);
					scoreboardPrincess(p);
					princessKit(p);
				}else if(args[0].equalsIgnoreCase("villager")){
					reset(p);
					scoreboardVillager(p);
					villagerKit(p);
				}
			}
			return true;	
		}else{
			// Reached for any command name not handled above, including /kits with an unknown
			// argument.
			return false;
		}
	} 

	/**
	 * Each scoreboard method sends the same four console commands with its own team name and
	 * colour: hide command feedback, create the team, set its colour, and add the player. Running
	 * them again on each pick keeps the team present even if it was removed.
	 */
	private void scoreboardPrincess(Player p) {
		// Turning off sendCommandFeedback stops these console commands from showing in ops' chat;
		// the gamerule is set again on every call.
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Princess");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Princess color light_purple");
		// Joining this team takes the player out of any earlier team, including death, because a
		// player belongs to one team at a time.
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Princess " + p.getName());
		
	}

	/**
	 * Axeman team, coloured green.
	 */
	private void scoreboardAxeman(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Axeman");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Axeman color green");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Axeman " + p.getName());
		
	}

	/**
	 * Villager team, coloured blue.
	 */
	private void scoreboardVillager(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Villager");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Villager color blue");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Villager " + p.getName());
		
	}

	/**
	 * Scout team, coloured gold.
	 */
	private void scoreboardScout(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Scout");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Scout color gold");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Scout " + p.getName());
		
	}

	/**
	 * Brute team, coloured dark purple.
	 */
	private void scoreboardBrute(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Brute");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Brute color dark_purple");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Brute " + p.getName());
		
	}

	/**
	 * Wizard team, coloured dark red.
	 */
	private void scoreboardWizard(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Wizard");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Wizard color dark_red");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Wizard " + p.getName());
		
	}

	/**
	 * Defender team, coloured dark aqua.
	 */
	private void scoreboardDefender(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Defender");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Defender color dark_aqua");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Defender " + p.getName());
		
	}

	/**
	 * Archer team, coloured dark green.
	 */
	private void scoreboardArcher(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Archer");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Archer color dark_green");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Archer " + p.getName());
		
	}

	/**
	 * Standard team, coloured dark blue.
	 */
	private void scoreboardStandard(Player p) {
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "gamerule sendCommandFeedback false");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams add Standard");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams option Standard color dark_blue");
		p.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "scoreboard teams join Standard " + p.getName());
		
	}

	/**
	 * Each kit method sends a message, sets adventure mode, plays a sound, fills the four armour
	 * slots, adds weapons, then adds 40 soups; the caller must run reset first, because addItem
	 * only adds and never clears old items. The Villager kit has no potion effects.
	 */
	private void villagerKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Villager kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
		p.getInventory().addItem(new ItemStack(Material.IRON_AXE));
		// For example, after the two weapons take 2 of the 36 main inventory slots, 34 soups are
		// added and the other 6 are dropped from the leftovers.
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	private void princessKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Princess kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		// Amplifier 2 means level III; 100000 ticks is about 83 minutes, which keeps the effect
		// going through a normal session until reset or death removes it.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,100000,2));
		// Health Boost III adds 12 health points, which is six extra hearts.
		p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,100000,2));		
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().addItem(new ItemStack(Material.WOOD_SWORD));
		p.getInventory().addItem(new ItemStack(Material.CAKE));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	private void axemanKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Axeman kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		// Speed II together with Strength I, which is amplifier 0 of INCREASE_DAMAGE.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,100000,1));
		p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,100000,0));	
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		p.getInventory().addItem(new ItemStack(Material.IRON_AXE));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	private void scoutKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Scout kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,100000,2));
		p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,100000,0));
		p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	private void bruteKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Brute kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		// Slowness II offsets the full diamond armour.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,100000,1));
		p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	private void wizardKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Wizard kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,100000,1));
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
		p.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
		// A single stack of 10 ender pearls goes into one slot, so one less soup fits.
		p.getInventory().addItem(new ItemStack(Material.ENDER_PEARL, 10));
		p.getInventory().addItem(new ItemStack(Material.FIREWORK));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	private void defenderKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Defender kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		// Slowness II, the same penalty as the Brute kit.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,100000,1));
		p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	private void archerKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Archer kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,100000,0));
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,100000,1));
		p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		p.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
		p.getInventory().addItem(new ItemStack(Material.BOW));
		p.getInventory().addItem(new ItemStack(Material.ARROW, 64));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	/**
	 * The Standard kit has no potion effects: iron armour, an iron sword and soup.
	 */
	private void standardKit(Player p) {
		p.sendMessage("§aKitPvP> You were granted the Standard kit.");
		p.setGameMode(GameMode.ADVENTURE);
		p.playSound(p.getLocation(), Sound.NOTE_PLING, 10f, 2f);
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
		for(int i = 0; i < 40; i++){
			p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
		}
	}

	/**
	 * Returns a player to an empty state before a kit is given, before death handling, and in the
	 * test subcommand.
	 */
	private void reset(Player p){
		//reset Inventory
		p.getInventory().clear();
		// The armour slots are cleared one by one as well, so no kit armour remains after the
		// inventory is cleared.
		p.getInventory().setHelmet(null);
		p.getInventory().setBoots(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		//remove effects
		p.removePotionEffect(PotionEffectType.SPEED);
		p.removePotionEffect(PotionEffectType.SLOW);
		p.removePotionEffect(PotionEffectType.FAST_DIGGING);
		p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
		p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
		p.removePotionEffect(PotionEffectType.HEAL);
		p.removePotionEffect(PotionEffectType.HARM);
		p.removePotionEffect(PotionEffectType.JUMP);
		p.removePotionEffect(PotionEffectType.CONFUSION);
		p.removePotionEffect(PotionEffectType.REGENERATION);
		p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
		p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
		p.removePotionEffect(PotionEffectType.WATER_BREATHING);
		p.removePotionEffect(PotionEffectType.INVISIBILITY);
		p.removePotionEffect(PotionEffectType.BLINDNESS);
		p.removePotionEffect(PotionEffectType.NIGHT_VISION);
		p.removePotionEffect(PotionEffectType.HUNGER);
		p.removePotionEffect(PotionEffectType.WEAKNESS);
		p.removePotionEffect(PotionEffectType.POISON);
		p.removePotionEffect(PotionEffectType.WITHER);
		p.removePotionEffect(PotionEffectType.SATURATION);
		p.removePotionEffect(PotionEffectType.HEALTH_BOOST);
	}
}
