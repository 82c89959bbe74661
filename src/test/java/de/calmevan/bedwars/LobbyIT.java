/*
 * Integration tests for the lobby phase: joins, the wait message, the lobby countdown, the hotbar
 * items, chat and the FairPlay achievement. Each test builds a TestServer, usually with
 * setUpArena, and checks player state and messages in the output of run. Several tests also switch
 * the state with /rl or start to show that the same action behaves differently outside the lobby.
 */
package de.calmevan.bedwars;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Jobs 9 to 15: joining, the wait message, the lobby countdown and the hotbar items. */
class LobbyIT {

	private static final String PREFIX = "§7[§bBedwars§7] ";

	@Test
	void joinInTheLobbyGivesItemsBoardAndTabList() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		String out = s.run("join Bob", "state Bob");
		assertTrue(out.contains("[Admin] §eBob §ahat nun das Spiel betreten!"), out);
		assertTrue(out.contains("[Bob] * teleported to world 0.5 64.0 0.5"), out);
		// The lobby hotbar holds the team selector in slot 0, achievements in slot 1 and the back
		// item in slot 8.
		assertTrue(out.contains("0: 1x BED \"§eTeam Selector\" | 1: 1x NETHER_STAR \"§aAchievements\" | 8: 1x MAGMA_CREAM \"§c➲Back\""), out);
		assertTrue(out.contains("[Bob] * board team: 0018Spieler, sidebar: §8§l« §6§l Blockgames.example §8§l» | §bBedwars 2"), out);
		assertTrue(out.contains("[Bob] * tab header:  §3Blockgames.example §aBedwars"), out);
		// With a limit of 2, Admin and Bob fill the server, so Carl's login is refused.
		s.run("maxplayers 2");
		assertTrue(s.run("join Carl").contains("[Carl] * login refused: " + PREFIX + "§cDer Server ist leider voll!"));
	}

	@Test
	void joinDuringTheGameIsASilentSpectator() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		String out = s.run("join Carl", "state Carl");
		assertFalse(out.contains("Carl §ahat nun das Spiel betreten"), out);
		assertTrue(out.contains("[Carl] * state: arena 50.0 90.0 0.0, SPECTATOR"), out);
	}

	@Test
	void joinDuringTheRestartGoesToTheLobbyWithTheBackItem() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		// After /rl, a join prints no join message, goes to the lobby spawn and gives only the
		// back item.
		s.run("chat Admin /rl");
		String out = s.run("join Dora", "state Dora");
		assertFalse(out.contains("Dora §ahat nun"), out);
		assertTrue(out.contains("[Dora] * teleported to world 0.5 64.0 0.5"), out);
		assertTrue(out.contains("(36 slots) | 8: 1x MAGMA_CREAM \"§c➲Back\""), out);
	}

	@Test
	void waitMessageEveryElevenSecondsUntilStart() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		// Admin alone leaves 3 players missing on the first tick.
		assertTrue(s.run("tick").contains("[Admin] " + PREFIX + "§cEs wird noch auf §e3 §cweitere Spieler gewartet"));
		s.run("join Bob");
		// 219 ticks pass without the message and it comes on the 220th: once every 220 ticks, or
		// 11 seconds at 20 ticks a second.
		assertFalse(s.run("tick 219").contains("gewartet"));
		assertTrue(s.run("tick").contains("§cEs wird noch auf §e2 §cweitere Spieler gewartet"));
		s.run("chat Admin /start");
		assertFalse(s.run("tick 220").contains("gewartet"));
	}

	@Test
	void lobbyCountdownStartsWithEnoughPlayersAndFillsTheTeams() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		// With auto-start at 2, Admin and Bob are enough. The countdown starts at level 60 with a
		// full bar and drops to 59 after 20 ticks.
		s.run("chat Admin /bw config PlayerSizeAutoStart 2", "join Bob");
		assertTrue(s.run("tick", "state Bob").contains("level 60, bar 1.0"));
		String out = s.run("tick 20", "state Bob");
		assertTrue(out.contains("level 59"), out);
		// When Bob leaves, the player count falls below 2 and the countdown resets to level 0 with
		// an empty bar.
		s.run("quit Bob", "tick 20");
		assertTrue(s.run("state Admin").contains("level 0, bar 0.0"));
		s.run("join Bob");
		assertTrue(s.run("tick 20").contains("§7Spiel startet in §e60 §7Sekunden"));
		// The limit of 1300 ticks covers the 60-second countdown of 1200 ticks. Players without a
		// team are placed at the start: Admin into Rot at 0 70 0 and Bob at 100 70 0.
		out = s.tickUntil("Das Spiel hat begonnen", 1300);
		assertTrue(out.contains("§7Spiel startet in §e5 §7Sekunden"), out);
		assertTrue(out.contains("[Admin] * teleported to arena 0.0 70.0 0.0"), out);
		assertTrue(out.contains("[Admin] " + PREFIX + "§aDu bist nun in Team §cRot"), out);
		assertTrue(out.contains("[Bob] * teleported to arena 100.0 70.0 0.0"), out);
	}

	@Test
	void teamSelectorJoinsFreeTeamsOnly() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("join Bob", "join Carl");
		String out = s.run("use Bob", "click Bob 0", "state Bob");
		assertTrue(out.contains("[Bob] * window \"§8Wähle dein Team:\" (9 slots) | 0: 1x WOOL:14 \"§cRot\""), out);
		assertTrue(out.contains("[Bob] " + PREFIX + "§aDu bist nun in Team §cRot"), out);
		assertTrue(out.contains("[Bob] * window closed"), out);
		assertTrue(out.contains("[Bob] * board team: 0000Rot"), out);
		// A later join builds the board again; Bob keeps his team on it.
		assertTrue(s.run("join Dora", "state Bob").contains("[Bob] * board team: 0000Rot"));
		// Carl sees Bob listed under Rot and cannot join a team that is taken. Once Bob moves to
		// slot 1, Rot is free for Carl.
		out = s.run("use Carl", "click Carl 0");
		assertTrue(out.contains("0: 1x WOOL:14 \"§cRot\" [§c- Bob]"), out);
		assertTrue(out.contains("[Carl] " + PREFIX + "§aDieses Team ist schon belegt"), out);
		assertTrue(s.run("use Bob", "click Bob 0").contains("§cDu bist bereits im Team §cRot"));
		s.run("use Bob", "click Bob 1");
		assertTrue(s.run("use Carl", "click Carl 0").contains("§aDu bist nun in Team §cRot"));
	}

	@Test
	void fairPlayIsGrantedOnceForGgAfterTheGame() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("join Bob", "slot Bob 1");
		assertTrue(s.run("use Bob").contains("[Bob] * window \"§8Achievements\" (27 slots) | 0: 1x INK_SACK:8 \"§cFairPlay\" [§7???]"));
		// In the lobby, gg grants nothing. After /rl, GG in any case grants it once and stores
		// true under Bob's UUID.
		assertFalse(s.run("chat Bob gg").contains("FairPlay"));
		s.run("chat Admin /rl");
		String out = s.run("chat Bob GG");
		assertTrue(out.contains("[Bob] §aDu hast das Achievement §f§lFairPlay §aerhalten!"), out);
		assertTrue(out.contains("[Bob] * sound LEVEL_UP"), out);
		assertTrue(TestServer.yml("Achievements/playerdata.yml").getBoolean("Playerdata." + s.server.getPlayer("Bob").getUniqueId() + ".FairPlay"));
		assertFalse(s.run("chat Bob gg").contains("FairPlay"));
		// A fresh achievements item shows the icon in its granted form, with its description.
		s.run("give Bob NETHER_STAR §aAchievements", "slot Bob 0");
		assertTrue(s.run("use Bob").contains("0: 1x INK_SACK:10 \"§aFairPlay\" [§7Schreibe GG in den Chat]"));
	}

	@Test
	void backItemConnectsToTheLobbyServerOrTeleportsEveryone() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("join Bob", "slot Bob 8");
		// With Bungeecord on, the back item sends a Connect message for the lobby server. With it
		// off, it teleports every player to the lobby spawn, even Admin in the arena.
		assertTrue(s.run("use Bob").contains("[Bob] * plugin message on BungeeCord: Connect Lobby-01"));
		s.run("chat Admin /bw config Bungeecord false", "tp Admin arena 9 70 9");
		String out = s.run("use Bob");
		assertTrue(out.contains("[Admin] * teleported to world 0.5 64.0 0.5"), out);
		assertTrue(out.contains("[Bob] * teleported to world 0.5 64.0 0.5"), out);
	}

	@Test
	void chatIsColouredInTheLobbyAndTeamOnlyInTheGame() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("join Bob", "use Bob", "click Bob 1");
		// Bob's text containing % arrives unchanged in his team colour, while Admin, who has no
		// team, chats in the default format.
		assertTrue(s.run("chat Bob hi 100%").contains("[Admin] §9Bob §8»§7 hi 100%"));
		assertTrue(s.run("chat Admin hallo").contains("[Bob] <Admin> hallo"));
		s.start();
		// In the game, plain chat reaches only the sender's team, while a message starting with @a
		// goes to everyone under a tag.
		String out = s.run("chat Bob geheim");
		assertTrue(out.contains("[Bob] §9Bob §8»§7 geheim"), out);
		assertFalse(out.contains("[Admin] §9Bob"), out);
		assertTrue(s.run("chat Bob @a hallo").contains("[Admin] §8[§7@a§8] §9Bob §8»§7 @a hallo"));
	}
}
