/*
 * Guards block placing and breaking according to the game state from GameManager. In the lobby and
 * restart states only creative players may change blocks, and in any state other than those and
 * the running game the events are left untouched. During a game, every placed block's location is
 * appended to the shared static Blocks list. onBreak then lets survival players break only blocks
 * that are both of a listed material and found in that list, or an enemy team's bed, which is
 * identified by its distance to each team's spawn.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawn;
import de.calmevan.bedwars.utils.GameManager;
import de.calmevan.bedwars.utils.Methods;
import de.calmevan.bedwars.utils.ScoreboardManager;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BuildListener implements Listener{
	
	/**
	 * Locations of blocks placed during the game, shared statically so every listener instance and
	 * other code see the same list. Entries are block locations with whole-number coordinates, so
	 * Location.equals in contains and remove matches the same block's location read again later.
	 */
	public static ArrayList<Location> Blocks = new ArrayList<>();
	
	/**
	 * Cancels placing for non-creative players in lobby and restart. During a game it explicitly
	 * allows placing and records the block's location for every player, creative ones included, so
	 * that those blocks can be broken later.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(GameManager.isState(GameManager.LOBBY) || GameManager.isState(GameManager.RESTART)) {
			if(p.getGameMode() != GameMode.CREATIVE) {
				e.setCancelled(true);
			}
		}else if (GameManager.isState(GameManager.GAME)) {
			e.setCancelled(false);
			// Stores a clone so the list holds its own Location object rather than the one
			// returned by the event's block.
			Blocks.add(e.getBlock().getLocation().clone());
		}
	}
	
	/**
	 * In lobby and restart, non-creative breaks are cancelled. In a game, creative players may
	 * break anything, while for everyone else the outcome depends on the block's material, whether
	 * it is a bed, and whether its location is in Blocks.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(GameManager.isState(GameManager.LOBBY) || GameManager.isState(GameManager.RESTART)) {
			if(p.getGameMode() != GameMode.CREATIVE) {
				e.setCancelled(true);
			}
		}else if (GameManager.isState(GameManager.GAME)) {
			if(p.getGameMode() == GameMode.CREATIVE) {
				e.setCancelled(false);			
			}else {
				// Only these materials can ever be broken by survival players; any other material
				// is refused at once with the map message, even if its location was recorded in
				// Blocks.
				if(e.getBlock().getType().equals(Material.SANDSTONE) || e.getBlock().getType().equals(Material.ENDER_STONE) || e.getBlock().getType().equals(Material.IRON_BLOCK) || e.getBlock().getType().equals(Material.GLOWSTONE) || e.getBlock().getType().equals(Material.GLASS) || e.getBlock().getType().equals(Material.CHEST) || e.getBlock().getType().equals(Material.ENDER_CHEST) || e.getBlock().getType().equals(Material.WEB) || e.getBlock().getType().equals(Material.TNT) || e.getBlock().getType().equals(Material.STRING)
						|| e.getBlock().getType().equals(Material.LADDER) || e.getBlock().getType().equals(Material.BED_BLOCK) || e.getBlock().getType().equals(Material.GRASS)) {
					// Beds bypass the Blocks list entirely; their owner is decided by proximity to
					// the team spawns instead.
					if(e.getBlock().getType().equals(Material.BED_BLOCK)) {
						// Spawns are tested in the fixed order Rot, Blau, Gelb, Grün, Orange,
						// Türkis, Schwarz, Pink, and the first one within 20 blocks claims the
						// bed. For example, a bed 18 blocks from the Rot spawn and 12 from the
						// Blau spawn counts as Rot's bed. A bed more than 20 blocks from every
						// spawn matches no branch, so the event's cancel state is left as it was.
						if(Spawn.getRot(p).distance(e.getBlock().getLocation()) <= 20) {	
							// Team membership is checked by player name, so members of the nearby
							// team are refused while any other player destroys the bed.
							if(Bedwars.rot.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
							}else {																	
								e.setCancelled(false);	
								// Clears the bed block to air and then sets the team's respawn
								// flag to false; each later branch repeats these steps with its
								// own team's list, flag and chat colour.
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnRot = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §cRot §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								// The sound is played at each online player's own location, so
								// everyone hears it regardless of where the bed stood.
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						} else if(Spawn.getBlau(p).distance(e.getBlock().getLocation()) <= 20) {
							if(Bedwars.blau.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
							}else {													
								e.setCancelled(false);
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnBlau = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §9Blau §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						} else if(Spawn.getGelb(p).distance(e.getBlock().getLocation()) <= 20) {
							if(Bedwars.gelb.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
							}else {									
								e.setCancelled(false);
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnGelb = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §eGelb §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						} else if(Spawn.getGrün(p).distance(e.getBlock().getLocation()) <= 20) {
							if(Bedwars.grün.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
								return;
							}else {										
								e.setCancelled(false);
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnGrün = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §2Grün §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						} else if(Spawn.getOrange(p).distance(e.getBlock().getLocation()) <= 20) {
							if(Bedwars.orange.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
								return;
							}else {										
								e.setCancelled(false);
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnOrange = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §6Orange §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						} else if(Spawn.getTürkis(p).distance(e.getBlock().getLocation()) <= 20) {
							if(Bedwars.türkis.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
								return;
							}else {										
								e.setCancelled(false);
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnTürkis = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §bTürkis §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						} else if(Spawn.getSchwarz(p).distance(e.getBlock().getLocation()) <= 20) {
							if(Bedwars.schwarz.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
								return;
							}else {										
								e.setCancelled(false);
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnSchwarz = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §0Schwarz §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						} else if(Spawn.getPink(p).distance(e.getBlock().getLocation()) <= 20) {
							if(Bedwars.pink.contains(p.getName())) {
								e.setCancelled(true);
								p.sendMessage(Bedwars.Prefix + "§cDu kannst dein eigenes Bett nicht abbauen!");
								return;
							}else {										
								e.setCancelled(false);
								e.getBlock().setType(Material.AIR);
								Bedwars.canRespawnPink = false;
								Bukkit.broadcastMessage(Bedwars.Prefix + "§4Das Bett von Team §dPink §4wurde von " + Methods.getColor(p) + p.getDisplayName() + " §4zerstört");
								for(Player all : Bukkit.getOnlinePlayers()) {
									all.playSound(all.getLocation(), Sound.WITHER_DEATH, 3.0F, 1.0F);
								}
							}
						}
						// Refreshes the scoreboard after any bed attempt, including refused and
						// unmatched ones; only the own-bed refusals of Grün, Orange, Türkis,
						// Schwarz and Pink return before reaching it.
						ScoreboardManager.setSideboard();
					}else if(Blocks.contains(e.getBlock().getLocation())){
						e.setCancelled(false);
						Blocks.remove(e.getBlock().getLocation());
					}else {
						e.setCancelled(true);
						p.sendMessage(Bedwars.Prefix + "§cDieser Block gehört zur Map");
					}
				}else {
					e.setCancelled(true);
					p.sendMessage(Bedwars.Prefix + "§cDieser Block gehört zur Map");					
				}	 			
			}
		}
	}
}
