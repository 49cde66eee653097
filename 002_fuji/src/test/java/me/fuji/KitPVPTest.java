package me.fuji;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Firework;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KitPVPTest {
	/**
	 * Kit names in order; lower-cased, they are the commands /standard to /princess and the /kit
	 * arguments.
	 */
	static final String[] KITS = { "Standard", "Archer", "Defender", "Wizard", "Brute", "Scout", "Villager", "Axeman", "Princess" };

	@TempDir
	File dir;
	Server server;
	ByteArrayOutputStream printed;
	/**
	 * Byte offset into printed, up to which then has already returned output.
	 */
	int seen;

	/** Starts the stand-in server in dir with KitPVP loaded by its plugin.yml, Steve joins, the lines run. */
	private String run(String... lines) throws IOException {
		printed = new ByteArrayOutputStream();
		// A new buffer starts at offset zero.
		seen = 0;
		server = new Server(dir, new PrintStream(printed, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		server.run("join");
		return then(lines);
	}

	/** Runs more lines on the same server; returns what was printed since the last call. */
	private String then(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		// The offsets are bytes, but seen always falls after a whole println, so a two-byte UTF-8
		// character such as § is never cut.
		String out = new String(printed.toByteArray(), seen, printed.size() - seen, StandardCharsets.UTF_8);
		seen = printed.size();
		return out;
	}

	private Path config() {
		return new File(dir, "plugins/MedievalKitPVP/config.yml").toPath();
	}

	@Test
	void firstStartWritesDefaultsAndLaterStartsKeepTheFile() throws IOException {
		run();
		assertEquals("respawnLocX: 0\nrespawnLocY: 0\nrespawnLocZ: 0\nUseEssentials: false\nStandardKit: true\n"
				+ "ArcherKit: true\nDefenderKit: true\nWizardKit: true\nBruteKit: true\nScoutKit: true\n"
				+ "VillagerKit: true\nAxemanKit: true\nPrincessKit: true\n", Files.readString(config()));
		// The file holds only the respawn keys, so a later start must neither rewrite it nor add
		// the missing defaults.
		Files.writeString(config(), "respawnLocX: 5\nrespawnLocY: 6\nrespawnLocZ: 7\n");
		// Two hundred ticks after the death, the plug-in has the console teleport Steve to the
		// configured block.
		assertTrue(run("die", "wait 200").contains("console ran: tp Steve 5 6 7"));
		assertEquals("respawnLocX: 5\nrespawnLocY: 6\nrespawnLocZ: 7\n", Files.readString(config()));
	}

	@Test
	void joinSetsUpKillsAndScoresNewPlayersOnly() throws IOException {
		String first = run();
		assertTrue(first.contains("console ran: scoreboard objectives add Kills totalKillCount §a§lTop Kills\n"
				+ "console ran: scoreboard objectives setdisplay sidebar Kills\nconsole ran: scoreboard players set Steve Kills 0"));
		assertTrue(first.contains("to Steve: §aKitPvP> Welcome back, Steve.  Don't forget to type /kits."));
		assertTrue(first.contains("sound FIREWORK_BLAST to Steve"));
		// This is a second join on the same server, so hasPlayedBefore is now true: the display is
		// set again but the score is not reset.
		String again = then("join");
		assertTrue(again.contains("setdisplay sidebar Kills"));
		assertFalse(again.contains("players set"));
	}

	@Test
	void kitsGivesUsageListOrMenu() throws IOException {
		String usage = run("/kits");
		assertTrue(usage.contains("sound ITEM_BREAK to Steve"));
		assertTrue(usage.contains("to Steve: §cKitPvP> Please use /kits <gui/list>\nto Steve: §ccommand.kits.noArgs"));
		String list = then("/kits list");
		for (String kit : KITS) {
			assertTrue(list.contains("to Steve: §7/" + kit.toLowerCase() + "\n"));
		}
		assertTrue(then("/kits gui").contains("Steve opens §lKits Menu"));
	}

	@Test
	void menuClickIsCancelledClosesTheMenuAndGivesTheKit() throws IOException {
		// click 1 picks Archer, the second entry in KITS, and inv then prints the player.
		String out = run("/kits gui", "click 1", "inv");
		assertTrue(out.contains("Steve closes the inventory"));
		assertTrue(out.contains("InventoryClickEvent cancelled"));
		assertTrue(out.contains("granted the Archer kit."));
		assertTrue(out.contains("slot 1: BOW x1\nslot 2: ARROW x64\n"));
		assertTrue(out.contains("effects: [JUMP 100000 ticks amplifier 1, SPEED 100000 ticks amplifier 0]"));
	}

	@Test
	void eachKitReplacesTheLastOne() throws IOException {
		run();
		for (String kit : KITS) {
			String out = then("/" + kit.toLowerCase());
			assertTrue(out.contains("console ran: scoreboard teams join " + kit + " Steve"), kit);
			assertTrue(out.contains("to Steve: §aKitPvP> You were granted the " + kit + " kit."), kit);
			assertTrue(then("/kit " + kit.toLowerCase()).contains("granted the " + kit + " kit."), kit);
		}
		// Archer, then wizard: the wizard output must hold no bow or arrow, so granting a kit
		// clears the last one.
		String wizard = then("/archer", "/kit wizard", "inv");
		assertTrue(wizard.contains("effects: [SPEED 100000 ticks amplifier 1]\n"
				+ "armour: [LEATHER_HELMET x1, CHAINMAIL_CHESTPLATE x1, CHAINMAIL_LEGGINGS x1, LEATHER_BOOTS x1]\n"
				+ "slot 0: STONE_SWORD x1\nslot 1: ENDER_PEARL x10\nslot 2: FIREWORK x1\nslot 3: MUSHROOM_SOUP x1"));
		assertFalse(wizard.contains("BOW"));
		assertFalse(wizard.contains("ARROW"));
		assertTrue(wizard.contains("Steve: ADVENTURE"));
		assertTrue(then("/kit").contains("to Steve: §cKitPvP> Please try using /kit <kitname>\nto Steve: §ccommand.kit.noArgs"));
	}

	@Test
	void refillFillsFreeSlotsWithSoup() throws IOException {
		String out = run("/refill", "inv");
		assertTrue(out.contains("Your inventory has been refilled with soup."));
		// Counts by splitting: pieces minus one gives 36 soups. split drops trailing empty
		// strings, which would miscount if the output ended with the word, but here it ends with a
		// newline.
		assertEquals(36, out.split("MUSHROOM_SOUP").length - 1);
	}

	@Test
	void resetZeroesKillsWithoutUsage() throws IOException {
		String out = run("/reset");
		assertTrue(out.contains("console ran: scoreboard players set Steve Kills 0"));
		assertTrue(out.contains("broadcast: §aKitPvP> Steve reset their score to zero."));
		// No "/reset" line to Steve means onCommand returned true, since the stub sends "/name"
		// only on false.
		assertFalse(out.contains("to Steve: /reset"));
	}

	@Test
	void mkitpvpInformsReloadsAndSetsRespawnForOperators() throws IOException {
		assertTrue(run("/mkitpvp").contains("to Steve: §e§lMedievalKitPVP"));
		// Steve is not yet an operator, so setrespawn is refused.
		assertTrue(then("move 10.7 64 -3.2", "/mkitpvp setrespawn").contains("You don't have permission for this command."));
		assertTrue(then("op", "/mkitpvp setrespawn").contains("Respawn location was reloaded."));
		// Block coordinates are floored: 10.7 gives 10, 64 stays 64, and -3.2 gives -4, not -3.
		assertTrue(Files.readString(config()).contains("respawnLocX: 10\nrespawnLocY: 64\nrespawnLocZ: -4\n"));
		// Respawn comes 200 ticks after the death: there is no teleport at 199, and it happens on
		// tick 200.
		assertFalse(then("die", "wait 199").contains("tp Steve"));
		assertTrue(then("wait 1").contains("console ran: tp Steve 10 64 -4"));
		Files.writeString(config(), "respawnLocX: 1\nrespawnLocY: 2\nrespawnLocZ: 3\n");
		// After the file is rewritten, reload makes the next respawn use 1 2 3 without a restart.
		assertTrue(then("/mkitpvp reload", "die", "wait 200").contains("console ran: tp Steve 1 2 3"));
		// wait 1 lets the firework come, a tick after the death as in the death test; Steve still
		// stands at 10.7 64 -3.2, printed unfloored.
		String test = then("/standard", "/mkitpvp test", "wait 1", "inv");
		assertTrue(test.contains("You have died."));
		assertTrue(test.contains("firework at 10.7 64.0 -3.2: power 0, effects [BALL_LARGE [ORANGE, BLACK, RED] trail flicker]"));
		assertFalse(test.contains("slot 0"));
	}

	@Test
	void soupHealsOnClicksOnly() throws IOException {
		// Slot 1 of the standard kit holds soup, and a PHYSICAL interaction must not use it.
		String physical = run("/standard", "hold 1", "interact PHYSICAL", "inv");
		assertTrue(physical.contains("effects: []"));
		assertTrue(physical.contains("slot 1: MUSHROOM_SOUP x1"));
		// A click uses it: regeneration for 500 ticks, full food, and a bowl left in the slot.
		String click = then("interact LEFT_CLICK_BLOCK", "inv");
		assertTrue(click.contains("effects: [REGENERATION 500 ticks amplifier 0]"));
		assertTrue(click.contains("food 20"));
		assertTrue(click.contains("slot 1: BOWL x1"));
	}

	@Test
	void deathSpectatesThenRespawnsAfter200Ticks() throws IOException {
		// Steve dies as Archer at 1 2 3: he joins the death team, lightning strikes there, and he
		// turns spectator with his inventory, armour and effects cleared.
		String death = run("/archer", "move 1 2 3", "die", "inv");
		assertTrue(death.contains("console ran: scoreboard teams join death Steve"));
		assertTrue(death.contains("lightning at 1.0 2.0 3.0"));
		assertTrue(death.contains("to Steve: §cKitPvP> You have died. You will respawn in 10 seconds."));
		assertTrue(death.contains("Steve: SPECTATOR, health 20.0, food 20\neffects: []\narmour: [null, null, null, null]\n"));
		assertFalse(death.contains("slot "));
		// The firework follows one tick after the death.
		assertTrue(then("wait 1").contains("firework at 1.0 2.0 3.0: power 0, effects [BALL_LARGE [ORANGE, RED] trail]"));
		// 199 more ticks make 200 in all: the respawn message, a teleport to the default 0 0 0,
		// and adventure mode.
		String respawn = then("wait 199", "inv");
		assertTrue(respawn.contains("to Steve: §aKitPvP> You have respawned.\nsound ORB_PICKUP to Steve"));
		assertTrue(respawn.contains("console ran: tp Steve 0 0 0"));
		assertTrue(respawn.contains("Steve: ADVENTURE"));
	}

	@Test
	void onlyPlayersHittingPlaySound() throws IOException {
		assertTrue(run("hit").contains("sound ITEM_BREAK in the world"));
		// A firework as the damager, fired straight through the plug-in manager, must give no
		// sound.
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Firework(server, new Location(null, 0, 0, 0))));
		assertFalse(then().contains("sound"));
	}

	@Test
	void bedsAreRefused() throws IOException {
		String out = run("bed");
		assertTrue(out.contains("PlayerBedEnterEvent cancelled"));
		assertTrue(out.contains("to Steve: §cKitPvP> You are not allowed to sleep in beds.\nsound EXPLODE to Steve"));
	}

	@Test
	void onlyOperatorsBreakBlocks() throws IOException {
		String out = run("break");
		assertTrue(out.contains("You cannot break any blocks here."));
		assertTrue(out.contains("BlockBreakEvent cancelled"));
		// An operator breaks blocks freely and is told nothing, so the whole output is empty.
		assertEquals("", then("op", "break"));
	}

	@Test
	void consoleCannotTypeTheCommands() throws IOException {
		run();
		// The console gets one refusal message only, and no menu is opened.
		assertEquals("to console: §7You can't type this command!  Sorry. :(\n", then("console kits gui"));
		assertTrue(then("console standard").contains("You can't type this command!"));
	}
}
