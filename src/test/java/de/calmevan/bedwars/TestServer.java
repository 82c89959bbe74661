package de.calmevan.bedwars;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;

/**
 * Runs the stand-in server in the tests' working directory (target/it), with the built plug-in jar
 * in plugins/, and types console lines into it as the README does.
 */
class TestServer {

	final List<String> out = new ArrayList<String>();
	final Server server;
	private final Main console;

	TestServer() throws IOException {
		File dir = new File("").getAbsoluteFile();
		assertTrue(dir.getPath().endsWith("target" + File.separator + "it"), "tests run in target/it, not " + dir);
		for (File f : dir.listFiles()) {
			FileUtils.forceDelete(f);
		}
		FileUtils.copyFile(new File(System.getProperty("plugin.jar")), new File("plugins/Bedwars.jar"));
		server = Main.start(out::add);
		console = new Main(server);
	}

	/** Runs the lines and returns what they printed, one line each. */
	String run(String... lines) {
		int from = out.size();
		for (String line : lines) {
			console.run(line);
		}
		return String.join("\n", out.subList(from, out.size()));
	}

	/** Ticks one at a time until the text is printed; returns what the ticks printed. */
	String tickUntil(String text, int maxTicks) {
		int from = out.size();
		for (int i = 0; i < maxTicks; i++) {
			String printed = run("tick");
			if (printed.contains(text)) {
				return String.join("\n", out.subList(from, out.size()));
			}
		}
		return fail("not printed within " + maxTicks + " ticks: " + text);
	}

	static YamlConfiguration yml(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Bedwars/" + path));
	}

	/**
	 * An op sets up the lobby in "world" and two teams in "arena": Rot spawns and shops at 0 70 0
	 * with a bronze spawner and its bed at 2 70 0, Blau at 100 70 0 with an iron spawner and its
	 * bed at 102 70 0, spectators at 50 90 0. The op then joins again, as players do.
	 */
	void setUpArena() {
		run("join Admin", "op Admin", "chat Admin /bw set Spawn Lobby", "world arena",
				"tp Admin arena 0 70 0", "chat Admin /bw set Spawn Rot", "chat Admin /bw set Shop Rot", "chat Admin /bw set Spawner Bronze",
				"tp Admin arena 100 70 0", "chat Admin /bw set Spawn Blau", "chat Admin /bw set Shop Blau", "chat Admin /bw set Spawner Eisen",
				"tp Admin arena 50 90 0", "chat Admin /bw set Spawn Spectator",
				"setblock arena 2 70 0 BED_BLOCK", "setblock arena 102 70 0 BED_BLOCK", "setblock arena 5 69 5 SANDSTONE",
				"quit Admin", "join Admin", "op Admin");
	}

	/** The arena, Admin and Bob online, /start, and ticks until the game has begun. */
	String startRound() {
		setUpArena();
		run("join Bob");
		return start();
	}

	/** Admin types /start; ticks until the game has begun. */
	String start() {
		run("chat Admin /start");
		return tickUntil("Das Spiel hat begonnen", 300);
	}
}
