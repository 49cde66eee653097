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
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class USSTest {
	@TempDir
	File dir;

	/** Starts the stand-in server in dir with USS loaded by its plugin.yml, Steve joins, the lines run. */
	private String run(String... lines) throws IOException {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so every println reaches the buffer before it is read back.
		Server server = new Server(dir, new PrintStream(printed, true, StandardCharsets.UTF_8));
		// The plug-in must already be compiled with its plugin.yml, or load throws IOException.
		server.load(new File("target/classes"));
		server.run("join");
		for (String line : lines) {
			server.run(line);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	private void writeConfig(String yaml) throws IOException {
		// A fresh temporary folder has no plug-in folder yet, so it is made before writing.
		new File(dir, "plugins/USS").mkdirs();
		Files.writeString(new File(dir, "plugins/USS/config.yml").toPath(), yaml);
	}

	@Test
	void enablesRegistersListenersAndSavesConfigAtDisable() throws IOException {
		String out = run("stop");
		assertTrue(out.contains("[USS] Loaded And Enabled!"));
		assertTrue(out.contains("sound BLAZE_BREATH to Steve"));
		assertTrue(out.contains("[USS] Disabled!"));
		assertEquals("Sounds-enabled: true\nTEST: false\n", Files.readString(new File(dir, "plugins/USS/config.yml").toPath()));
	}

	@Test
	void ussGivesThanksAndInformation() throws IOException {
		assertTrue(run("/uss").contains("to Steve: §b[§3USS§b] §9Thank you for downloading this plugin!\n"
				+ "to Steve: §9For more §bInformation §9go to:\nto Steve: §3http://plugin-site.example\n"));
		assertTrue(run("console uss").contains("to console: §b[§3USS§b] §9Thank you for downloading this plugin!\n"));
	}

	@Test
	void ussreloadRereadsSoundsEnabled() throws IOException {
		assertTrue(run("/ussreload").contains("§9Reload Complete!"));
		writeConfig("Sounds-enabled: false\nTEST: false\n");
		String out = run("/ussreload");
		assertTrue(out.contains("§cError: Sounds is not enabled!  Plugin has been disabled!"));
		assertFalse(out.contains("Reload Complete!"));
	}

	@Test
	void testSaysWhatTestIsSetTo() throws IOException {
		assertTrue(run("/test").contains("§cTest has failed! (Make sure that 'TEST' in the config is set to 'true')"));
		writeConfig("Sounds-enabled: true\nTEST: true\n");
		assertTrue(run("/test").contains("§aTest has worked!"));
	}

	@Test
	void eachActionPlaysItsOwnSound() throws IOException {
		// There are eight lines but nine sounds: BLAZE_BREATH comes first, as in the first test
		// with only stop, then one sound per line in order.
		String out = run("sneak", "teleport", "respawn", "egg", "shear", "interact RIGHT_CLICK_AIR", "bucket", "die");
		// A line such as "sound FIZZ to Steve at ..." gives its second word, FIZZ.
		List<String> sounds = Arrays.stream(out.split("\n")).filter(line -> line.startsWith("sound "))
				.map(line -> line.split(" ")[1]).toList();
		assertEquals(List.of("BLAZE_BREATH", "ANVIL_LAND", "CREEPER_HISS", "CHEST_OPEN", "EXPLODE", "CLICK", "DIG_GRASS",
				"FIZZ", "HORSE_SKELETON_DEATH"), sounds);
		assertTrue(out.contains("to Steve: §4§lYou died!"));
		assertTrue(out.contains("to Steve: §cTest is not enabled!"));
		writeConfig("TEST: true\n");
		// With no lines, only load and join run, so this checks that nothing on that path says
		// TEST is off once it is true.
		assertFalse(run().contains("Test is not enabled!"));
	}
}
