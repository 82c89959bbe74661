/*
 * Runs the three timed phases of a round: the lobby countdown, the repeated "waiting for players"
 * broadcast, and the restart countdown after a game. The shared state is the static fields.
 * onStart's one-second timer lowers lobbyCountdown and xp while the game is in the LOBBY state and
 * enough players are online. At 5 it loads the world named under Rot.World, and at 0 it places
 * everyone at a team spawn, cancels itself through task and calls Methods.startGame. waitMessage
 * reads lobbyCountdown and ignoreMinPlayer to decide when to stay quiet. onEnd switches to
 * RESTART, which silences both lobby timers, then counts restartCountdown down to map reset, lobby
 * transfer and an "rl" console command.
 */
package de.calmevan.bedwars.utils;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawn;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class Countdowns {
	
	/**
	 * Handle of the onStart timer, kept so the timer can cancel itself when the countdown reaches
	 * 0; each call to onStart overwrites it with the newest timer.
	 */
	static BukkitTask task;
	/**
	 * Seconds left before the game starts, shown to players as their level; lowered once per
	 * second while counting and set back to 60 when too few players are online.
	 */
	public static int lobbyCountdown = 60;
	/**
	 * Fraction of the experience bar, shown next to the level; it starts full at 1 and is lowered
	 * in step with lobbyCountdown.
	 */
	public static float xp = 1;
	/**
	 * Seconds left in the restart phase; the onEnd timer lowers it by one each second and acts on
	 * particular values.
	 */
	public static int restartCountdown = 30;
	/**
	 * When true, the lobby countdown runs whatever the player count is, and waitMessage stays
	 * silent.
	 */
	public static boolean ignoreMinPlayer = false;
	
	/**
	 * Schedules a main-thread timer with no delay and a period of 20 ticks, so each run is one
	 * second of countdown.
	 */
	public static void onStart() {
		
		task = Bukkit.getScheduler().runTaskTimer(Bedwars.getPlugin(Bedwars.class), new Runnable() {
			
			public void run() {
				
				if(GameManager.isState(GameManager.LOBBY)){
					
					// config.yml is read again from disk on every run, so a changed
					// PlayerSizeAutoStart applies within a second; a missing key makes getInt
					// return 0, which any player count meets.
					File file = new File("plugins//Bedwars//config.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					
					// Example: with PlayerSizeAutoStart 4, three online players take the else-if
					// below and keep the countdown at 60, while four start it counting.
					if(Bukkit.getOnlinePlayers().size() >= cfg.getInt("PlayerSizeAutoStart") || ignoreMinPlayer) {
						
						for(Player p : Bukkit.getOnlinePlayers()) {
							
							// Level and bar are set before lobbyCountdown is lowered, so the level
							// players see equals the number announced in the same run.
							p.setLevel(lobbyCountdown);
							p.setExp(xp);
							
						}
						
						// Sixty steps of 0.0167 add up to 1.002, so the bar drains from full to
						// about empty over the 60-second countdown. It only drops while counting
						// and is reset to 1 together with lobbyCountdown.
						xp -= 0.0167;
						
						// Announces with a bass note at 60, 30, 15, 10, 4, 3 and 2 seconds; 5, 1
						// and 0 have their own branches because they do more or use other wording.
						if (lobbyCountdown == 60 || (lobbyCountdown == 30) || (lobbyCountdown == 15) || (lobbyCountdown == 10) || (lobbyCountdown <= 4 && lobbyCountdown >= 2)) {
							
							Bukkit.broadcastMessage(Bedwars.Prefix + "§7Spiel startet in §e" + lobbyCountdown + " §7Sekunden");
							
							for(Player p : Bukkit.getOnlinePlayers()) {
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 10.0F, 1.0F);
							}
							
						}else if (lobbyCountdown == 5) {
							
							Bukkit.broadcastMessage(Bedwars.Prefix + "§7Spiel startet in §e5 §7Sekunden");
							
							// At five seconds the world named by Rot.World in setSpawn.yml is
							// loaded or created, before any teleport at 0, and stored in
							// MapReset.Map.
							File file1 = new File("plugins//Bedwars//locations//setSpawn.yml");
							YamlConfiguration cfg1 = YamlConfiguration.loadConfiguration(file1);
							
							MapReset.Map = Bukkit.createWorld(new WorldCreator(cfg1.getString("Rot.World")));
							
							for(Player p : Bukkit.getOnlinePlayers()) {
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 10.0F, 1.0F);
							}
							
						}else if (lobbyCountdown == 1) {
							
							Bukkit.broadcastMessage(Bedwars.Prefix + "§7Spiel startet in §eeiner §7Sekunde");
							
							for(Player p : Bukkit.getOnlinePlayers()) {
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 10.0F, 1.0F);
							}
							
						}else if (lobbyCountdown == 0) {
							
							// Every online player gets the start sound, an empty inventory and
							// slot 0 selected, then is placed by team. Team lists are checked by
							// name in the order rot, blau, gelb, grün, orange, türkis, schwarz,
							// pink, and continue skips the rest once a match is found.
							for (Player p : Bukkit.getOnlinePlayers()) {
								
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 10.0F, 1.0F);
								p.setLevel(0);
								p.getInventory().clear();
								p.getInventory().setHeldItemSlot(0);
								
								if (Bedwars.rot.contains(p.getName())) {
									
									// Players who already have a team are only teleported and fed;
									// their scoreboard is not set here.
									p.teleport(Spawn.getRot(p));
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.blau.contains(p.getName())) {
									
									p.teleport(Spawn.getBlau(p));
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.gelb.contains(p.getName())) {
									
									p.teleport(Spawn.getGelb(p));
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.grün.contains(p.getName())) {
									
									p.teleport(Spawn.getGrün(p));
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.orange.contains(p.getName())) {
									
									p.teleport(Spawn.getOrange(p));
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.türkis.contains(p.getName())) {
									
									p.teleport(Spawn.getTürkis(p));
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.schwarz.contains(p.getName())) {
									
									p.teleport(Spawn.getSchwarz(p));
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.pink.contains(p.getName())) {
									
									p.teleport(Spawn.getPink(p));
									p.setSaturation(10);
									continue;
									
								}
								// players without a team are put into the first free one
								if (Bedwars.rot.size() != 1) {
									
									// A team is picked when its list size is not exactly 1, in the
									// same fixed order. Example: with all lists empty, the first
									// unplaced player goes to rot, and the next one to blau
									// because rot now holds one name.
									Bedwars.rot.add(p.getName());
									p.teleport(Spawn.getRot(p));
									// Runs after the add, so the player's name is already in the
									// team list when Methods.getScoreboardTeam is called.
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §cRot");
									p.setSaturation(10);
									continue;
									
									
								}
								if (Bedwars.blau.size() != 1) {
									
									Bedwars.blau.add(p.getName());
									p.teleport(Spawn.getBlau(p));
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §9Blau");
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.gelb.size() != 1) {
									
									Bedwars.gelb.add(p.getName());
									p.teleport(Spawn.getGelb(p));
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §eGelb");
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.grün.size() != 1) {
									
									Bedwars.grün.add(p.getName());
									p.teleport(Spawn.getGrün(p));
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §2Grün");
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.orange.size() != 1) {
									
									Bedwars.orange.add(p.getName());
									p.teleport(Spawn.getOrange(p));
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §6Orange");
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.türkis.size() != 1) {
									
									Bedwars.türkis.add(p.getName());
									p.teleport(Spawn.getTürkis(p));
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §bTürkis");
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.schwarz.size() != 1) {
									
									Bedwars.schwarz.add(p.getName());
									p.teleport(Spawn.getSchwarz(p));
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §0Schwarz");
									p.setSaturation(10);
									continue;
									
								}
								if (Bedwars.pink.size() != 1) {
									
									// If all eight lists hold exactly one name, none of these
									// branches matches and the player stays where they are,
									// without a team.
									Bedwars.pink.add(p.getName());
									p.teleport(Spawn.getPink(p));
									ScoreboardManager.setScoreboard(p, Methods.getScoreboardTeam(p));
									p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §dPink");
									p.setSaturation(10);
									continue;
									
								}
								
							}
							
							// This cancels only this timer; the waitMessage task stays silent
							// outside the lobby. The lobbyCountdown-- below still runs once more,
							// leaving lobbyCountdown at -1.
							Bukkit.getScheduler().cancelTask(task.getTaskId());
							// Called only after the loop, so every player has been teleported and
							// given a team before the game starts.
							Methods.startGame();
							Bukkit.broadcastMessage(Bedwars.Prefix + "§aDas Spiel hat begonnen");
							
						}
						
						// Also runs in the reset-free counting branches, so the value shown and
						// announced on the next run is one lower.
						lobbyCountdown--;
						
					}else if (Bukkit.getOnlinePlayers().size() < cfg.getInt("PlayerSizeAutoStart")){
						
						// Taken only when ignoreMinPlayer is false and the count is below the
						// setting. Countdown and bar go back to full so a later start begins at
						// 60, while players see level 0 and an empty bar. It repeats every second
						// while waiting.
						lobbyCountdown = 60;
						xp = 1;
						
						for(Player p : Bukkit.getOnlinePlayers()) {
							
							p.setLevel(0);
							p.setExp(0);
							
						}
						
					}
					
				}
				
			}
			
		}, 0, 20);
		
	}
	
	/**
	 * Unlike onStart, the config is read once when this method is called and captured by the task,
	 * so later edits to PlayerSizeAutoStart are not seen by these messages.
	 */
	public static void waitMessage() {
		
		File file = new File("plugins//Bedwars//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Runs on the main thread every 220 ticks, which is eleven seconds.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {
			
			public void run() {
				
				// Stays quiet in the last ten seconds of the countdown, outside the lobby, or when
				// the player minimum is ignored.
				if (lobbyCountdown <= 10 || !(GameManager.isState(GameManager.LOBBY)) || ignoreMinPlayer) {
					
					return;
					
				}
				
				if (Bukkit.getOnlinePlayers().isEmpty()) {
					
					Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird auf §cSpieler gewartet");
					
				}else if(cfg.getInt("PlayerSizeAutoStart") == 8){
					
					if (Bukkit.getOnlinePlayers().size() == 1) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e7 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 2) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e6 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 3) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e5 §cweiteren Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 4) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e4 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 5) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e3 §cweiteren Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 6) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e2 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 7) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e1 §cweiteren Spieler gewartet");
						
					}
					
				}else if(cfg.getInt("PlayerSizeAutoStart") == 7){
					
					if (Bukkit.getOnlinePlayers().size() == 1) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e6 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 2) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e5 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 3) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e4 §cweiteren Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 4) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e3 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 5) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e2 §cweiteren Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 6) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e1 §cweitere Spieler gewartet");
						
					}
					
				}else if(cfg.getInt("PlayerSizeAutoStart") == 6){
					
					if (Bukkit.getOnlinePlayers().size() == 1) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e5 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 2) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e4 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 3) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e3 §cweiteren Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 4) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e2 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 5) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e1 §cweiteren Spieler gewartet");
						
					}
					
				}else if(cfg.getInt("PlayerSizeAutoStart") == 5){
					
					if (Bukkit.getOnlinePlayers().size() == 1) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e4 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 2) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e3 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 3) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e2 §cweiteren Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 4) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e1 §cweitere Spieler gewartet");
						
					}
					
				}else if(cfg.getInt("PlayerSizeAutoStart") == 4){
					
					if (Bukkit.getOnlinePlayers().size() == 1) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e3 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 2) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e2 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 3) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e1 §cweiteren Spieler gewartet");
						
					}
					
				}else if(cfg.getInt("PlayerSizeAutoStart") == 3){
					
					if (Bukkit.getOnlinePlayers().size() == 1) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e2 §cweitere Spieler gewartet");
						
					}else if (Bukkit.getOnlinePlayers().size() == 2) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e1 §cweitere Spieler gewartet");
						
					}
					
				}else if(cfg.getInt("PlayerSizeAutoStart") == 2) {
					
					if (Bukkit.getOnlinePlayers().size() == 1) {
						
						Bukkit.broadcastMessage(Bedwars.Prefix + "§cEs wird noch auf §e1 §cweitere Spieler gewartet");
						
					}
					
				}
				
			}
			
		}, 0, 220);
		
	}
	
	/**
	 * Setting RESTART first stops the lobby timers from acting, since both only do something in
	 * the LOBBY state. Players are then put in survival mode with inventory and armor cleared
	 * before the one-second restart timer starts.
	 */
	public static void onEnd() {
		
		GameManager.setState(GameManager.RESTART);
		
		ScoreboardManager.setSideboard();
		
		for (Player all : Bukkit.getOnlinePlayers()) {
			
			all.setGameMode(GameMode.SURVIVAL);
			all.getInventory().clear();
			all.getInventory().setArmorContents(null);
			
		}
		
		Bukkit.getScheduler().runTaskTimer(Bedwars.getPlugin(Bedwars.class), new Runnable() { 
			
			public void run() {
				
				// The first run comes at once with restartCountdown at 30, which has no message. The
				// run at 29 follows one second later.
				if(restartCountdown == 25 || (restartCountdown == 15) || (restartCountdown == 10) || (restartCountdown == 5) || (restartCountdown == 4) || (restartCountdown == 3) || (restartCountdown == 2)) {
					
					Bukkit.broadcastMessage(Bedwars.Prefix + "§cServer startet in §e" + restartCountdown + " §cSekunden neu");
					
				}else if(restartCountdown == 29) {
					
					// The config is read only here, at 29, to decide whether the back item is
					// handed out; both Bungeecord and BackItemOnEnd must be true.
					File file = new File("plugins//Bedwars//config.yml");
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					
					if(cfg.getBoolean("Bungeecord") && cfg.getBoolean("BackItemOnEnd")) {
						
						for(Player all : Bukkit.getOnlinePlayers()) {
							
							// Puts the back item in slot 8, the last hotbar slot, and selects slot
							// 0 so it is not held.
							all.getInventory().setItem(8, Items.createItem(Material.MAGMA_CREAM, 1, 0, "§c➲Back", null));
							all.getInventory().setHeldItemSlot(0);
							
						}
						
						
					}
				}else if(restartCountdown == 20) {
					
					// At 20, ten runs after the timer started, the map reset runs while players
					// are still on the server.
					MapReset.resetMap();
					
				}else if (restartCountdown == 1) {
					
					Bukkit.broadcastMessage(Bedwars.Prefix + "§cServer startet in §eeiner §cSekunde neu");
					
				}else if(restartCountdown == 0) {
					
					// At 0, a blank line is broadcast, then each online player is sent away with
					// ConnectToServer.toLobby.
					Bukkit.broadcastMessage(" ");
					
					for (Player all : Bukkit.getOnlinePlayers()) {
						
						ConnectToServer.toLobby(all);
						
					}
					
					// After 100 more ticks, five seconds, the console runs "rl", which reloads the
					// server's plugins.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {

					      public void run() {
					        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "rl");
					      } 
					    }, 100L);
					
				}
				
				// Below 0 no branch matches, so later runs only lower restartCountdown.
				restartCountdown--;
				
			}
			
		}, 0, 20);
		
	}
	
}
