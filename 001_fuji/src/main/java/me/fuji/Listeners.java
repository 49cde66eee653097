/*
 * Plays a fixed sound to a player, at the player's own location, when that player joins, toggles
 * sneaking, teleports, respawns, throws an egg, shears an entity, interacts, dies or fills a
 * bucket. Creating the object registers every handler with the plugin manager, and it keeps the
 * plugin so the join handler can read its config. Apart from the join warning and the death
 * message, each handler only picks a sound, a volume (third argument) and a pitch (fourth).
 */
package me.fuji;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class Listeners implements Listener {

	USS configGetter;

	/**
	 * Registration happens here, so building this object is all that is needed to start receiving
	 * events.
	 */
	public Listeners(USS plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		configGetter = plugin;
	}

	@EventHandler
	public void blank(PlayerJoinEvent pje) {
		Player player = pje.getPlayer();
		// The volume of 10000 here is much larger than the 10 used in the other handlers, and a
		// pitch of 2 is the top of Bukkit's 0.5 to 2 range.
		pje.getPlayer().playSound(pje.getPlayer().getLocation(), Sound.BLAZE_BREATH, 10000, 2);
		// With the default of false, a config without the TEST key also gets the warning.
		if(!configGetter.getConfig().getBoolean("TEST", false)) {
			player.sendMessage("§cTest is not enabled!");
		}

	}

	@EventHandler
	public void blank(PlayerToggleSneakEvent ptse) {
		Player player = ptse.getPlayer();
		player.playSound(player.getLocation(), Sound.ANVIL_LAND, 10, 2);
	}

	@EventHandler
	public void blank(PlayerTeleportEvent pte) {
		pte.getPlayer().playSound(pte.getPlayer().getLocation(), Sound.CREEPER_HISS, 10, 2);
	}

	@EventHandler
	public void blank(PlayerRespawnEvent pre) {
		pre.getPlayer().playSound(pre.getPlayer().getLocation(), Sound.CHEST_OPEN, 10, 1);
	}
	@EventHandler
	public void blank(PlayerEggThrowEvent pete) {
		pete.getPlayer().playSound(pete.getPlayer().getLocation(), Sound.EXPLODE, 10, 1);
	}

	@EventHandler
	public void blank(PlayerShearEntityEvent psee) {
		psee.getPlayer().playSound(psee.getPlayer().getLocation(), Sound.CLICK, 10, 2);
	}

	@EventHandler
	public void blank(PlayerInteractEvent pie) {
		pie.getPlayer().playSound(pie.getPlayer().getLocation(), Sound.DIG_GRASS, 10, 2);
	}
	@EventHandler
	public void blank(PlayerDeathEvent pde) {
		// The death event's getEntity returns the Player, so it can be used directly for both the
		// sound and the message.
		pde.getEntity().playSound(pde.getEntity().getLocation(), Sound.HORSE_SKELETON_DEATH, 10, 1);
		pde.getEntity().sendMessage("§4§lYou died!");
	}
	@EventHandler
	public void blank(PlayerBucketFillEvent pbfe) {
		pbfe.getPlayer().playSound(pbfe.getPlayer().getLocation(), Sound.FIZZ, 10, 1);
	}
	
}
