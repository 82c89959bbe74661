/*
 * Bukkit plugin entry point for a Bedwars game: it sets up the config files, registers commands
 * and event listeners, puts every online player and world into a lobby state, and then starts the
 * countdowns. On enable, configs() runs first, then register(), which also sets the game state to
 * LOBBY, then the per-player and per-world reset, and finally the countdown calls. The static
 * fields hold state shared across the plugin: message prefixes, bed locations, one player-name
 * list per team and one respawn flag per team.
 */
package de.calmevan.bedwars;

import de.calmevan.bedwars.commands.BedwarsCMD;
import de.calmevan.bedwars.commands.CommandListener;
import de.calmevan.bedwars.commands.StartCMD;
import de.calmevan.bedwars.configs.Config;
import de.calmevan.bedwars.configs.Shop;
import de.calmevan.bedwars.configs.Spawn;
import de.calmevan.bedwars.configs.Spawner;
import de.calmevan.bedwars.configs.Tablist;
import de.calmevan.bedwars.configs.backupfolder;
import de.calmevan.bedwars.listener.BuildListener;
import de.calmevan.bedwars.listener.ChatListener;
import de.calmevan.bedwars.listener.DamageListener;
import de.calmevan.bedwars.listener.DeathListener;
import de.calmevan.bedwars.listener.DropListener;
import de.calmevan.bedwars.listener.FoodListener;
import de.calmevan.bedwars.listener.InteractListener;
import de.calmevan.bedwars.listener.InventoryClickListener;
import de.calmevan.bedwars.listener.JoinListener;
import de.calmevan.bedwars.listener.PlayerMoveListener;
import de.calmevan.bedwars.listener.QuitListener;
import de.calmevan.bedwars.listener.ShopListener;
import de.calmevan.bedwars.listener.SpawnListener;
import de.calmevan.bedwars.listener.TNTListener;
import de.calmevan.bedwars.listener.TeamListener;
import de.calmevan.bedwars.listener.WeatherChangeListener;
import de.calmevan.bedwars.utils.Countdowns;
import de.calmevan.bedwars.utils.GameManager;
import de.calmevan.bedwars.utils.Items;
import de.calmevan.bedwars.utils.ScoreboardManager;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bedwars extends JavaPlugin {

	public static Bedwars plugin;
	
	public static String Prefix = "§7[§bBedwars§7] ";
	public static String noPermission = "§7[§6System§7] §cKeine Rechte ";
	/**
	 * Static fields initialise in declaration order, so Prefix must stay above this line or noEdit
	 * would begin with "null".
	 */
	public static String noEdit = Prefix + "§cnoch nicht festgelegt! ";
	
	/**
	 * Static lists, so every class sees and changes the same instances for as long as the class
	 * stays loaded.
	 */
	public static ArrayList<Location> Beds = new ArrayList<Location>();
	/**
	 * Player names are stored as strings, one list per team field below.
	 */
	public static ArrayList<String> rot = new ArrayList<String>();
	public static ArrayList<String> blau = new ArrayList<String>();
	public static ArrayList<String> gelb = new ArrayList<String>();
	public static ArrayList<String> grün = new ArrayList<String>();
	public static ArrayList<String> orange = new ArrayList<String>();
	public static ArrayList<String> türkis = new ArrayList<String>();
	public static ArrayList<String> schwarz = new ArrayList<String>();
	public static ArrayList<String> pink = new ArrayList<String>();
	
	/**
	 * Respawn flags use the Boolean wrapper, one per team, and start as true.
	 */
	public static Boolean canRespawnRot = true;
	public static Boolean canRespawnBlau = true;
	public static Boolean canRespawnGelb = true;
	public static Boolean canRespawnGrün = true;
	public static Boolean canRespawnOrange = true;
	public static Boolean canRespawnTürkis = true;
	public static Boolean canRespawnSchwarz = true;
	public static Boolean canRespawnPink = true;
	
	@Override
	public void onEnable() {
		// configs() runs before the player loop so the files exist when it reads config.yml.
		configs();
		register();
		// Players who are already online when the plugin enables, for example after a reload, get
		// no join event, so they are reset here.
		for(Player p : Bukkit.getOnlinePlayers()) {
			p.teleport(Spawn.getLobby(p));
			p.setHealth(20);
			p.setFoodLevel(20);
			p.setSaturation(10);
			p.getInventory().clear();
			// Passing null to setArmorContents empties all armour slots.
			p.getInventory().setArmorContents(null);
			p.getInventory().setItem(0, Items.createItem(Material.BED, 1, 0, "§eTeam Selector", null));
			File file = new File("plugins//Bedwars//config.yml");
			// The config is loaded from disk again for each player, from a path relative to the
			// server's working directory.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// getBoolean returns false for a missing key, so the Achievements item appears in slot
			// 1 only when the key is set to true.
			if(cfg.getBoolean("Achievements")) {
				p.getInventory().setItem(1, Items.createItem(Material.NETHER_STAR, 1, 0, "§aAchievements", null));
			}
			// The back item needs both flags; for example, Bungeecord true with BackItemOnStart
			// false leaves slot 8 empty.
			if(cfg.getBoolean("Bungeecord") && cfg.getBoolean("BackItemOnStart")) {
				p.getInventory().setItem(8, Items.createItem(Material.MAGMA_CREAM, 1, 0, "§c➲Back", null));
			}
			ScoreboardManager.setScoreboard(p, "0018Spieler");
		}
		// Each loaded world is set to clear weather at time 0, and the daylight cycle is stopped
		// so the time stays there.
		for(World w : Bukkit.getWorlds()) {
			w.setStorm(false);
			w.setThundering(false);
			w.setTime(0);
			w.setGameRuleValue("doDaylightCycle", "false");
			w.setGameRuleValue("showDeathMessages", "false");
			w.setGameRuleValue("doMobSpawning", "false");	
		}
		Bukkit.getConsoleSender().sendMessage("§8*-------------§6Info§8-------------*");
		Bukkit.getConsoleSender().sendMessage("§8*     §bBedwars1.0 §aaktiviert     §8*");
		Bukkit.getConsoleSender().sendMessage("§8*  §7www.creator.example §8*");
		Bukkit.getConsoleSender().sendMessage("§8*------------------------------*");
		// The countdowns start only after the listeners are registered and the state is LOBBY.
		Countdowns.waitMessage();
		Countdowns.onStart();
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§8*-------------§6Info§8-------------*");
		Bukkit.getConsoleSender().sendMessage("§8*    §bBedwars1.0 §cdeaktiviert    §8*");
		Bukkit.getConsoleSender().sendMessage("§8*  §7www.creator.example §8*");
		Bukkit.getConsoleSender().sendMessage("§8*------------------------------*");
	}
	
	public void register() {
		// Registering the outgoing BungeeCord channel lets the plugin send plugin messages on it.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		PluginManager pm = getServer().getPluginManager();
		// getCommand returns null for a command that plugin.yml does not declare, so both commands
		// must be declared there.
		getCommand("bedwars").setExecutor(new BedwarsCMD());
		getCommand("start").setExecutor(new StartCMD());
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new InventoryClickListener(), this);
		pm.registerEvents(new DamageListener(), this);
		pm.registerEvents(new TeamListener(), this);
		pm.registerEvents(new BuildListener(), this);
		pm.registerEvents(new DropListener(), this);
		pm.registerEvents(new FoodListener(), this);
		pm.registerEvents(new SpawnListener(), this);
		// DeathListener is the only listener here that receives the plugin instance.
		pm.registerEvents(new DeathListener(this), this);
		pm.registerEvents(new WeatherChangeListener(), this);
		pm.registerEvents(new ShopListener(), this);
		pm.registerEvents(new TNTListener(), this);
		pm.registerEvents(new PlayerMoveListener(), this);
		pm.registerEvents(new CommandListener(), this);
		// The state is set after every listener is registered.
		GameManager.setState(GameManager.LOBBY);
	}
	
	public void configs() {
		// The backup folder is created before any config check.
		backupfolder.createBackupFolder();
		// Each check creates its file only when the getter reports false, then reloads the plugin
		// config and prints a setup hint to the console.
		if(!Config.getMainConfig()) {
			Config.createMainConfig();
			reloadConfig();
			Bukkit.getConsoleSender().sendMessage(Prefix + "§4Bitte stelle die Config ein");
		}
		if(!Config.getMainConfig()) {
			Config.createMainConfig();
			reloadConfig();
			Bukkit.getConsoleSender().sendMessage(Prefix + "§4Bitte stelle die Config ein");
		}
		if(!Tablist.getTablist()) {
			Tablist.createTablistConfig();
			reloadConfig();
			Bukkit.getConsoleSender().sendMessage(Prefix + "§6Lege bitte Ingame die Spawner fest (/spawner)");
		}
		// The spawn config is created here, before onEnable's loop calls Spawn.getLobby.
		if(!Spawn.getSpawnConfig()) {
			Spawn.createSpawnConfig();
			reloadConfig();
			Bukkit.getConsoleSender().sendMessage(Prefix + "§6Lege bitte Ingame die Spawns fest (/set Spawn)");
		}
		if(!Shop.getShopConfig()) {
			Shop.createShopConfig();
			reloadConfig();
			Bukkit.getConsoleSender().sendMessage(Prefix + "§6Lege bitte Ingame die Shops fest (/set Shop)");
		}
		if(!Spawner.getSpawnerConfig()) {
			Spawner.createSpawnerConfig();
			reloadConfig();
			Bukkit.getConsoleSender().sendMessage(Prefix + "§6Lege bitte Ingame die Spawner fest (/spawner)");
		}
	}

}
