/*
 * Maps a player to a team by checking the eight static name lists on Bedwars in a fixed order
 * (rot, blau, gelb, grün, orange, türkis, schwarz, pink), then turns that membership into colour
 * codes, display names, scoreboard keys, spawn teleports and inventory menus. Every lookup uses
 * the player's name rather than the UUID, and the first list that contains it wins. startGame
 * moves the server into the GAME state: it clears the arena world, spawns the shop villagers,
 * starts the spawners and resets items shortly after. The achievement menu reads the configuration
 * held by PlayerAchievements.
 */
package de.calmevan.bedwars.utils;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Shop;
import de.calmevan.bedwars.configs.Spawn;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;

public class Methods {
	
	/**
	 * Returns a § formatting prefix for chat and names, with §8 for players on no team. For
	 * example, a name in Bedwars.gelb yields §e.
	 */
	public static String getColor(Player p) {
		if (Bedwars.rot.contains(p.getName())) {
			return "§c";
		} else if (Bedwars.blau.contains(p.getName())) {
			return "§9";
		} else if (Bedwars.gelb.contains(p.getName())) {
			return "§e";
		} else if (Bedwars.grün.contains(p.getName())) {
			return "§2";
		} else if (Bedwars.orange.contains(p.getName())) {
			return "§6";
		} else if (Bedwars.türkis.contains(p.getName())) {
			return "§b";
		} else if (Bedwars.schwarz.contains(p.getName())) {
			return "§0";
		} else if (Bedwars.pink.contains(p.getName())) {
			return "§d";
		} else {
			return "§8";
		}
	}
	
	/**
	 * The four-digit prefix makes the returned names sort as strings in the same order as the
	 * checks here, so 0000Rot comes before 0001Blau and 0007Pink comes last. Unlike the other
	 * lookups, this one returns null for a player without a team, so callers must handle null.
	 */
	public static String getScoreboardTeam(Player p) {
		if (Bedwars.rot.contains(p.getName())) {
			return "0000Rot";
		} else if (Bedwars.blau.contains(p.getName())) {
			return "0001Blau";
		} else if (Bedwars.gelb.contains(p.getName())) {
			return "0002Gelb";
		} else if (Bedwars.grün.contains(p.getName())) {
			return "0003Grün";
		} else if (Bedwars.orange.contains(p.getName())) {
			return "0004Orange";
		} else if (Bedwars.türkis.contains(p.getName())) {
			return "0005Türkis";
		} else if (Bedwars.schwarz.contains(p.getName())) {
			return "0006Schwarz";
		} else if (Bedwars.pink.contains(p.getName())) {
			return "0007Pink";
		} else {
			return null;
		}
	}
	
	/**
	 * Colour-coded team name for display. It uses the same codes as getColor and falls back to
	 * §8Kein Team.
	 */
	public static String getTeam(Player p) {
		if (Bedwars.rot.contains(p.getName())) {
			return "§cRot";
		} else if (Bedwars.blau.contains(p.getName())) {
			return "§9Blau";
		} else if (Bedwars.gelb.contains(p.getName())) {
			return "§eGelb";
		} else if (Bedwars.grün.contains(p.getName())) {
			return "§2Grün";
		} else if (Bedwars.orange.contains(p.getName())) {
			return "§6Orange";
		} else if (Bedwars.türkis.contains(p.getName())) {
			return "§bTürkis";
		} else if (Bedwars.schwarz.contains(p.getName())) {
			return "§0Schwarz";
		} else if (Bedwars.pink.contains(p.getName())) {
			return "§dPink";
		} else {
			return "§8Kein Team";
		}		
	}
	
	/**
	 * True exactly when one of the eight lists contains the player's name, which matches the
	 * non-fallback branches of the other lookups.
	 */
	public static boolean hasTeam(Player p) {
		if (Bedwars.rot.contains(p.getName())) {
			return true;
		} else if (Bedwars.blau.contains(p.getName())) {
			return true;
		} else if (Bedwars.gelb.contains(p.getName())) {
			return true;
		} else if (Bedwars.grün.contains(p.getName())) {
			return true;
		} else if (Bedwars.orange.contains(p.getName())) {
			return true;
		} else if (Bedwars.türkis.contains(p.getName())) {
			return true;
		} else if (Bedwars.schwarz.contains(p.getName())) {
			return true;
		} else if (Bedwars.pink.contains(p.getName())) {
			return true;
		} else {
			return false;
		}		
	}
	
	/**
	 * World auto-save is turned off so the server's periodic saves do not write the round's
	 * changes to disk. Every non-player entity is removed before the shop villagers are spawned,
	 * which clears drops and any villagers left over. The world name is read from the Rot entry of
	 * setSpawn.yml.
	 */
	public static void startGame() {
		File setSpawnFile = new File("plugins//Bedwars//locations//setSpawn.yml");
		YamlConfiguration setSpawnCfg = YamlConfiguration.loadConfiguration(setSpawnFile);
		Bukkit.getWorld(setSpawnCfg.getString("Rot.World")).setAutoSave(false);
		for (Entity e : Bukkit.getWorld(setSpawnCfg.getString("Rot.World")).getEntities()) {
			if (!(e instanceof Player)) {
				e.remove();
			}
		}
		// The state is switched before the sideboard is built and before the shops and spawners
		// appear.
		GameManager.setState(GameManager.GAME);
		ScoreboardManager.setSideboard();
		File setShopFile = new File("plugins//Bedwars//locations//setShop.yml");
		YamlConfiguration setShopCfg = YamlConfiguration.loadConfiguration(setShopFile);
		// All eight villagers are spawned in the world named by the Rot entry of setShop.yml, each
		// at its team's location from Shop, and each gets the visible name Shop.
		String world = setShopCfg.getString("Rot.World");
		Villager Rot = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getRot(), EntityType.VILLAGER);
		Rot.setCustomName("Shop");
		Rot.setCustomNameVisible(true);
		Villager Blau = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getBlau(), EntityType.VILLAGER);
		Blau.setCustomName("Shop");
		Blau.setCustomNameVisible(true);
		Villager Gelb = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getGelb(), EntityType.VILLAGER);
		Gelb.setCustomName("Shop");
		Gelb.setCustomNameVisible(true);
		Villager Grün = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getGrün(), EntityType.VILLAGER);
		Grün.setCustomName("Shop");
		Grün.setCustomNameVisible(true);
		Villager Orange = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getOrange(), EntityType.VILLAGER);
		Orange.setCustomName("Shop");
		Orange.setCustomNameVisible(true);
		Villager Türkis = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getTürkis(), EntityType.VILLAGER);
		Türkis.setCustomName("Shop");
		Türkis.setCustomNameVisible(true);
		Villager Schwarz = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getSchwarz(), EntityType.VILLAGER);
		Schwarz.setCustomName("Shop");
		Schwarz.setCustomNameVisible(true);
		Villager Pink = (Villager) Bukkit.getWorld(world).spawnCreature(Shop.getPink(), EntityType.VILLAGER);
		Pink.setCustomName("Shop");
		Pink.setCustomNameVisible(true);
		// The item reset runs 10 server ticks after the spawners start, on the main thread via the
		// Bukkit scheduler.
		SpawnerTasks.startSpawner();
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {
			
			@Override
			public void run() {
				ItemReset.resetItems();
				
			}
		}, 10);
	}
	
	/**
	 * Removes the name only from the first list that holds it. A player on no team leaves all
	 * lists unchanged.
	 */
	public static void removeFromTeam(Player p) {
		if (Bedwars.rot.contains(p.getName())) {
			Bedwars.rot.remove(p.getName());
		} else if (Bedwars.blau.contains(p.getName())) {
			Bedwars.blau.remove(p.getName());
		} else if (Bedwars.gelb.contains(p.getName())) {
			Bedwars.gelb.remove(p.getName());
		} else if (Bedwars.grün.contains(p.getName())) {
			Bedwars.grün.remove(p.getName());
		} else if (Bedwars.orange.contains(p.getName())) {
			Bedwars.orange.remove(p.getName());
		} else if (Bedwars.türkis.contains(p.getName())) {
			Bedwars.türkis.remove(p.getName());
		} else if (Bedwars.schwarz.contains(p.getName())) {
			Bedwars.schwarz.remove(p.getName());
		} else if (Bedwars.pink.contains(p.getName())) {
			Bedwars.pink.remove(p.getName());
		}
	}
	
	/**
	 * Forces the respawn first and then teleports the player to the team spawn from Spawn. A
	 * player on no team is respawned but not teleported.
	 */
	public static void respawn(Player p) {
		p.spigot().respawn();
		if (Bedwars.rot.contains(p.getName())) {
			p.teleport(Spawn.getRot(p));
		} else if (Bedwars.blau.contains(p.getName())) {
			p.teleport(Spawn.getBlau(p));
		} else if (Bedwars.gelb.contains(p.getName())) {
			p.teleport(Spawn.getGelb(p));
		} else if (Bedwars.grün.contains(p.getName())) {
			p.teleport(Spawn.getGrün(p));
		} else if (Bedwars.orange.contains(p.getName())) {
			p.teleport(Spawn.getOrange(p));
		} else if (Bedwars.türkis.contains(p.getName())) {
			p.teleport(Spawn.getTürkis(p));
		} else if (Bedwars.schwarz.contains(p.getName())) {
			p.teleport(Spawn.getSchwarz(p));
		} else if (Bedwars.pink.contains(p.getName())) {
			p.teleport(Spawn.getPink(p));
		}
	}
	
	/**
	 * Plain team name without a colour code, for example Grün for a member of Bedwars.grün, or
	 * Kein Team when no list matches.
	 */
	public static String getExactTeam(Player p) {
		if (Bedwars.rot.contains(p.getName())) {
			return "Rot";
		} else if (Bedwars.blau.contains(p.getName())) {
			return "Blau";
		} else if (Bedwars.gelb.contains(p.getName())) {
			return "Gelb";
		} else if (Bedwars.grün.contains(p.getName())) {
			return "Grün";
		} else if (Bedwars.orange.contains(p.getName())) {
			return "Orange";
		} else if (Bedwars.türkis.contains(p.getName())) {
			return "Türkis";
		} else if (Bedwars.schwarz.contains(p.getName())) {
			return "Schwarz";
		} else if (Bedwars.pink.contains(p.getName())) {
			return "Pink";
		} else {
			return "Kein Team";
		}
	}
	
	/**
	 * Builds a 9-slot menu with one wool item per team in slots 0–3 and 5–8, leaving slot 4 empty.
	 * Each item's lore lists the team's current members as the team colour plus "- " plus the
	 * name, so a name in Bedwars.blau becomes the lore line §9- name. A team with no members gets
	 * empty lore.
	 */
	public static void openTeamSelector(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§8Wähle dein Team:");
		ArrayList<String> rot = new ArrayList<String>();
		ArrayList<String> blau = new ArrayList<String>();
		ArrayList<String> gelb = new ArrayList<String>();
		ArrayList<String> grün = new ArrayList<String>();
		ArrayList<String> orange = new ArrayList<String>();
		ArrayList<String> türkis = new ArrayList<String>();
		ArrayList<String> schwarz = new ArrayList<String>();
		ArrayList<String> pink = new ArrayList<String>();
		for (String s : Bedwars.rot) {
			rot.add("§c- " + s);
		}
		for (String s : Bedwars.blau) {
			blau.add("§9- " + s);
		}
		for (String s : Bedwars.gelb) {
			gelb.add("§e- " + s);
		}
		for (String s : Bedwars.grün) {
			grün.add("§2- " + s);
		}
		for (String s : Bedwars.orange) {
			orange.add("§6- " + s);
		}
		for (String s : Bedwars.türkis) {
			türkis.add("§b- " + s);
		}
		for (String s : Bedwars.schwarz) {
			schwarz.add("§0- " + s);
		}
		for (String s : Bedwars.pink) {
			pink.add("§d- " + s);
		}
		inv.setItem(0, Items.createItem(Material.WOOL, 1, 14, "§cRot", rot));
		inv.setItem(1, Items.createItem(Material.WOOL, 1, 11, "§9Blau", blau));
		inv.setItem(2, Items.createItem(Material.WOOL, 1, 4, "§eGelb", gelb));
		inv.setItem(3, Items.createItem(Material.WOOL, 1, 13, "§2Grün", grün));
		inv.setItem(5, Items.createItem(Material.WOOL, 1, 1, "§6Orange", orange));
		inv.setItem(6, Items.createItem(Material.WOOL, 1, 9, "§bTürkis", türkis));
		inv.setItem(7, Items.createItem(Material.WOOL, 1, 15, "§0Schwarz", schwarz));
		inv.setItem(8, Items.createItem(Material.WOOL, 1, 6, "§dPink", pink));
		p.openInventory(inv);
	}
	
	/**
	 * A 27-slot menu in which only slot 0 is filled. The flag is read from
	 * Playerdata.<uuid>.FairPlay in the PlayerAchievements configuration. A missing entry reads as
	 * false, so a player never created there sees the locked item with the lore ???.
	 */
	public static void openAchievements(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, "§8Achievements");
		ArrayList<String> FairPlay = new ArrayList<String>();
		if (PlayerAchievements.cfg.getBoolean("Playerdata." + p.getUniqueId() + ".FairPlay")) {
			FairPlay.add("§7Schreibe GG in den Chat");
			inv.setItem(0, Items.createItem(Material.INK_SACK, 1, 10, "§aFairPlay", FairPlay));
		} else if (!PlayerAchievements.cfg.getBoolean("Playerdata." + p.getUniqueId() + ".FairPlay")) {
			FairPlay.add("§7???");
			inv.setItem(0, Items.createItem(Material.INK_SACK, 1, 8, "§cFairPlay", FairPlay));
		}
		p.openInventory(inv);
	}

}
