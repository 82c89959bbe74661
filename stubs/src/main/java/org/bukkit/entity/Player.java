/*
 * Stand-in of a player of the Bukkit 1.8.3 API (not the real server). It keeps what the server
 * keeps of a connected client and prints all that reaches the client, one line each.
 */
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender {

	private final String name;
	private String displayName;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private double maxHealth = 20;
	private int foodLevel = 20;
	private float saturation = 5;
	private int level;
	private float exp;
	private float fallDistance;
	private Player killer;
	private boolean dead;
	private boolean quitting;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

	public Player(String name, Location location) {
		super(location);
		this.name = name;
		this.displayName = name;
	}

	private void show(String what) {
		Bukkit.getServer().print("[" + name + "] * " + what);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	/** The offline-mode UUID, derived from the name as the server does without sign-in. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission; this stand-in grants no others. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Stores any value; Bukkit throws IllegalArgumentException for health below 0 or above the
		// maximum health.
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public boolean isQuitting() {
		return quitting;
	}

	public void setQuitting() {
		quitting = true;
	}

	/** A location without a world cannot be reached; the server throws, as on a real one. */
	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			throw new IllegalArgumentException("location.world is null");
		}
		// No PlayerTeleportEvent is fired and true is always returned, whereas Bukkit returns
		// false when a listener cancels that event.
		setLocation(location);
		fallDistance = 0;
		show("teleported to " + location + " yaw " + location.getYaw() + " pitch " + location.getPitch());
		return true;
	}

	/** Moves without the teleport message, as a walking client does. */
	public void moveTo(Location location) {
		setLocation(location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public org.bukkit.inventory.ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * Does nothing here; on Bukkit it resends the whole inventory to the client.
	 */
	public void updateInventory() {
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are ignored; only the sound name is printed.
		show("sound " + sound);
	}

	public void openInventory(Inventory inv) {
		openInventory = inv;
		show("window \"" + inv.getName() + "\" " + inv.describe());
	}

	/**
	 * Null before any window opens and after closing; Bukkit returns an InventoryView instead,
	 * showing the player's own inventory when no other window is open.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			openInventory = null;
			show("window closed");
		}
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void kickPlayer(String message) {
		show("kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	/** Only on an outgoing channel the plug-in registered; BungeeCord messages are UTF strings. */
	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
		if (!Bukkit.getMessenger().isOutgoingChannelRegistered(plugin, channel)) {
			throw new IllegalArgumentException("Attempted to send a plugin message on unregistered channel " + channel);
		}
		List<String> parts = new ArrayList<String>();
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				parts.add(in.readUTF());
			}
		} catch (IOException e) {
			parts.add("(" + message.length + " bytes)");
		}
		show("plugin message on " + channel + ": " + String.join(" ", parts));
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		/** Respawns a dead player at the world's spawn, as clicking "Respawn" does. */
		public void respawn() {
			if (dead) {
				dead = false;
				health = maxHealth;
				foodLevel = 20;
				setLocation(Bukkit.getWorlds().get(0).getSpawnLocation());
				show("respawned");
			}
		}
	}
}
