/*
 * Reacts to player clicks according to the display name of the held item: it opens the team
 * selector or achievements menu, sends the player to the lobby server, restricts the fire item to
 * TNT, runs a teleporter countdown or builds the Rettungsplattform. The teleporter keeps
 * per-player state in the static slot and task maps, keyed by player name. Both maps are filled
 * together when a countdown starts and emptied together when it ends or is cancelled.
 * PlayerMoveListener reads them to abort a running countdown.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawn;
import de.calmevan.bedwars.utils.ConnectToServer;
import de.calmevan.bedwars.utils.Methods;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener{
	
	/**
	 * Hotbar slot that held the teleporter when its countdown started, per player name. A key here
	 * means a countdown is running. At the end the slot is reselected, so the item changed back
	 * and consumed is the teleporter even if the player switched slots meanwhile.
	 */
	public static HashMap<String, Integer> slot = new HashMap<String, Integer>();
	/**
	 * Task id of the running teleporter countdown per player name. Each countdown keeps its own
	 * level and bar, so countdowns of several players do not disturb each other.
	 */
	public static HashMap<String, Integer> task = new HashMap<String, Integer>();
	
	/**
	 * Every branch except the physical one needs a click. It dispatches on the held item's display
	 * name, compared ignoring case but including its colour codes.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// Physical actions, such as stepping on a pressure plate, are explicitly set uncancelled.
		if(e.getAction().equals(Action.PHYSICAL))
			e.setCancelled(false);
		
		// Any exception inside ends handling silently. Examples are a NullPointerException when
		// the held item has no meta or no display name, or when getClickedBlock returns null on an
		// air click.
		try{
			if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.LEFT_CLICK_BLOCK) || e.getAction().equals(Action.LEFT_CLICK_AIR)){
				if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§eTeam Selector")){
					Methods.openTeamSelector(p);
					
				}else if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§aAchievements")){
					Methods.openAchievements(p);
				
				}else if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§c➲Back")){
					ConnectToServer.toLobby(p);
					
				}else if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fire")){
					// The fire item may only be used on TNT, and clicking any other block cancels
					// the event. On an air click there is no block, so the check throws and the
					// event stays as it was.
					if(!e.getClickedBlock().getType().equals(Material.TNT)){
						e.setCancelled(true);
					}
					
				}else if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§6Teleporter")){
					// SULPHUR marks an idle teleporter and GLOWSTONE_DUST a running one, so a
					// second click with the same item cancels the countdown instead of starting
					// another.
					if(p.getItemInHand().getType().equals(Material.SULPHUR)){
						p.getItemInHand().setType(Material.GLOWSTONE_DUST);
						InteractListener.slot.put(p.getName(), p.getInventory().getHeldItemSlot());
						// Runs the countdown every 20 ticks, starting at once. The returned task
						// id is stored by player name so the task can be cancelled by a second
						// click, at its own end or by PlayerMoveListener.
						InteractListener.task.put(p.getName(), Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Bedwars.getPlugin(Bedwars.class), new Runnable() {
							// i is the shown level and xp the bar, and each run lowers xp by 0.125
							// after showing it. Runs show level 8 with bar 1.0, 7 with 0.875, and
							// so on down to 0 with 0.0. The ninth run, 160 ticks after the first,
							// teleports.
							int i = 8;
							float xp = 1;
							@Override
							public void run() {
								p.setLevel(i);
								p.setExp(xp);
								xp = xp - (float) 0.125;
								p.playSound(p.getLocation(), Sound.NOTE_BASS, 3, 2);
								// On the last run the stored slot is reselected, the item turned
								// back to SULPHUR and one of it consumed before the teleport.
								if(i == 0){
									p.setLevel(0);
									p.getInventory().setHeldItemSlot(slot.get(p.getName()));
									p.getItemInHand().setType(Material.SULPHUR);
									// A stack of one is replaced by air rather than set to amount
									// zero.
									if(p.getItemInHand().getAmount() == 1){
										p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.AIR));
									}else{
										p.getItemInHand().setAmount(p.getItemInHand().getAmount() -1);
									}
									p.updateInventory();
									// The spawn comes from the first team list that contains the
									// name, in this fixed order. A player in none of them is not
									// teleported, though the item is already used up.
									if(Bedwars.rot.contains(p.getName())){
										p.teleport(Spawn.getRot(p));
									}else if(Bedwars.blau.contains(p.getName())){
										p.teleport(Spawn.getBlau(p));
									}else if(Bedwars.gelb.contains(p.getName())){
										p.teleport(Spawn.getGelb(p));
									}else if(Bedwars.grün.contains(p.getName())){
										p.teleport(Spawn.getGrün(p));
									}else if(Bedwars.orange.contains(p.getName())){
										p.teleport(Spawn.getOrange(p));
									}else if(Bedwars.türkis.contains(p.getName())){
										p.teleport(Spawn.getTürkis(p));
									}else if(Bedwars.schwarz.contains(p.getName())){
										p.teleport(Spawn.getSchwarz(p));
									}else if(Bedwars.pink.contains(p.getName())){
										p.teleport(Spawn.getPink(p));
									}
									// Both entries are removed, so PlayerMoveListener no longer
									// treats the player as counting down.
									slot.remove(p.getName());
									// Cancels this player's own countdown.
									Bukkit.getScheduler().cancelTask(task.remove(p.getName()));
								}
								// The decrement comes after the check, so the run with i equal to
								// 0 is the last one. Cancelling the task does not stop the current
								// run from reaching this line.
								i--;
							}
						}, 0l, 20l));
						
					}else if(p.getItemInHand().getType().equals(Material.GLOWSTONE_DUST)){
						// Second click: the countdown is cancelled, both map entries are removed
						// and level and bar are reset. The item is only turned back, not consumed.
						p.getItemInHand().setType(Material.SULPHUR);
						Bukkit.getScheduler().cancelTask(task.remove(p.getName()));
						slot.remove(p.getName());
						p.setLevel(0);
						p.setExp(0F);
					}
				}else if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fire")){
					if(!e.getClickedBlock().getType().equals(Material.TNT)){
						e.setCancelled(true);
					}
				}else if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§6Rettungsplattform")){
					// One item is consumed before the height check, so using it below Y 20 uses it
					// up without building anything.
					if(p.getItemInHand().getAmount() == 1){
						p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.AIR));
					}else{
						p.getItemInHand().setAmount(p.getItemInHand().getAmount() -1);
					}
					p.updateInventory();
					// getLocation gives a new Location each call, and subtract(dx, -1, dz) on it
					// addresses the block at X-dx, Y+1, Z-dz. For example, a player at 10, 64, 5
					// with subtract(1, -1, 0) gets the block at 9, 65, 5. Glass is placed one
					// block above the player's block, at offsets of up to two blocks in X and Z.
					// Only air is replaced, and each placed block's location is added to
					// BuildListener.Blocks.
					if(p.getLocation().getBlockY() >= 20){
						if(p.getLocation().subtract(0, -1, 0).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(0, -1, 0).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(0, -1, 0).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(1, -1, 0).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(1, -1, 0).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(1, -1, 0).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-1, -1, 0).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-1, -1, 0).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-1, -1, 0).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(2, -1, 0).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(2, -1, 0).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(2, -1, 0).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-2, -1, 0).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-2, -1, 0).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-2, -1, 0).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(0, -1, 1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(0, -1, 1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(0, -1, 1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(1, -1, 1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(1, -1, 1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(1, -1, 1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-1, -1, 1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-1, -1, 1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-1, -1, 1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(2, -1, 1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(2, -1, 1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(2, -1, 1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(2, -1, 1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(2, -1, 1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(2, -1, 1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-2, -1, 1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-2, -1, 1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-2, -1, 1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(0, -1, -1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(0, -1, -1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(0, -1, -1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(1, -1, -1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(1, -1, -1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(1, -1, -1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-1, -1, -1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-1, -1, -1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-1, -1, -1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(2, -1, -1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(2, -1, -1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(2, -1, -1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-2, -1, -1).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-2, -1, -1).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-2, -1, -1).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(0, -1, 2).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(0, -1, 2).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(0, -1, 2).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(1, -1, 2).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(1, -1, 2).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(1, -1, 2).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-1, -1, 2).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-1, -1, 2).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-1, -1, 2).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(0, -1, -2).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(0, -1, -2).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(0, -1, -2).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(1, -1, -2).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(1, -1, -2).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(1, -1, -2).getBlock().getLocation().clone());
						}
						if(p.getLocation().subtract(-1, -1, -2).getBlock().getType().equals(Material.AIR)){
							p.getLocation().subtract(-1, -1, -2).getBlock().setType(Material.GLASS);
							BuildListener.Blocks.add(p.getLocation().subtract(-1, -1, -2).getBlock().getLocation().clone());
						}
						// The player is lifted ten blocks after the glass is placed, so the glass
						// ends up below them.
						p.teleport(p.getLocation().add(0, 10, 0));
					}
				}
			}
		}catch(Exception e2){
		}
		

	}
	
}
