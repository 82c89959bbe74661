/*
 * Stand-in of the Minecraft server's console (Spigot 1.8.3), not the real server. Run in a server
 * folder with plug-in jars in plugins/, it reads one line at a time from standard input: a console
 * command (rl, reload, stop, save-all or a plug-in's command) or a verb that stands in for a
 * client or for the world (see usage()). Ticks run only when a line asks for them.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.v1_8_R2.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Team;

public class Main {

	private final Server server;

	public Main(Server server) {
		this.server = server;
	}

	/**
	 * Unlike CraftBukkit's Main, which parses command-line options and starts the real game
	 * server, this ignores args and drives the stub from standard input, one line per run call,
	 * sending stop itself if input ends while the server still runs.
	 */
	public static void main(String[] args) throws IOException {
		Server server = start(System.out::println);
		Main console = new Main(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (server.isRunning() && (line = in.readLine()) != null) {
			console.run(line);
		}
		if (server.isRunning()) {
			server.dispatchCommand(server.getConsoleSender(), "stop");
		}
	}

	/** Starts the server in the working directory and enables the jars in plugins/. */
	public static Server start(Consumer<String> output) {
		Server server = new Server(output);
		File plugins = new File("plugins");
		plugins.mkdirs();
		server.getPluginManager().loadPlugins(plugins);
		server.print("[Server] Done; type a line (see README)");
		return server;
	}

	public static String usage() {
		return "tick [n] | join <player> | quit <player> | op|deop <player> | gamemode <player> <survival|creative|spectator>"
				+ " | world <name> | tp <player> <world> <x> <y> <z> [yaw pitch] | chat <player> <text or /command>"
				+ " | use <player> [<x> <y> <z>] | slot <player> <n> | give <player> <MATERIAL> [amount] [name]"
				+ " | click <player> <slot> | villager <player> | trade <player> <n> | place <player> <x> <y> <z> <MATERIAL> | break <player> <x> <y> <z>"
				+ " | setblock <world> <x> <y> <z> <MATERIAL> | block <world> <x> <y> <z> | move <player> <x> <y> <z> | drop <player>"
				+ " | damage <player> <amount> | hunger <player> <food> | die <player> [killer] | respawn <player>"
				+ " | explode <world> <x> <y> <z> | storm <world> | spawnmob <world> <TYPE> <x> <y> <z> | entities <world>"
				+ " | state <player> | maxplayers <n> | rl | reload | save-all | stop | <plug-in command>";
	}

	/** Runs one line; an unknown or malformed line prints an error and the server goes on. */
	public void run(String line) {
		String text = line.trim();
		if (text.isEmpty() || text.startsWith("#")) {
			return;
		}
		server.print("> " + text);
		String[] a = text.split(" +");
		try {
			verb(a, text);
		} catch (RuntimeException e) {
			server.print("[Server] cannot run \"" + text + "\": " + e + "; lines are: " + usage());
		}
	}

	private void verb(String[] a, String text) {
		switch (a[0]) {
		case "tick":
			for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
				server.tick();
			}
			return;
		case "join":
			server.join(a[1]);
			return;
		case "quit":
			server.quit(player(a[1]));
			return;
		case "op":
		case "deop":
			player(a[1]).setOp(a[0].equals("op"));
			return;
		case "gamemode":
			player(a[1]).setGameMode(GameMode.valueOf(a[2].toUpperCase()));
			return;
		case "world":
			server.createWorld(new WorldCreator(a[1]));
			return;
		case "tp":
			player(a[1]).teleport(new Location(world(a[2]), d(a[3]), d(a[4]), d(a[5]),
					a.length > 7 ? Float.parseFloat(a[6]) : 0, a.length > 7 ? Float.parseFloat(a[7]) : 0));
			return;
		case "chat":
			chat(player(a[1]), text.substring(text.indexOf(a[1]) + a[1].length()).trim());
			return;
		case "use":
			use(player(a[1]), a.length > 4 ? player(a[1]).getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4])) : null);
			return;
		case "slot":
			player(a[1]).getInventory().setHeldItemSlot(i(a[2]));
			return;
		case "give":
			give(player(a[1]), a);
			return;
		case "click":
			click(player(a[1]), i(a[2]));
			return;
		case "villager":
			villager(player(a[1]));
			return;
		case "trade":
			((CraftPlayer) player(a[1])).getHandle().trade(i(a[2]));
			return;
		case "place":
			place(player(a[1]), i(a[2]), i(a[3]), i(a[4]), Material.valueOf(a[5]));
			return;
		case "break":
			breakBlock(player(a[1]), player(a[1]).getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4])));
			return;
		case "setblock":
			world(a[1]).setTypeAt(i(a[2]), i(a[3]), i(a[4]), Material.valueOf(a[5]));
			return;
		case "block":
			server.print("[Server] " + a[1] + " " + a[2] + " " + a[3] + " " + a[4] + ": " + world(a[1]).getTypeAt(i(a[2]), i(a[3]), i(a[4])));
			return;
		case "move":
			move(player(a[1]), d(a[2]), d(a[3]), d(a[4]));
			return;
		case "drop":
			drop(player(a[1]));
			return;
		case "damage":
			damage(player(a[1]), d(a[2]));
			return;
		case "hunger":
			hunger(player(a[1]), i(a[2]));
			return;
		case "die":
			die(player(a[1]), a.length > 2 ? player(a[2]) : null);
			return;
		case "respawn":
			player(a[1]).spigot().respawn();
			return;
		case "explode":
			explode(new Location(world(a[1]), d(a[2]), d(a[3]), d(a[4])));
			return;
		case "storm":
			world(a[1]).setStorm(true);
			server.print("[Server] weather in " + a[1] + ": " + (world(a[1]).hasStorm() ? "storm" : "clear"));
			return;
		case "spawnmob":
			spawnMob(world(a[1]), EntityType.valueOf(a[2]), new Location(world(a[1]), d(a[3]), d(a[4]), d(a[5])));
			return;
		case "entities":
			for (Entity e : world(a[1]).getEntities()) {
				server.print("[Server] " + a[1] + ": " + e);
			}
			return;
		case "state":
			state(player(a[1]));
			return;
		case "maxplayers":
			server.setMaxPlayers(i(a[1]));
			return;
		default:
			server.dispatchCommand(server.getConsoleSender(), text);
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException("no player online named " + name);
		}
		return p;
	}

	private World world(String name) {
		World w = server.getWorld(name);
		if (w == null) {
			throw new IllegalArgumentException("no world loaded named " + name);
		}
		return w;
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private <T extends Event> T call(T event) {
		return server.getPluginManager().callEvent(event);
	}

	private void show(Player p, String what) {
		server.print("[" + p.getName() + "] * " + what);
	}

	/** A line with a slash is a command, run unless the preprocess event is cancelled. */
	private void chat(Player p, String message) {
		if (message.startsWith("/")) {
			if (!call(new PlayerCommandPreprocessEvent(p, message)).isCancelled()) {
				server.dispatchCommand(p, message.substring(1));
			}
			return;
		}
		AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(p, message));
		if (!chat.isCancelled()) {
			// The server formats with the event's message, which plug-ins may change, and sends
			// only to the event's recipients; this uses the typed text and broadcasts to everyone.
			server.broadcastMessage(String.format(chat.getFormat(), p.getDisplayName(), message));
		}
	}

	private void use(Player p, Block block) {
		ItemStack item = p.getItemInHand();
		Action action = block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
		boolean cancelled = call(new PlayerInteractEvent(p, action, block)).isCancelled();
		show(p, "use of " + item + (block == null ? "" : " on " + block.getType()) + (cancelled ? ": cancelled" : ": done"));
	}

	private void give(Player p, String[] a) {
		int amount = a.length > 3 && a[3].matches("\\d+") ? i(a[3]) : 1;
		int nameFrom = a.length > 3 && a[3].matches("\\d+") ? 4 : 3;
		ItemStack item = new ItemStack(Material.valueOf(a[2]), amount);
		if (a.length > nameFrom) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(String.join(" ", Arrays.copyOfRange(a, nameFrom, a.length)));
			item.setItemMeta(meta);
		}
		show(p, p.getInventory().addItem(item) ? "received " + item : "inventory full");
	}

	/** A click on the open window, or on the player's own inventory; uncancelled, the item is taken. */
	private void click(Player p, int slot) {
		Inventory inv = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
		InventoryClickEvent click = call(new InventoryClickEvent(p, inv, slot));
		ItemStack item = inv.getItem(slot);
		if (click.isCancelled() || item == null) {
			show(p, "click on slot " + slot + (click.isCancelled() ? ": cancelled, item stays" : ": empty"));
		} else {
			inv.setItem(slot, null);
			show(p, "took " + item + " from slot " + slot);
		}
	}

	private void villager(Player p) {
		Entity nearest = null;
		for (Entity e : p.getWorld().getEntities()) {
			if (e.getType() == EntityType.VILLAGER && (nearest == null
					|| e.getLocation().distance(p.getLocation()) < nearest.getLocation().distance(p.getLocation()))) {
				nearest = e;
			}
		}
		if (nearest == null) {
			show(p, "no villager in " + p.getWorld().getName());
		} else if (!call(new PlayerInteractEntityEvent(p, nearest)).isCancelled()) {
			// On the server an uncancelled interaction with a villager opens its merchant window;
			// here nothing opens, and only this line is printed.
			show(p, "the villager's own trading window opened");
		}
	}

	/** The block is set, and taken away again when the place event is cancelled. */
	private void place(Player p, int x, int y, int z, Material type) {
		Block block = p.getWorld().getBlockAt(x, y, z);
		Material before = block.getType();
		block.setType(type);
		if (call(new BlockPlaceEvent(block, p)).isCancelled()) {
			block.setType(before);
			show(p, "placing " + type + " refused");
		} else {
			show(p, "placed " + type + " at " + x + " " + y + " " + z);
		}
	}

	private void breakBlock(Player p, Block block) {
		Material type = block.getType();
		if (call(new BlockBreakEvent(block, p)).isCancelled()) {
			show(p, "breaking " + type + " refused");
		} else {
			block.setType(Material.AIR);
			show(p, "broke " + type);
		}
	}

	/** Walking to a point; a step down counts as falling that far. */
	private void move(Player p, double x, double y, double z) {
		Location from = p.getLocation();
		Location to = new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch());
		p.setFallDistance((float) Math.max(0, from.getY() - y));
		if (call(new PlayerMoveEvent(p, from, to)).isCancelled()) {
			show(p, "move refused");
		} else {
			p.moveTo(to);
			show(p, "moved to " + to);
		}
	}

	private void drop(Player p) {
		ItemStack item = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
		if (item == null) {
			show(p, "nothing in hand");
		} else if (call(new PlayerDropItemEvent(p)).isCancelled()) {
			show(p, "drop refused, " + item + " stays in hand");
		} else {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
			p.getWorld().dropItemNaturally(p.getLocation(), item);
			show(p, "dropped " + item);
		}
	}

	private void damage(Player p, double amount) {
		// The server's damage event carries the victim and amount for plug-ins to read or change;
		// this one is built empty, so the typed amount applies whenever the event is not
		// cancelled.
		if (call(new EntityDamageEvent()).isCancelled()) {
			show(p, "damage refused");
			return;
		}
		p.setHealth(Math.max(0, p.getHealth() - amount));
		show(p, "took " + amount + " damage, health " + p.getHealth());
		if (p.getHealth() <= 0) {
			die(p, null);
		}
	}

	private void hunger(Player p, int food) {
		// As with damage, the food event here is built without the player or the new level, so the
		// typed level is set whenever the event is not cancelled.
		if (call(new FoodLevelChangeEvent()).isCancelled()) {
			show(p, "food change refused, food " + p.getFoodLevel());
		} else {
			p.setFoodLevel(food);
			show(p, "food " + food);
		}
	}

	/** The player dies; after the event the inventory is gone and the drops left lie on the ground. */
	private void die(Player p, Player killer) {
		p.setKiller(killer);
		p.setHealth(0);
		p.setDead(true);
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (int slot = 0; slot < p.getInventory().getSize(); slot++) {
			if (p.getInventory().getItem(slot) != null) {
				drops.add(p.getInventory().getItem(slot));
			}
		}
		Location at = p.getLocation();
		String message = p.getName() + (killer == null ? " died" : " was slain by " + killer.getName());
		PlayerDeathEvent death = call(new PlayerDeathEvent(p, drops, Math.min(100, p.getLevel() * 7), message));
		p.getInventory().clear();
		for (ItemStack item : death.getDrops()) {
			at.getWorld().dropItemNaturally(at, item);
		}
		if (death.getDeathMessage() != null) {
			server.broadcastMessage(death.getDeathMessage());
		}
		show(p, "died; " + death.getDrops().size() + " drops, " + death.getDroppedExp() + " exp dropped" + (p.isDead() ? "; waits to respawn" : ""));
	}

	/** The blocks left in blockList become AIR. */
	private void explode(Location at) {
		List<Block> blocks = new ArrayList<Block>();
		// A fixed sphere of radius 3 stands in for the server's power-based, ray-cast blast: an
		// offset counts when x*x+y*y+z*z is at most 9, so (2,2,1), giving 9, is in and (2,2,2),
		// giving 12, is out; AIR blocks are never listed.
		for (int x = -3; x <= 3; x++) {
			for (int y = -3; y <= 3; y++) {
				for (int z = -3; z <= 3; z++) {
					Block b = at.getWorld().getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z);
					if (b.getType() != Material.AIR && x * x + y * y + z * z <= 9) {
						blocks.add(b);
					}
				}
			}
		}
		EntityExplodeEvent explosion = call(new EntityExplodeEvent(at, blocks));
		List<String> destroyed = new ArrayList<String>();
		if (!explosion.isCancelled()) {
			for (Block b : explosion.blockList()) {
				destroyed.add(b.getType() + " at " + b.getLocation());
				b.setType(Material.AIR);
			}
		}
		server.print("[Server] explosion at " + at + " destroyed " + destroyed.size() + " blocks " + destroyed);
	}

	/** Natural spawning only where the doMobSpawning rule allows it; the spawn event may refuse it. */
	private void spawnMob(World w, EntityType type, Location at) {
		if (w.getGameRuleValue("doMobSpawning").equals("false")) {
			server.print("[Server] no natural spawning in " + w.getName() + " (doMobSpawning false)");
			return;
		}
		Entity mob = w.spawnCreature(at, type, CreatureSpawnEvent.SpawnReason.NATURAL);
		server.print("[Server] " + type + (w.getEntities().contains(mob) ? " spawned at " + at : " spawn refused"));
	}

	private void state(Player p) {
		show(p, "state: " + p.getLocation() + ", " + p.getGameMode() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
				+ ", level " + p.getLevel() + ", bar " + p.getExp() + (p.isOp() ? ", op" : "") + (p.isDead() ? ", dead" : "")
				+ ", display name " + p.getDisplayName());
		show(p, "inventory: " + p.getInventory().describe());
		Inventory open = p.getOpenInventory();
		show(p, "open window: " + (open == null ? "none" : "\"" + open.getName() + "\" " + open.describe()));
		String team = "none";
		for (Team t : p.getScoreboard().getTeams()) {
			if (t.hasEntry(p.getName())) {
				team = t.getName();
			}
		}
		Object sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		show(p, "board team: " + team + ", sidebar: " + (sidebar == null ? "none" : sidebar));
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		show(p, connection.getTabList());
	}
}
