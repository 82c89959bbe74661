/*
 * Integration tests for how a Bedwars round ends, each on a fresh TestServer driven by console
 * lines and checked against the printed output. Rounds are built with setUpArena and startRound.
 * Before a map reset is tested, the arena is saved and copied to backup/arena, and the reset loads
 * that copy back. The tests cover a win followed by the countdown, the reset, the BungeeCord send
 * to Lobby-01 and the plug-in's disable and re-enable. They also cover quits, /rl typed by a
 * player, and storing hologram positions.
 */
package de.calmevan.bedwars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Jobs 21 to 23, 30 and 33: the winner, the restart, the map reset, quitting and /rl. */
class RoundEndIT {

	/**
	 * Prefix of the plug-in's own messages, matched in front of the text so the assertion hits the
	 * whole message line.
	 */
	private static final String PREFIX = "§7[§bBedwars§7] ";

	@Test
	void winnerIsCelebratedAndTheServerRestartsThirtySecondsLater() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		s.run("save-all");
		// The copy must come after save-all so the backup holds the set-up arena with both beds;
		// the map reset later reloads the world from it.
		FileUtils.copyDirectory(new File("arena"), new File("backup/arena"));
		// With Blau's bed broken first, Bob's death to Admin is expected to end the round, with
		// Rot winning within 30 ticks.
		s.run("damage Admin 5", "break Admin 102 70 0", "die Bob Admin");
		String out = s.tickUntil("§aTeam §cRot §ahat gewonnen", 30);
		assertTrue(out.contains("[Bob] * teleported to world 0.5 64.0 0.5"), out);
		assertTrue(out.contains("[Server] firework at world 0.5 64.0 0.5: [BURST [RED] flicker trail] power 0"), out);
		out = s.run("tick 21", "state Admin", "state Bob");
		assertTrue(out.contains("[Admin] * state: world 0.5 64.0 0.5, SURVIVAL, health 20.0"), out);
		assertTrue(out.contains("[Bob] * state: world 0.5 64.0 0.5, SURVIVAL"), out);
		assertTrue(out.contains("[Bob] * inventory: held slot 0, (36 slots) | 8: 1x MAGMA_CREAM \"§c➲Back\""), out);
		// Counting from the win tick, 21 + 78 = 99 ticks show no 25-second notice and 2 more do,
		// so it comes 100 or 101 ticks (5 s at 20 ticks a second) after the win, leaving 25 of 30
		// seconds.
		assertFalse(s.run("tick 78").contains("§e25"));
		assertTrue(s.run("tick 2").contains("[Admin] " + PREFIX + "§cServer startet in §e25 §cSekunden neu"));
		// Over ticks 102 to 301 after the win, both the 15-second notice and the map reset appear.
		out = s.run("tick 200");
		assertTrue(out.contains("§cServer startet in §e15 §cSekunden neu"), out);
		assertTrue(out.contains("§aDie Map §earena §awurde erfolgreich zurueckgesetzt"), out);
		// Ticks 302 to 601: Bob is sent to the lobby server over BungeeCord.
		assertTrue(s.run("tick 300").contains("[Bob] * plugin message on BungeeCord: Connect Lobby-01"));
		// Ticks 602 to 701: the plug-in is disabled and enabled again without an error line.
		out = s.run("tick 100", "state Bob");
		assertTrue(out.contains("[Server] Disabling Bedwars"), out);
		assertTrue(out.contains("§bBedwars1.0 §aaktiviert"), out);
		assertFalse(out.contains("[Error]"), out);
		// Enabled again with players online, it resets them to the lobby with items and board.
		assertTrue(out.contains("[Bob] * inventory: held slot 0, (36 slots) | 0: 1x BED \"§eTeam Selector\""), out);
		assertTrue(out.contains("[Bob] * board team: 0018Spieler"), out);
	}

	@Test
	void mapResetLoadsTheBackupOfTheGameWorld() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("save-all");
		FileUtils.copyDirectory(new File("arena"), new File("backup/arena"));
		s.run("join Bob");
		s.start();
		// A block is placed and a bed broken after the backup was taken; a player's /rl ends the
		// round as in reloadByAPlayerEndsTheRoundInstead, so 201 ticks reach the reset.
		s.run("place Admin 3 70 3 SANDSTONE", "break Admin 102 70 0", "chat Admin /rl");
		String out = s.run("tick 201", "block arena 3 70 3", "block arena 102 70 0");
		assertTrue(out.contains("[Server] Unloaded world \"arena\""), out);
		assertTrue(out.contains("[Console] " + PREFIX + "§aDie Map §earena §awurde erfolgreich zurueckgesetzt"), out);
		assertTrue(out.contains("arena 3 70 3: AIR"), out);
		// Both changes are undone: the placed sandstone is gone and the broken bed is back, as
		// saved in backup/arena.
		assertTrue(out.contains("arena 102 70 0: BED_BLOCK"), out);
	}

	@Test
	void quitLeavesTheTeam() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		// Bob opens the team selector in slot 0 and clicks its first entry, Rot, the same click
		// that puts Admin into Rot after Bob has quit.
		s.run("join Bob", "use Bob", "click Bob 0");
		String out = s.run("quit Bob");
		assertTrue(out.contains("[Admin] §eBob §chat nun das Spiel verlassen!"), out);
		assertTrue(s.run("use Admin", "click Admin 0").contains("§aDu bist nun in Team §cRot"));
	}

	@Test
	void quitOfTheLastOpponentLeavesAWinner() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		assertTrue(s.run("quit Bob").contains("[Admin] " + PREFIX + "§aTeam §cRot §ahat gewonnen"));
	}

	@Test
	void quitOfTheLastPlayerInTheGameReloads() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		// One player is enough for /start, so Admin alone can begin a game.
		s.run("chat Admin /bw config PlayerSizeCommandStart 1");
		s.start();
		// With nobody else in the game, the quit disables the plug-in and kicks Admin, who is
		// still online during the quit event.
		String out = s.run("quit Admin");
		assertTrue(out.contains("[Server] Disabling Bedwars"), out);
		assertTrue(out.contains("[Admin] * kicked: " + PREFIX + "§cServer wurde gestoppt!"), out);
	}

	@Test
	void reloadByAPlayerEndsTheRoundInstead() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		String out = s.run("chat Admin /rl", "state Bob");
		// A player's /rl disables nothing; instead the round ends, Bob is sent to Lobby-01 and put
		// back at the lobby spawn.
		assertFalse(out.contains("Disabling"), out);
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDer Server wurde gestoppt"), out);
		assertTrue(out.contains("[Bob] * plugin message on BungeeCord: Connect Lobby-01"), out);
		assertTrue(out.contains("[Bob] * state: world 0.5 64.0 0.5, SURVIVAL"), out);
		// The countdown then runs as after a win, with the 25-second notice 101 ticks later.
		assertTrue(s.run("tick 101").contains("§cServer startet in §e25 §cSekunden neu"));
	}

	@Test
	void setHologramStoresThePositionUnderItsId() throws Exception {
		TestServer s = new TestServer();
		s.run("join Admin", "op Admin", "world arena", "tp Admin arena 12.5 70 -0.5 45 5");
		assertTrue(s.run("chat Admin /bw set Hologram 1").contains("[Admin] " + PREFIX + "§aDas Hologram §e1 §awurde erfolgreich gesetzt!"));
		s.run("tp Admin world 3 65 4");
		assertTrue(s.run("chat Admin /bw set Hologram 2").contains("§aDas Hologram §e2 §awurde erfolgreich gesetzt!"));
		YamlConfiguration cfg = TestServer.yml("locations/setHologram.yml");
		// X, Y and Z are stored as floored block coordinates: 12.5 gives 12 and -0.5 gives -1,
		// while yaw 45 and pitch 5 stay as given.
		assertEquals("12 70 -1 45.0 5.0 arena", cfg.getInt("1.X") + " " + cfg.getInt("1.Y") + " " + cfg.getInt("1.Z") + " "
				+ cfg.getDouble("1.Yaw") + " " + cfg.getDouble("1.Pitch") + " " + cfg.getString("1.World"));
		assertEquals("3 65 4 world", cfg.getInt("2.X") + " " + cfg.getInt("2.Y") + " " + cfg.getInt("2.Z") + " " + cfg.getString("2.World"));
		// Without an id, the command only shows the help header.
		assertTrue(s.run("chat Admin /bw set Hologram").contains("[Admin] §8*-------§6BedwarsCommands§8-------*"));
		s.run("join Bob");
		// Bob is not op, so he is refused and nothing is stored under 3.
		assertTrue(s.run("chat Bob /bw set Hologram 3").contains("[Bob] §7[§6System§7] §cKeine Rechte "));
		assertNull(TestServer.yml("locations/setHologram.yml").get("3"));
	}
}
