/*
 * Stand-in of a Minecraft world (Bukkit 1.8.3 API), not the real server: blocks by position (AIR
 * where none is set), entities, weather, time, game rules. Its blocks are kept in
 * <name>/blocks.txt when the world is saved and read from there when it loads.
 */
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final Map<String, Material> blocks = new TreeMap<String, Material>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<String, String> gameRules = new HashMap<String, String>();
	private boolean storm;
	private boolean thundering;
	private boolean autoSave = true;
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getTypeAt(int x, int y, int z) {
		Material type = blocks.get(x + " " + y + " " + z);
		return type == null ? Material.AIR : type;
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		if (type == Material.AIR) {
			blocks.remove(x + " " + y + " " + z);
		} else {
			blocks.put(x + " " + y + " " + z, type);
		}
	}

	/** The players in this world count among its entities, as on the server. */
	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>(entities);
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld() == this) {
				list.add(p);
			}
		}
		return list;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	/** What this world spawns at a location stands in this world, whatever world the location names. */
	private Location here(Location loc) {
		return new Location(this, loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
	}

	/** Spawns a creature for a plug-in (reason CUSTOM); a cancelled spawn adds nothing. */
	public Entity spawnCreature(Location loc, EntityType type) {
		return spawnCreature(loc, type, CreatureSpawnEvent.SpawnReason.CUSTOM);
	}

	public Entity spawnCreature(Location loc, EntityType type, CreatureSpawnEvent.SpawnReason reason) {
		Entity entity = type == EntityType.VILLAGER ? new Villager(here(loc)) : new Entity(type, here(loc));
		if (!Bukkit.getServer().getPluginManager().callEvent(new CreatureSpawnEvent(reason)).isCancelled()) {
			entities.add(entity);
		}
		return entity;
	}

	public Item dropItemNaturally(Location loc, ItemStack item) {
		Item drop = new Item(here(loc), item.clone());
		entities.add(drop);
		return drop;
	}

	public <T extends Entity> T spawn(Location loc, Class<T> clazz) {
		if (clazz != Firework.class) {
			throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
		}
		T entity = clazz.cast(new Firework(here(loc)));
		entities.add(entity);
		return entity;
	}

	/** Like the server, a plug-in's weather change fires the event too and may be refused. */
	public void setStorm(boolean hasStorm) {
		if (!Bukkit.getServer().getPluginManager().callEvent(new WeatherChangeEvent(hasStorm)).isCancelled()) {
			storm = hasStorm;
		}
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public String getGameRuleValue(String rule) {
		String value = gameRules.get(rule);
		return value == null ? "true" : value;
	}

	public void setAutoSave(boolean value) {
		autoSave = value;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public void save() {
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Material> e : blocks.entrySet()) {
			lines.add(e.getKey() + " " + e.getValue());
		}
		try {
			new File(name).mkdirs();
			Files.write(new File(name, "blocks.txt").toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			Bukkit.getServer().printError("Could not save world " + name, e);
		}
	}

	public void load() {
		File file = new File(name, "blocks.txt");
		if (!file.exists()) {
			return;
		}
		try {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				String[] part = line.trim().split(" ");
				if (part.length == 4) {
					setTypeAt(Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]), Material.valueOf(part[3]));
				}
			}
		} catch (IOException e) {
			Bukkit.getServer().printError("Could not load world " + name, e);
		}
	}
}
