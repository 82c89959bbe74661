/*
 * Integration tests for the admin side of the plugin: each test builds its own TestServer, drives
 * it with text commands through run, and checks the returned output and the YAML files written
 * under plugins/Bedwars. Output lines are tagged with the receiver in brackets, such as [Admin],
 * [Bob] or [Console], and matches include the § colour codes. A changed colour, space or word in a
 * plugin message therefore breaks these checks.
 */
package de.calmevan.bedwars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 8: enabling, disabling and the admin's /bw and /start. */
class AdminIT {

	/**
	 * Reply to a spawn command with no name or with a name that is not a valid target; Lila in the
	 * spawn test is such a rejected name.
	 */
	private static final String SPAWN_HELP = "§cBitte benutze §6/bw set Spawn §7<Lobby/Team> §c!";
	/**
	 * Reply to spawner commands with wrong arguments: an unknown type such as Diamant, a missing
	 * type, or a remove without an ID.
	 */
	private static final String SPAWNER_HELP = "§cBitte benutze §6/bw add/remove Spawner <Type> <ID> §c!";
	/**
	 * First line of the general admin help. It is the reply to an incomplete /bw set and to any
	 * /bw config call that cannot be applied.
	 */
	private static final String HELP = "[Admin] §8*-------§6BedwarsCommands§8-------*";

	@Test
	void enableCreatesConfigsAndSetsTheWorldsUp() throws Exception {
		// Building the server is enough to enable the plugin; the checks below read what enabling
		// printed and wrote.
		TestServer s = new TestServer();
		String out = String.join("\n", s.out);
		assertTrue(out.contains("[Console] §8*     §bBedwars1.0 §aaktiviert     §8*"), out);
		// The default auto-start size is 4, so with Bob as the only player the wait message asks
		// for 3 more.
		assertEquals(4, TestServer.yml("config.yml").getInt("PlayerSizeAutoStart"));
		assertEquals("&cTwitter: &7example_handle", TestServer.yml("Tablist.yml").getString("SocialNetwork1"));
		// Unset locations are stored as the string "null", not as a missing key, so a check must
		// compare against that string.
		assertEquals("null", TestServer.yml("locations/setSpawn.yml").getString("Lobby.World"));
		assertEquals("null", TestServer.yml("locations/setShop.yml").getString("Pink.World"));
		assertTrue(new File("plugins/Bedwars/locations/setSpawner.yml").exists());
		assertTrue(new File("backup").isDirectory());
		// Enabling turns off the daylight cycle, death messages and mob spawning, and clears the
		// storm, in the default world.
		World w = s.server.getWorld("world");
		assertEquals("false", w.getGameRuleValue("doDaylightCycle"));
		assertEquals("false", w.getGameRuleValue("showDeathMessages"));
		assertEquals("false", w.getGameRuleValue("doMobSpawning"));
		assertFalse(w.hasStorm());
		// The wait message and the lobby countdown run from the first tick.
		assertTrue(s.run("join Bob", "tick").contains("[Bob] §7[§bBedwars§7] §cEs wird noch auf §e3 §cweitere Spieler gewartet"));
	}

	@Test
	void disablePrintsTheBanner() throws Exception {
		assertTrue(new TestServer().run("stop").contains("[Console] §8*    §bBedwars1.0 §cdeaktiviert    §8*"));
	}

	@Test
	void setSpawnStoresThePositionForOpsOnly() throws Exception {
		TestServer s = new TestServer();
		// The tp arguments are world, x, y, z, yaw and pitch; the stored Grün entry must return x
		// 12.5, z -3 and yaw 90.
		s.run("join Admin", "op Admin", "tp Admin world 12.5 70 -3 90 10");
		assertTrue(s.run("chat Admin /bw set Spawn Grün").contains("§aDer Spawn für §2Grün §awurde erfolgreich gesetzt!"));
		YamlConfiguration spawn = TestServer.yml("locations/setSpawn.yml");
		assertEquals(12.5, spawn.getDouble("Grün.X"));
		assertEquals(-3, spawn.getDouble("Grün.Z"));
		assertEquals(90, spawn.getDouble("Grün.Yaw"));
		assertEquals("world", spawn.getString("Grün.World"));
		// A missing name and an unknown name both get SPAWN_HELP, while a bare /bw set falls back
		// to the general help.
		assertTrue(s.run("chat Admin /bw set Spawn").contains(SPAWN_HELP));
		assertTrue(s.run("chat Admin /bw set Spawn Lila").contains(SPAWN_HELP));
		assertTrue(s.run("chat Admin /bw set").contains(HELP));
		// Bob is not an op and is refused. The console is refused too, without an error, so Rot
		// keeps its "null" world.
		s.run("join Bob");
		assertTrue(s.run("chat Bob /bw set Spawn Rot").contains("[Bob] §7[§6System§7] §cKeine Rechte "));
		String out = s.run("bw set Spawn Rot");
		assertTrue(out.contains("[Console] §7[§6System§7] §cKeine Rechte "), out);
		assertFalse(out.contains("[Error]"), out);
		assertEquals("null", TestServer.yml("locations/setSpawn.yml").getString("Rot.World"));
	}

	@Test
	void setShopTakesOnlyTeams() throws Exception {
		TestServer s = new TestServer();
		s.run("join Admin", "op Admin", "tp Admin world 4 65 8");
		assertTrue(s.run("chat Admin /bw set Shop Türkis").contains("§aDer Shop für §bTürkis §awurde erfolgreich gesetzt!"));
		assertEquals(8, TestServer.yml("locations/setShop.yml").getDouble("Türkis.Z"));
		// Lobby is a valid spawn target but not a shop target, so no Lobby key appears in the shop
		// file at all.
		assertTrue(s.run("chat Admin /bw set Shop Lobby").contains("§cBitte benutze §6/bw set Shop §7<Team> §c!"));
		assertNull(TestServer.yml("locations/setShop.yml").get("Lobby"));
	}

	@Test
	void spawnersAreNumberedPerTypeAndRemovedById() throws Exception {
		TestServer s = new TestServer();
		s.run("join Admin", "op Admin", "tp Admin world 1 64 1");
		assertTrue(s.run("chat Admin /bw set Spawner Gold").contains("§aSpawner §e1 §afür §eGold §awurde erfolgreich gesetzt"));
		// Types are matched ignoring case, so gold continues Gold's numbering at 2, while Bronze
		// starts its own count at 1.
		assertTrue(s.run("chat Admin /bw set Spawner gold").contains("§aSpawner §e2 §afür §eGold"));
		assertTrue(s.run("chat Admin /bw set Spawner Bronze").contains("§aSpawner §e1 §afür §cBronze"));
		assertTrue(s.run("chat Admin /bw set Spawner Diamant").contains(SPAWNER_HELP));
		assertTrue(s.run("chat Admin /bw set Spawner").contains(SPAWNER_HELP));
		// The count is stored as amount under the lower-case type key.
		assertEquals(2, TestServer.yml("locations/setSpawner.yml").getInt("gold.amount"));

		// Removing ID 1 deletes only that entry and leaves ID 2 in place; a second removal of the
		// same ID reports it as absent.
		assertTrue(s.run("chat Admin /bw remove Spawner Gold 1").contains("§eGOLD-Spawner §amit ID §e1 §aerfolgreich entfernt"));
		YamlConfiguration spawner = TestServer.yml("locations/setSpawner.yml");
		assertNull(spawner.get("gold.1.world"));
		assertEquals("world", spawner.getString("gold.2.world"));
		assertTrue(s.run("chat Admin /bw remove Spawner Gold 1").contains("§eGOLD-Spawner §e1 §cexistiert nicht oder wurde schon entfernt"));
		assertTrue(s.run("chat Admin /bw remove Spawner Gold").contains(SPAWNER_HELP));
	}

	@Test
	void configWritesEachKeyAndHelpsOtherwise() throws Exception {
		TestServer s = new TestServer();
		s.run("join Admin", "op Admin");
		// Each pair holds a key and its new value. The loop writes all eleven, then checks that
		// each key reads back as the same string.
		String[][] settings = {{"NetworkName", "Netz"}, {"Bungeecord", "false"}, {"LobbyConnect", "Hub-2"}, {"BackItemOnStart", "false"},
				{"BackItemOnEnd", "false"}, {"Achievements", "false"}, {"BronzeDropTime", "7"}, {"EisenDropTime", "70"},
				{"GoldDropTime", "700"}, {"PlayerSizeAutoStart", "6"}, {"PlayerSizeCommandStart", "3"}};
		for (String[] setting : settings) {
			s.run("chat Admin /bw config " + setting[0] + " " + setting[1]);
		}
		YamlConfiguration cfg = TestServer.yml("config.yml");
		for (String[] setting : settings) {
			assertEquals(setting[1], cfg.getString(setting[0]), setting[0]);
		}
		// A bare /bw config lists the setting lines. An unknown key, a missing value or a
		// non-numeric drop time gets the general help instead.
		assertTrue(s.run("chat Admin /bw config").contains("[Admin]   §6/bw config PlayerSizeCommandStart §7<Size>"));
		assertTrue(s.run("chat Admin /bw config Farbe rot").contains(HELP));
		assertTrue(s.run("chat Admin /bw config NetworkName").contains(HELP));
		// The non-numeric value must not print the spawn-time confirmation or replace the 7 stored
		// earlier.
		String out = s.run("chat Admin /bw config BronzeDropTime schnell");
		assertTrue(out.contains(HELP), out);
		assertFalse(out.contains("Spawnzeit"), out);
		assertEquals(7, TestServer.yml("config.yml").getInt("BronzeDropTime"));
		// Only true or false is stored for a switch.
		s.run("chat Admin /bw config Bungeecord vielleicht");
		assertEquals("false", TestServer.yml("config.yml").getString("Bungeecord"));
	}

	@Test
	void startCutsTheCountdownToTenSeconds() throws Exception {
		TestServer s = new TestServer();
		// Admin alone is refused by /start. Carl is added only to show the refusal for non-ops and
		// then leaves; with Bob present, the same call starts the game.
		s.setUpArena();
		assertTrue(s.run("chat Admin /start").contains("§cEs werden noch mindestens §e3 §cSpieler benötigt"));
		s.run("join Bob", "join Carl");
		assertTrue(s.run("chat Carl /start").contains("[Carl] §7[§6System§7] §cKeine Rechte "));
		s.run("quit Carl");
		// An extra argument gets the usage line and leaves the countdown as it was, since the next
		// call still starts it.
		assertTrue(s.run("chat Admin /start jetzt").contains("§cBitte benutze §6/start §c!"));
		assertTrue(s.run("chat Admin /start").contains("[Admin] §7[§bBedwars§7] §aDas Spiel wird gestartet"));
		// After /start, the next tick announces 10 seconds, and a repeated /start gets its own
		// refusal.
		assertTrue(s.run("tick").contains("[Bob] §7[§bBedwars§7] §7Spiel startet in §e10 §7Sekunden"));
		assertTrue(s.run("chat Admin /start").contains("§cDie Wartezeit beträgt schon weniger als §610 §cSekunden"));
		// tickUntil advances ticks until the text appears, with 200 as the limit; once the game
		// runs, /start has a third refusal.
		s.tickUntil("Das Spiel hat begonnen", 200);
		assertTrue(s.run("chat Admin /start").contains("§cDas Spiel hat schon begonnen"));
	}
}
