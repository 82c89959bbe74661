/*
 * Tracks the single game phase in a static field and handles a player's respawn or elimination
 * from one of eight team name lists. TrySetEnd finds the list holding the player's name and either
 * turns the player into a spectator with a team-colored display name or respawns them. It then
 * announces the team if its list is empty and schedules TrySetWinner. TrySetWinner declares a
 * winner when exactly one list is non-empty. It resets every online player in the lobby, launches
 * startRockets for each and hands off to Countdowns.onEnd. getStatus turns the current phase into
 * a colored label.
 */
package de.calmevan.bedwars.utils;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawn;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public enum GameManager {
	
	LOBBY,
	GAME,
	RESTART;
	
	/**
	 * Shared phase for the whole plugin. It is null until setState is first called, so before then
	 * isState returns false for every constant and getStatus returns an empty string.
	 */
	private static GameManager currentstate;
	
	public static void setState(GameManager state)  {
		GameManager.currentstate = state;
	}
	
	/**
	 * Identity comparison is enough because enum constants are singletons; a null argument matches
	 * only while no state has been set.
	 */
	public static boolean isState(GameManager state) {
		if (GameManager.currentstate == state) {
			return true;
		} else {
			return false;
		}
	}
	
	public static GameManager getState() {
		return GameManager.currentstate;
	}

	/**
	 * Maps each phase to a label built with Minecraft § color codes and falls back to "" when no
	 * state has been set.
	 */
	public static String getStatus() {
		String s = "";
		if (GameManager.isState(LOBBY)) {
			s = "§7<<§aLobby§7>>";
		} else if (GameManager.isState(GAME)) {
			s = "§7<<§4Ingame§7>>";
		} else if (GameManager.isState(RESTART)) {
			s = "§7<<§bRestart§7>>";
		}
		
		return s;
	}
	
	/**
	 * Checks the team lists in a fixed order and acts only on the first list containing the
	 * player's name. A name found in none of them does nothing, not even a winner check. Every
	 * branch repeats the same steps with its own respawn flag, color code and team name.
	 */
	public static void TrySetEnd(Player p) {
		if(Bedwars.rot.contains(p.getName())) {
			// When the team can no longer respawn, the player is taken off the team, forced
			// through respawn, switched to spectator mode and moved to the spectator point. The
			// color code is prepended to the existing display name, so a second call adds a second
			// prefix.
			if(!Bedwars.canRespawnRot) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§c" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
				// This check runs after both branches, so the elimination message is sent only if
				// the list is empty at this moment and never while any name remains in it.
				if(Bedwars.rot.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §cRot §4ist ausgeschieden!");
			}
			// The winner check runs on the main thread 20 server ticks later, about one second at
			// the normal 20 ticks per second. It therefore sees the team lists only after this
			// method and the rest of the current tick have finished.
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		} else if(Bedwars.blau.contains(p.getName())) {
			if(!Bedwars.canRespawnBlau) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§9" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
			if(Bedwars.blau.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §9Blau §4ist ausgeschieden!");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		} else if(Bedwars.gelb.contains(p.getName())) {
			if(!Bedwars.canRespawnGelb) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§e" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
			if(Bedwars.gelb.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §eGelb §4ist ausgeschieden!");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		} else if(Bedwars.grün.contains(p.getName())) {
			if(!Bedwars.canRespawnGrün) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§2" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
			if(Bedwars.grün.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §2Grün §4ist ausgeschieden!");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		} else if(Bedwars.orange.contains(p.getName())) {
			if(!Bedwars.canRespawnOrange) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§6" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
			if(Bedwars.orange.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §6Orange §4ist ausgeschieden!");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		} else if(Bedwars.türkis.contains(p.getName())) {
			if(!Bedwars.canRespawnTürkis) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§b" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
			if(Bedwars.türkis.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §bTürkis §4ist ausgeschieden!");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		} else if(Bedwars.schwarz.contains(p.getName())) {
			if(!Bedwars.canRespawnSchwarz) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§0" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
			if(Bedwars.schwarz.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §0Schwarz §4ist ausgeschieden!");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		} else if(Bedwars.pink.contains(p.getName())) {
			if(!Bedwars.canRespawnPink) {
				Methods.removeFromTeam(p);
				p.spigot().respawn();
				p.setGameMode(GameMode.SPECTATOR);
				p.teleport(Spawn.getSpectator(p));
				p.setDisplayName("§d" + p.getDisplayName());
			} else {
				Methods.respawn(p);
			}
			if(Bedwars.pink.size() == 0) {
				Bukkit.broadcastMessage(Bedwars.Prefix + "§4Team §dPink §4ist ausgeschieden!");
			}
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

				@Override
				public void run() {
					TrySetWinner(p);
				}
				
			}, 20l);
		}
	}
	
	/**
	 * At most one of the eight conditions can hold, because each one requires its own list to be
	 * non-empty and all seven others to be empty. With two or more teams left, or with every list
	 * empty, nothing happens.
	 */
	public static void TrySetWinner(Player p) {
		if(Bedwars.rot.size() >= 1 && Bedwars.blau.size() == 0 && Bedwars.gelb.size() == 0 && Bedwars.grün.size() == 0 && Bedwars.orange.size() == 0 && Bedwars.türkis.size() == 0 && Bedwars.schwarz.size() == 0 && Bedwars.pink.size() == 0) {
			Bukkit.getServer().broadcastMessage(Bedwars.Prefix + "§aTeam §cRot §ahat gewonnen");
			// Every online player, spectators included, is healed to 20 health, fed to 20 with 10
			// saturation, teleported to the lobby and given a firework in the winning color.
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.RED);
			}
			// Called once, after the loop, so the end sequence starts only after every player has
			// been moved; the return skips the checks for the remaining teams.
			Countdowns.onEnd();
			return;
		} else if(Bedwars.blau.size() >= 1 && Bedwars.rot.size() == 0 && Bedwars.gelb.size() == 0 && Bedwars.grün.size() == 0 && Bedwars.orange.size() == 0 && Bedwars.türkis.size() == 0 && Bedwars.schwarz.size() == 0 && Bedwars.pink.size() == 0) {
			Bukkit.broadcastMessage(Bedwars.Prefix + "§aTeam §9Blau §ahat gewonnen");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.BLUE);
			}
			Countdowns.onEnd();
			return;
		} else if(Bedwars.gelb.size() >= 1 && Bedwars.rot.size() == 0 && Bedwars.blau.size() == 0 && Bedwars.grün.size() == 0 && Bedwars.orange.size() == 0 && Bedwars.türkis.size() == 0 && Bedwars.schwarz.size() == 0 && Bedwars.pink.size() == 0) {
			Bukkit.broadcastMessage(Bedwars.Prefix + "§aTeam §eGelb §ahat gewonnen");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.YELLOW);
			}
			Countdowns.onEnd();
			return;
		} else if(Bedwars.grün.size() >= 1 && Bedwars.rot.size() == 0 && Bedwars.blau.size() == 0 && Bedwars.gelb.size() == 0 && Bedwars.orange.size() == 0 && Bedwars.türkis.size() == 0 && Bedwars.schwarz.size() == 0 && Bedwars.pink.size() == 0) {
			Bukkit.broadcastMessage(Bedwars.Prefix + "§aTeam §2Grün §ahat gewonnen");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.GREEN);
			}
			Countdowns.onEnd();
			return;
		} else if(Bedwars.orange.size() >= 1 && Bedwars.rot.size() == 0 && Bedwars.blau.size() == 0 && Bedwars.gelb.size() == 0 && Bedwars.grün.size() == 0 && Bedwars.türkis.size() == 0 && Bedwars.schwarz.size() == 0 && Bedwars.pink.size() == 0) {
			Bukkit.broadcastMessage(Bedwars.Prefix + "§aTeam §6Orange §ahat gewonnen");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.ORANGE);
			}
			Countdowns.onEnd();
			return;
		} else if(Bedwars.türkis.size() >= 1 && Bedwars.rot.size() == 0 && Bedwars.blau.size() == 0 && Bedwars.gelb.size() == 0 && Bedwars.grün.size() == 0 && Bedwars.orange.size() == 0 && Bedwars.schwarz.size() == 0 && Bedwars.pink.size() == 0) {
			Bukkit.broadcastMessage(Bedwars.Prefix + "§aTeam §bTürkis §ahat gewonnen");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.AQUA);
			}
			Countdowns.onEnd();
			return;
		} else if(Bedwars.schwarz.size() >= 1 && Bedwars.rot.size() == 0 && Bedwars.blau.size() == 0 && Bedwars.gelb.size() == 0 && Bedwars.grün.size() == 0 && Bedwars.orange.size() == 0 && Bedwars.türkis.size() == 0 && Bedwars.pink.size() == 0) {
			Bukkit.broadcastMessage(Bedwars.Prefix + "§aTeam §0Schwarz §ahat gewonnen");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.BLACK);
			}
			Countdowns.onEnd();
			return;
		} else if(Bedwars.pink.size() >= 1 && Bedwars.rot.size() == 0 && Bedwars.blau.size() == 0 && Bedwars.gelb.size() == 0 && Bedwars.grün.size() == 0 && Bedwars.orange.size() == 0 && Bedwars.türkis.size() == 0 && Bedwars.schwarz.size() == 0) {
			Bukkit.broadcastMessage(Bedwars.Prefix + "§aTeam §dPink §ahat gewonnen");
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.setHealth(20.0D);
				all.setFoodLevel(20);
				all.setSaturation(10.0f);
				all.teleport(Spawn.getLobby(all));
				startRockets(all, Color.PURPLE);
			}
			Countdowns.onEnd();
			return;
		}
	}
	
	/**
	 * Spawns one firework at the lobby location returned for this player, carrying a single
	 * flickering, trailing burst in the given color. Power 0 gives the shortest flight before it
	 * explodes. The winner branches pass AQUA for Türkis and PURPLE for Pink.
	 */
	public static void startRockets(Player p, Color color) {
		Firework fw = p.getWorld().spawn(Spawn.getLobby(p), Firework.class);
		FireworkEffect effect = FireworkEffect.builder().flicker(true).trail(true).withColor(color).with(FireworkEffect.Type.BURST).build();
		FireworkMeta meta = fw.getFireworkMeta();
		meta.addEffect(effect);
		meta.setPower(0);
		fw.setFireworkMeta(meta);
	}
}
