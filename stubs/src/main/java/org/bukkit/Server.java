/*
 * Stand-in of the Minecraft server (Bukkit/Spigot 1.8.3) that the Bedwars plug-in runs on; not the
 * real server. It keeps the worlds, the online players, the scheduler and the plug-ins, runs
 * commands and prints everything that reaches a player or the console, one line each.
 */
package org.bukkit;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final Consumer<String> output;
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager(this);
	private final Messenger messenger = new Messenger();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private int maxPlayers = 20;
	private boolean running = true;

	public Server(Consumer<String> output) {
		this.output = output;
		Bukkit.setServer(this);
		createWorld(new WorldCreator("world"));
	}

	/** Prints one line of what reached a player or the console. */
	public void print(String line) {
		output.accept(line.replace("\n", "\\n"));
	}

	/** Prints an exception that a handler, command or task threw; the server goes on. */
	public void printError(String context, Throwable e) {
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		print("[Error] " + context + ": " + e);
		System.err.print(trace);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<Player>(players));
	}

	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return name == null ? null : worlds.get(name);
	}

	public List<World> getWorlds() {
		return new ArrayList<World>(worlds.values());
	}

	/** Returns the loaded world of that name, or loads it from its folder (a new one if none). */
	public World createWorld(WorldCreator creator) {
		World world = worlds.get(creator.name());
		if (world == null) {
			print("[Server] Preparing level \"" + creator.name() + "\"");
			world = new World(creator.name());
			world.load();
			worlds.put(world.getName(), world);
		}
		return world;
	}

	/** A world with players in it stays loaded, as on the server. */
	public boolean unloadWorld(World world, boolean save) {
		if (world == null || !worlds.containsKey(world.getName())) {
			return false;
		}
		for (Player p : players) {
			if (p.getWorld() == world) {
				return false;
			}
		}
		if (save) {
			world.save();
		}
		worlds.remove(world.getName());
		print("[Server] Unloaded world \"" + world.getName() + "\"");
		return true;
	}

	public int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}

	public boolean isRunning() {
		return running;
	}

	/** A client logs in and joins; a refused login returns null. */
	public Player join(String name) {
		if (getPlayer(name) != null) {
			print("[Server] " + name + " is already online");
			return null;
		}
		CraftPlayer p = new CraftPlayer(name, worlds.get("world").getSpawnLocation());
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		if (players.size() >= maxPlayers) {
			login.disallow(PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
		}
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print("[" + name + "] * login refused: " + login.getKickMessage());
			return null;
		}
		players.add(p);
		PlayerJoinEvent join = pluginManager.callEvent(new PlayerJoinEvent(p, "§e" + name + " joined the game."));
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return p;
	}

	/** A player leaves; the quit event sees them still online. */
	public void quit(Player p) {
		if (!players.contains(p) || p.isQuitting()) {
			return;
		}
		p.setQuitting();
		PlayerQuitEvent quit = pluginManager.callEvent(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game."));
		players.remove(p);
		if (quit.getQuitMessage() != null) {
			broadcastMessage(quit.getQuitMessage());
		}
	}

	/** Runs a command line for a player or the console, as typed without the slash. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		String label = parts[0].toLowerCase();
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		Command command = pluginManager.getCommand(label);
		if (command != null) {
			try {
				if (!command.getExecutor().onCommand(sender, command, label, args) && !command.getUsage().isEmpty()) {
					sender.sendMessage(command.getUsage().replace("<command>", label));
				}
			} catch (Throwable e) {
				sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
				printError("Unhandled exception executing command '" + label + "' in plugin " + command.getPlugin().getName(), e);
			}
			return true;
		}
		if (label.equals("rl") || label.equals("reload")) {
			if (!sender.hasPermission("bukkit.command.reload")) {
				sender.sendMessage("§cI'm sorry, but you do not have permission to perform this command.");
				return true;
			}
			pluginManager.reloadPlugins();
			sender.sendMessage("§aReload complete.");
			return true;
		}
		if (label.equals("stop")) {
			pluginManager.disablePlugins();
			running = false;
			return true;
		}
		if (label.equals("save-all")) {
			for (World w : worlds.values()) {
				w.save();
			}
			sender.sendMessage("Saved the world");
			return true;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** Runs one server tick: the tasks that are due. */
	public void tick() {
		scheduler.tick(this);
	}
}
