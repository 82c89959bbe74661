/*
 * Integration tests for a running round: after setUpArena or startRound and start, they send
 * commands through run and read entities, blocks, player state and messages from the output. Most
 * tests compare the plugin's behaviour in the lobby with its behaviour once the state is GAME.
 * Timings are driven tick by tick, so counts such as drops, clock seconds and countdown levels
 * depend on the exact number of ticks passed.
 */
package de.calmevan.bedwars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

/** Jobs 16 to 20, 24 to 29, 31 and 32: the running game. */
class GameIT {

	private static final String PREFIX = "§7[§bBedwars§7] ";

	/**
	 * Counts the times part occurs without overlap. Pattern.quote stops the dots and other
	 * characters in part from acting as regex, and the limit -1 keeps trailing empty pieces; for
	 * example "a|b|" split on "|" gives 3 pieces, so 2 matches.
	 */
	private static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	/** The seconds on the sidebar's "Zeit" line. */
	private static int time(String state) {
		// Takes the first MM:SS after "Zeit:"; for example 01:05 gives 65 seconds. A missing match
		// fails with the whole state as message.
		Matcher m = Pattern.compile("§eZeit: (\\d\\d):(\\d\\d)").matcher(state);
		assertTrue(m.find(), state);
		return Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
	}

	@Test
	void gameStartClearsTheWorldAndPlacesTheShops() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		World arena = s.server.getWorld("arena");
		// A zombie spawned before the start must be gone afterwards, because the start clears the
		// arena.
		arena.spawnCreature(new Location(arena, 7, 70, 7), EntityType.ZOMBIE);
		// Admin and Bob pick teams through the selector in slots 0 and 1, so two shops are placed
		// at the two team bases.
		s.run("join Bob", "use Admin", "click Admin 0", "use Bob", "click Bob 1");
		// The start stops the lobby countdown alone; other tasks go on.
		java.util.concurrent.atomic.AtomicInteger runs = new java.util.concurrent.atomic.AtomicInteger();
		// This task is registered under the Bedwars plugin, so cancelling all of the plugin's
		// tasks would stop it. It must gain exactly 10 runs over the 10 ticks below.
		s.server.getScheduler().scheduleSyncRepeatingTask(s.server.getPluginManager().getPlugin("Bedwars"), runs::incrementAndGet, 1, 1);
		s.start();
		int before = runs.get();
		// Auto-save is switched off for the arena during the game.
		assertFalse(arena.isAutoSave());
		String out = s.run("entities arena", "state Bob");
		assertFalse(out.contains("ZOMBIE"), out);
		assertTrue(out.contains("arena: VILLAGER \"Shop\" at arena 0.0 70.0 0.0"), out);
		assertTrue(out.contains("arena: VILLAGER \"Shop\" at arena 100.0 70.0 0.0"), out);
		// Right after the start, the sidebar clock reads 00:00.
		assertTrue(out.contains("sidebar: §8§l« §6§l Blockgames.example §8§l» | §eZeit: 00:00 10"), out);
		// The spawners' first drops lie until the item reset 10 ticks after the start.
		assertTrue(s.run("tick 9", "entities arena").contains("DROPPED_ITEM"));
		assertFalse(s.run("tick", "entities arena").contains("DROPPED_ITEM"));
		assertEquals(before + 10, runs.get());
	}

	@Test
	void spawnersDropTheirItemEveryDropTime() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		// With a bronze drop time of 20, two spawners are added at x 10 and x 20, then ID 1 is
		// removed.
		s.run("chat Admin /bw config BronzeDropTime 20", "tp Admin arena 10 70 0", "chat Admin /bw set Spawner Bronze",
				"tp Admin arena 20 70 0", "chat Admin /bw set Spawner Bronze", "chat Admin /bw remove Spawner Bronze 1");
		s.run("join Bob");
		s.start();
		String out = s.run("tick 190", "entities arena");
		// Bronze 1 was removed; 2 and 3 after it go on dropping.
		assertFalse(out.contains("CLAY_BRICK \"§cBronze\" at arena 0.0 70.0 0.0"), out);
		// Over 190 ticks each remaining spawner leaves 9 bronze items. This fits drops every 20
		// ticks, with the first one cleared by the item reset.
		assertEquals(9, count(out, "DROPPED_ITEM 1x CLAY_BRICK \"§cBronze\" at arena 10.0 70.0 0.0"), out);
		assertEquals(9, count(out, "DROPPED_ITEM 1x CLAY_BRICK \"§cBronze\" at arena 20.0 70.0 0.0"), out);
		assertFalse(out.contains("[Error]"), out);
		// No iron has dropped by tick 190, but one lies at 100 70 0 by tick 201.
		assertFalse(out.contains("IRON_INGOT"), out);
		assertTrue(s.run("tick 11", "entities arena").contains("DROPPED_ITEM 1x IRON_INGOT \"§7Eisen\" at arena 100.0 70.0 0.0"));
	}

	@Test
	void buildingFollowsTheState() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("join Bob");
		// In the lobby a survival player cannot place blocks, but in creative Admin can place and
		// break.
		assertTrue(s.run("place Bob 1 64 1 SANDSTONE").contains("placing SANDSTONE refused"));
		s.run("gamemode Admin creative");
		assertTrue(s.run("place Admin 1 64 1 SANDSTONE", "break Admin 1 64 1").contains("[Admin] * broke SANDSTONE"));
		s.run("gamemode Admin survival");
		s.start();
		// During the game, a block a player has placed can be broken. The map block at 5 69 5 is
		// refused with a message unless Admin is in creative.
		assertTrue(s.run("place Admin 3 70 3 SANDSTONE", "break Admin 3 70 3").contains("[Admin] * broke SANDSTONE"));
		String out = s.run("break Admin 5 69 5");
		assertTrue(out.contains("[Admin] " + PREFIX + "§cDieser Block gehört zur Map"), out);
		assertTrue(out.contains("breaking SANDSTONE refused"), out);
		s.run("gamemode Admin creative");
		assertTrue(s.run("break Admin 5 69 5").contains("[Admin] * broke SANDSTONE"));
	}

	@Test
	void bedsOfOtherTeamsBreakAndEndTheirRespawn() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		// In the started round, Admin's own bed is at 2 70 0 and Blau's bed is at 102 70 0.
		String out = s.run("break Admin 2 70 0");
		assertTrue(out.contains("§cDu kannst dein eigenes Bett nicht abbauen!"), out);
		assertTrue(s.run("block arena 2 70 0").contains("BED_BLOCK"));
		out = s.run("break Admin 102 70 0", "state Bob");
		assertTrue(out.contains("[Bob] " + PREFIX + "§4Das Bett von Team §9Blau §4wurde von §cAdmin §4zerstört"), out);
		assertTrue(out.contains("[Bob] * sound WITHER_DEATH"), out);
		// Blau's sidebar line switches from ✔ to ✘ and keeps its player count of 1.
		assertTrue(out.contains("§c✘§9Blau 1"), out);
		assertTrue(s.run("block arena 102 70 0").contains("AIR"));
	}

	@Test
	void sidebarClockKeepsItsPaceAfterABed() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		s.run("tick 40", "break Admin 102 70 0");
		int before = time(s.run("state Admin"));
		// The clock must gain 5 seconds over 100 ticks after a bed breaks: one second per 20
		// ticks, no faster.
		assertEquals(before + 5, time(s.run("tick 100", "state Admin")));
	}

	@Test
	void deathRespawnsWithABedAndEliminatesWithout() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		// Bob carries 5 iron but drops no items and no experience, and the default "slain" death
		// message is not shown.
		String out = s.run("give Bob IRON_INGOT 5", "die Bob Admin");
		assertTrue(out.contains("[Admin] " + PREFIX + "§9Bob §7wurde von §cAdmin §7getötet"), out);
		assertTrue(out.contains("[Admin] " + PREFIX + "§eDu hast §9Bob §egetötet"), out);
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDu wurdest von §cAdmin §cgetötet"), out);
		assertTrue(out.contains("[Admin] * sound LEVEL_UP"), out);
		assertTrue(out.contains("[Bob] * teleported to arena 100.0 70.0 0.0"), out);
		assertTrue(out.contains("[Bob] * died; 0 drops, 0 exp dropped"), out);
		assertFalse(out.contains("slain"), out);
		// With Blau's bed gone, Bob's next death is final. His team is out and he becomes a
		// spectator at 50 90 0, keeping his blue display name.
		out = s.run("break Admin 102 70 0", "die Bob", "state Bob");
		assertTrue(out.contains("[Admin] " + PREFIX + "§9Bob §7ist gestorben"), out);
		assertTrue(out.contains("[Admin] " + PREFIX + "§4Team §9Blau §4ist ausgeschieden!"), out);
		assertTrue(out.contains("[Bob] * state: arena 50.0 90.0 0.0, SPECTATOR"), out);
		assertTrue(out.contains("display name §9Bob"), out);
	}

	@Test
	void itemsDropOnlyInTheGame() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("join Bob");
		// In the lobby dropping is refused, and the team selector bed stays in Bob's hand.
		assertTrue(s.run("drop Bob").contains("drop refused, 1x BED \"§eTeam Selector\" stays in hand"));
		s.start();
		assertTrue(s.run("give Bob SANDSTONE 3", "drop Bob").contains("[Bob] * dropped 3x SANDSTONE"));
	}

	@Test
	void shopOpensEachCategoryAsTradeWindow() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		// The main shop window has 27 slots filled with black panes. Category icons start at slot
		// 9, so the loop clicks slots 9 to 17 for the nine titles.
		String shop = s.run("villager Admin");
		assertTrue(shop.contains("[Admin] * window \"§8Shop\" (27 slots) | 0: 1x STAINED_GLASS_PANE:15 \"§0\""), shop);
		assertTrue(shop.contains("14: 1x COOKED_BEEF \"§cNahrung\" [§7Alles für den Magen]"), shop);
		String[] titles = {"Blöcke", "Rüstung", "Spitzhacken", "Schwerter", "Bögen", "Nahrung", "Kisten", "Tränke", "Special"};
		// Each entry is a fragment of the matching category's trade list, written as cost ->
		// result.
		String[] offers = {"| 1x CLAY_BRICK \"§cBronze\" -> 2x SANDSTONE | 7x CLAY_BRICK \"§cBronze\" -> 1x ENDER_STONE | ", "1x CLAY_BRICK \"§cBronze\" -> 1x LEATHER_HELMET \"Lederhelm\" {PROTECTION_ENVIRONMENTAL=1} colour RED",
				"4x CLAY_BRICK \"§cBronze\" -> 1x WOOD_PICKAXE", "8x CLAY_BRICK \"§cBronze\" -> 1x STICK", "3x GOLD_INGOT \"§eGold\" -> 1x BOW",
				"2x CLAY_BRICK \"§cBronze\" -> 1x COOKED_BEEF", "3x IRON_INGOT \"§7Eisen\" -> 1x CHEST", "3x IRON_INGOT \"§7Eisen\" -> 1x POTION:8197 \"§dHeal Lvl1\"",
				"3x GOLD_INGOT \"§eGold\" -> 1x BLAZE_ROD \"§6Rettungsplattform\""};
		for (int i = 0; i < titles.length; i++) {
			String out = s.run("villager Admin", "click Admin " + (9 + i));
			assertTrue(out.contains("[Admin] * trade window \"§8" + titles[i] + "\" | "), out);
			assertTrue(out.contains(offers[i]), out);
		}
		s.run("tp Bob arena 99 70 1");
		// Bob is on Blau and gets his armour in blue, where Admin's is red.
		assertTrue(s.run("villager Bob", "click Bob 10").contains("LEATHER_BOOTS \"Lederschuhe\" {PROTECTION_ENVIRONMENTAL=1} colour BLUE"));
		// Every offer can be bought again while the cost lasts; without it the trade is refused.
		s.run("give Admin CLAY_BRICK 3 §cBronze", "villager Admin", "click Admin 9");
		// Three bronze buy three sandstone trades into slots 0 to 2, with no lock on the offer. A
		// fourth trade is refused and the inventory does not change.
		String out = s.run("trade Admin 1", "trade Admin 1", "trade Admin 1", "state Admin");
		assertEquals(3, count(out, "[Admin] * traded 1x CLAY_BRICK \"§cBronze\" for 2x SANDSTONE"), out);
		assertTrue(out.contains("(36 slots) | 0: 2x SANDSTONE | 1: 2x SANDSTONE | 2: 2x SANDSTONE\n"), out);
		out = s.run("trade Admin 1", "state Admin");
		assertTrue(out.contains("[Admin] * trade of offer 1 refused"), out);
		assertTrue(out.contains("(36 slots) | 0: 2x SANDSTONE | 1: 2x SANDSTONE | 2: 2x SANDSTONE\n"), out);
	}

	@Test
	void teleporterCountsDownAndCanBeAborted() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		s.run("tp Admin arena 30 70 30", "give Admin SULPHUR 2 §6Teleporter");
		// Level 8 with a full bar marks the start of an 8-second countdown. The 160 ticks that
		// follow are those 8 seconds, after which Admin stands at his base with one of his two
		// teleporters used.
		assertTrue(s.run("use Admin", "tick", "state Admin").contains("level 8, bar 1.0"));
		String out = s.run("tick 160", "state Admin");
		assertTrue(out.contains("[Admin] * teleported to arena 0.0 70.0 0.0"), out);
		assertTrue(out.contains("0: 1x SULPHUR \"§6Teleporter\""), out);

		// Using the item again during the countdown aborts it and clears both level and bar.
		s.run("use Admin", "tick 21");
		assertTrue(s.run("use Admin", "state Admin").contains("level 0, bar 0.0"));
		s.run("use Admin", "tick");
		// Moving during the countdown cancels it with an anvil sound. Even the small move from 30
		// 73 30 to 30.5 70 30.5 cancels it and keeps the item.
		out = s.run("move Admin 2 70 0", "tick 200", "state Admin");
		assertTrue(out.contains("[Admin] * sound ANVIL_BREAK"), out);
		assertFalse(out.contains("teleported"), out);
		s.run("tp Admin arena 30 73 30", "use Admin", "tick");
		out = s.run("move Admin 30.5 70 30.5", "tick 200", "state Admin");
		assertFalse(out.contains("teleported"), out);
		assertTrue(out.contains("0: 1x SULPHUR \"§6Teleporter\""), out);

		// Countdowns of two players overlap; Admin's abort leaves Bob's running.
		s.run("tp Admin arena 30 70 30", "tp Bob arena 40 70 40", "give Bob SULPHUR 1 §6Teleporter", "use Admin", "tick 20", "use Bob", "tick");
		out = s.run("use Admin", "tick 200");
		assertTrue(out.contains("[Bob] * teleported to arena 100.0 70.0 0.0"), out);
		assertFalse(out.contains("[Admin] * teleported"), out);
		assertFalse(out.contains("[Error]"), out);
	}

	@Test
	void rescuePlatformBuildsRecordedGlassAndLifts() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		// Using the rod lifts Admin 10 blocks to y 90 and builds glass near y 81. Admin can break
		// that glass, so it counts as placed.
		s.run("tp Admin arena 20 80 20", "give Admin BLAZE_ROD 2 §6Rettungsplattform");
		String out = s.run("use Admin", "state Admin");
		assertTrue(out.contains("[Admin] * teleported to arena 20.0 90.0 20.0"), out);
		assertTrue(out.contains("0: 1x BLAZE_ROD"), out);
		assertTrue(s.run("block arena 22 81 21").contains("GLASS"));
		assertTrue(s.run("break Admin 18 81 19").contains("[Admin] * broke GLASS"));
		s.run("tp Admin arena 20 10 20");
		// At y 10 the rod is used up, yet 20 11 20 stays air.
		out = s.run("use Admin", "block arena 20 11 20", "state Admin");
		assertTrue(out.contains("20 11 20: AIR"), out);
		assertTrue(out.contains("inventory: held slot 0, (36 slots)\n"), out);
	}

	@Test
	void fireLightsOnlyTnt() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		s.run("setblock arena 4 70 4 TNT", "give Admin FLINT_AND_STEEL §6Fire");
		// The fire item lights TNT and is cancelled on any other block, such as the map's
		// sandstone.
		assertTrue(s.run("use Admin 4 70 4").contains("on TNT: done"));
		assertTrue(s.run("use Admin 5 69 5").contains("on SANDSTONE: cancelled"));
	}

	@Test
	void explosionsDestroyOnlyNearPlacedBlocks() throws Exception {
		TestServer s = new TestServer();
		s.startRound();
		s.run("place Admin 3 70 3 SANDSTONE", "place Admin 20 70 20 SANDSTONE");
		// The blast at 4 70 4 destroys only the placed block one step away. The map block at 5 69
		// 5 and the distant placed block at 20 70 20 survive.
		String out = s.run("explode arena 4 70 4");
		assertTrue(out.contains("destroyed 1 blocks [SANDSTONE at arena 3.0 70.0 3.0"), out);
		assertTrue(s.run("block arena 5 69 5").contains("SANDSTONE"));
		assertTrue(s.run("block arena 20 70 20").contains("SANDSTONE"));
	}

	@Test
	void tabListAndSidebarShowTheSettings() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("chat Admin /bw config NetworkName Netz");
		// Tablist.yml is edited on disk after enabling. The join shows the new text, with & turned
		// into § and Gruene shown as Grüne.
		String tablist = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("plugins/Bedwars/Tablist.yml")), "UTF-8");
		java.nio.file.Files.write(java.nio.file.Paths.get("plugins/Bedwars/Tablist.yml"),
				tablist.replace("&7Du moechtest", "&aGruene").getBytes("UTF-8"));
		String out = s.run("join Bob");
		assertTrue(out.contains("[Bob] * tab header:  §3Netz §aBedwars\\n §aGrüne einen Hacker reporten?"), out);
		assertTrue(out.contains("§7Mit §6/l §7gelangst du zurück zur Lobby "), out);
		s.start();
		out = s.run("tick 20", "state Bob");
		// At tick 20, one second after the start, the sidebar shows 00:01 and each team's ✔ mark
		// and player count.
		assertTrue(out.contains("sidebar: §8§l« §6§l Netz §8§l» | §eZeit: 00:01 10 | §0 9 | §a✔§cRot 1 | §a✔§9Blau 1 | §a✔§eGelb 0"), out);
	}

	@Test
	void damageHungerMobsAndWeatherFollowTheState() throws Exception {
		TestServer s = new TestServer();
		s.setUpArena();
		s.run("join Bob");
		// In the lobby, damage and hunger are refused. In the game they apply, so 20 health minus
		// 4 leaves 16.
		assertTrue(s.run("damage Bob 4").contains("[Bob] * damage refused"));
		assertTrue(s.run("hunger Bob 15").contains("[Bob] * food change refused, food 20"));
		s.start();
		assertTrue(s.run("damage Bob 4").contains("[Bob] * took 4.0 damage, health 16.0"));
		assertTrue(s.run("hunger Bob 15").contains("[Bob] * food 15"));
		// Mob spawns stay refused during the game, while the plugin's shop villagers remain.
		assertTrue(s.run("spawnmob arena ZOMBIE 5 70 5").contains("ZOMBIE spawn refused"));
		assertTrue(s.run("entities arena").contains("VILLAGER \"Shop\""));
		assertTrue(s.run("storm arena").contains("weather in arena: clear"));
		// Enabling clears a storm: the listener lets a change to clear weather through.
		s.server.getPluginManager().disablePlugins();
		s.server.getWorld("arena").setStorm(true);
		s.server.getPluginManager().loadPlugins(new java.io.File("plugins"));
		assertFalse(s.server.getWorld("arena").hasStorm());
	}
}
