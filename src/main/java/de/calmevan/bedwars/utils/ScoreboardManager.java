/*
 * Builds and shows one shared Bukkit scoreboard for Bedwars, with colored teams that have friendly
 * fire off, a tab list header and footer taken from the YAML configs, and a sidebar that depends
 * on the game state. Every method works on the static board sb and objective o, so all online
 * players see the same board. setScoreboard rebuilds sb and copies team members across. It then
 * calls setSideboard and setTeam, and setTeam pushes the board to everyone. In the game state, a
 * repeating task advances the shared counter sec and rewrites the time line.
 */
package de.calmevan.bedwars.utils;

import de.calmevan.bedwars.Bedwars;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardManager {

	/**
	 * The board everyone sees. It is replaced on each setScoreboard call, and the timer task reads
	 * it when it runs, so the timer writes to the latest board.
	 */
	private static Scoreboard sb;
	/**
	 * Current sidebar objective, reassigned by setSideboard and read by the timer task.
	 */
	static Objective o;
	/**
	 * Id of the running time-line task, cancelled before a new one is scheduled.
	 */
	public static int sched;

	/**
	 * Gives sb a starting board with no teams, so the first setScoreboard has no members to copy.
	 */
	public static void genScoreboard() {
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		o = sb.registerNewObjective("dummy", "teams");
	}

	public static void setScoreboard(Player p, String teamName) {

		// Each call replaces sb with a new board, so teams, prefixes and the sidebar are set up
		// again on it before anyone sees it. The members of the old board's teams are carried
		// over.
		Scoreboard old = sb;
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// teamName given to setTeam must match one of these names exactly, digits included, or
		// getTeam returns null.
		Team Rot = sb.registerNewTeam("0000Rot");
		Team Blau = sb.registerNewTeam("0001Blau");
		Team Gelb = sb.registerNewTeam("0002Gelb");
		Team Grün = sb.registerNewTeam("0003Grün");
		Team Orange = sb.registerNewTeam("0004Orange");
		Team Türkis = sb.registerNewTeam("0005Türkis");
		Team Schwarz = sb.registerNewTeam("0006Schwarz");
		Team Pink = sb.registerNewTeam("0007Pink");
		sb.registerNewTeam("0018Spieler");
		if (old != null) {
			for (Team t : old.getTeams()) {
				for (String entry : t.getEntries()) {
					// The old and new boards register the same team names, so this lookup finds
					// the new counterpart of each old team.
					sb.getTeam(t.getName()).addEntry(entry);
				}
			}
		}
		Rot.setPrefix("§c");
		Blau.setPrefix("§9");
		Gelb.setPrefix("§e");
		Grün.setPrefix("§2");
		Orange.setPrefix("§6");
		Türkis.setPrefix("§b");
		Schwarz.setPrefix("§0");
		Pink.setPrefix("§d");
		File file1 = new File("plugins//Bedwars//Tablist.yml");
		YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
		Rot.setAllowFriendlyFire(false);
		Blau.setAllowFriendlyFire(false);
		Gelb.setAllowFriendlyFire(false);
		Grün.setAllowFriendlyFire(false);
		Orange.setAllowFriendlyFire(false);
		Türkis.setAllowFriendlyFire(false);
		Schwarz.setAllowFriendlyFire(false);
		Pink.setAllowFriendlyFire(false);
		File file = new File("plugins//Bedwars//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Each configured text has & turned into the section sign for color codes, and ue, ae and
		// oe turned into umlauts, so "Gruen" shows as "Grün".
		sendTablistHeaderAndFooter(p, " §3"
				+ cfg.getString("NetworkName").replace("&", "§").replace("ue", "ü").replace("ae", "ä").replace("oe", "ö")
				+ " §a" + "Bedwars" + "\n" + " "
				+ cfg1.getString("Header").replace("&", "§").replace("ue", "ü").replace("ae", "ä").replace("oe", "ö")
				+ " ",
				"\n" + cfg1.getString("SocialNetwork1").replace("&", "§").replace("ue", "ü").replace("ae", "ä").replace("oe", "ö")
				+ "\n" + cfg1.getString("SocialNetwork2").replace("&", "§").replace("ue", "ü").replace("ae", "ä").replace("oe", "ö")
				+ "\n" + cfg1.getString("SocialNetwork3").replace("&", "§").replace("ue", "ü").replace("ae", "ä").replace("oe", "ö")
				+ "\n" + "\n" + " "
				+ cfg1.getString("FooterLine1").replace("&", "§").replace("ue", "ü").replace("ae", "ä").replace("oe", "ö")
				+ " " + "\n" + " "
				+ cfg1.getString("FooterLine2").replace("&", "§").replace("ue", "ü").replace("ae", "ä").replace("oe", "ö")
				+ " ");
		
		// The sidebar is built before setTeam, which hands the finished board to all online
		// players.
		setSideboard();
		setTeam(p, teamName);
	}

	public static void setTeam(Player p, String teamName) {
		// The player is added to the named team, then every online player is given sb, so players
		// outside that team also see the new board.
		sb.getTeam(teamName).addPlayer(p);
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.setScoreboard(sb);
		}
	}

	public static void sendTablistHeaderAndFooter(final Player p, String header, String footer) {
		if (header == null) {
			header = "";
		}
		if (footer == null) {
			footer = "";
		}
		// Header and footer are placed as plain text inside a JSON chat component; a null argument
		// becomes an empty string.
		IChatBaseComponent TabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + header + "\"}");
		IChatBaseComponent TabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + footer + "\"}");

		PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(TabHeader);
		// The packet is sent in the finally block, so the player still gets the header if setting
		// the footer fails.
		try {
			// the packet has no footer constructor, so the footer field is set via reflection
			Field field = headerPacket.getClass().getDeclaredField("b");
			field.setAccessible(true);
			field.set(headerPacket, TabFooter);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(headerPacket);
		}
	}

	public static int sec = 0;

	/**
	 * Formats seconds as mm:ss with zero padding: 125 gives minute 2 and second 125 - 120 = 5, so
	 * "02:05". Minutes are not capped, so 6000 seconds gives "100:00".
	 */
	public static String Time(long sec) {
		long minute = TimeUnit.SECONDS.toMinutes(sec);
		long second = TimeUnit.SECONDS.toSeconds(sec) - TimeUnit.MINUTES.toSeconds(minute);
		String MIN = minute + "";
		if (minute < 10) {
			MIN = 0 + MIN;
		}
		String SEC = second + "";
		if (second < 10) {
			SEC = 0 + SEC;
		}
		return MIN + ":" + SEC;
	}

	public static void setSideboard() {
		File file = new File("plugins//Bedwars//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Clearing the slot first leaves the new objective as the only sidebar; in any state other
		// than LOBBY or GAME the sidebar stays empty.
		sb.clearSlot(DisplaySlot.SIDEBAR);
		if (GameManager.isState(GameManager.LOBBY)) {
			// A name based on the current time gives each call a new objective name instead of
			// repeating one on the same board.
			o = sb.registerNewObjective(System.currentTimeMillis() + "", "teams");
			o.setDisplayName("§8§l« §6§l " + cfg.getString("NetworkName") + " §8§l»");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			o.getScore("§bBedwars").setScore(2);
			o.getScore("§7Spieler: §e" + "8" + "§7x§e" + "1").setScore(1);
		}else if (GameManager.isState(GameManager.GAME)) {
			o = sb.registerNewObjective(System.currentTimeMillis() + "", "teams");
			o.setDisplayName("§8§l« §6§l " + cfg.getString("NetworkName") + " §8§l»");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			// Score 10 keeps the time at the top, and "§0" at score 9 is a blank spacer line.
			o.getScore("§eZeit: " + Time(sec)).setScore(10);
			o.getScore("§0").setScore(9);
			// Cancelling the previous task first keeps only one timer running across repeated
			// calls; sec is not reset, so the clock carries on.
			Bukkit.getScheduler().cancelTask(sched);
			sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {
				public void run() {
					// The time text is its own score entry, so the old one is removed before the
					// counter rises, or a new line would pile up each second. A 20 tick delay and
					// period fire it about once per second.
					sb.resetScores("§eZeit: " + Time(sec));
					sec++;
					o.getScore("§eZeit: " + Time(sec)).setScore(10);
				}
			}, 20, 20);
			// Each team line shows a check while the team can respawn and a cross once it cannot,
			// with the team's player count as its score.
			if (Bedwars.canRespawnRot) {
				o.getScore("§a✔§cRot").setScore(Bedwars.rot.size());
			}else {
				o.getScore("§c✘§cRot").setScore(Bedwars.rot.size());
			}
			if (Bedwars.canRespawnBlau) {
				o.getScore("§a✔§9Blau").setScore(Bedwars.blau.size());
			}else {
				o.getScore("§c✘§9Blau").setScore(Bedwars.blau.size());
			}
			if (Bedwars.canRespawnGelb) {
				o.getScore("§a✔§eGelb").setScore(Bedwars.gelb.size());
			}else {
				o.getScore("§c✘§eGelb").setScore(Bedwars.gelb.size());
			}
			if (Bedwars.canRespawnGrün) {
				o.getScore("§a✔§2Grün").setScore(Bedwars.grün.size());
			}else {
				o.getScore("§c✘§2Grün").setScore(Bedwars.grün.size());
			}
			if (Bedwars.canRespawnOrange) {
				o.getScore("§a✔§6Orange").setScore(Bedwars.orange.size());
			}else {
				o.getScore("§c✘§6Orange").setScore(Bedwars.orange.size());
			}
			if (Bedwars.canRespawnTürkis) {
				o.getScore("§a✔§bTürkis").setScore(Bedwars.türkis.size());
			}else {
				o.getScore("§c✘§bTürkis").setScore(Bedwars.türkis.size());
			}
			if (Bedwars.canRespawnSchwarz) {
				o.getScore("§a✔§0Schwarz").setScore(Bedwars.schwarz.size());
			}else {
				o.getScore("§c✘§0Schwarz").setScore(Bedwars.schwarz.size());
			}
			if (Bedwars.canRespawnPink) {
				o.getScore("§a✔§dPink").setScore(Bedwars.pink.size());
			}else {
				o.getScore("§c✘§dPink").setScore(Bedwars.pink.size());
			}
			
		}
	}
}
