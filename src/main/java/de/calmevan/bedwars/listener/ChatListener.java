/*
 * Handles chat per game state. It grants the FairPlay achievement to a player whose stored
 * FairPlay flag is false when they type "gg" in any case during the restart state. In lobby and
 * restart, messages stay public and get a format coloured by the sender's team. During a game,
 * plain messages are cancelled and sent only to members of the sender's team, while messages
 * starting with "@a" stay public with an "[@a]" tag. Team membership is read from Bedwars' eight
 * name lists in a fixed order, and the first list containing the sender wins.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.utils.GameManager;
import de.calmevan.bedwars.utils.PlayerAchievements;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String msg = e.getMessage();
		// getBoolean yields false when the path is absent, so players with no stored entry also
		// qualify. The check runs in every state, but only a "gg" during restart counts.
		if(!PlayerAchievements.cfg.getBoolean("Playerdata." + p.getUniqueId() + ".FairPlay")) {
			if(msg.equalsIgnoreCase("gg")) {
				if(GameManager.isState(GameManager.RESTART)) {
					PlayerAchievements.addFairPlay(p);
				}
			}
		}
		// '%' is escaped because the chat format is a format string
		if(GameManager.isState(GameManager.LOBBY) || GameManager.isState(GameManager.RESTART)) {
			// A player in none of the team lists matches no branch and keeps the server's default
			// chat format.
			if (Bedwars.blau.contains(p.getName())) {
				e.setFormat("§9" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    } else if (Bedwars.rot.contains(p.getName())) {
		    	e.setFormat("§c" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    } else if (Bedwars.gelb.contains(p.getName())) {
		    	e.setFormat("§e" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    } else if (Bedwars.grün.contains(p.getName())) {
		    	e.setFormat("§2" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    } else if (Bedwars.orange.contains(p.getName())) {
		    	e.setFormat("§6" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    } else if (Bedwars.türkis.contains(p.getName())) {
		    	e.setFormat("§b" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    } else if (Bedwars.schwarz.contains(p.getName())) {
		    	e.setFormat("§0" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    } else if (Bedwars.pink.contains(p.getName())) {
		    	e.setFormat("§d" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
		    }
		}else if (GameManager.isState(GameManager.GAME)) {
			// Any message beginning with "@a" is public, which already covers "@all". The prefix
			// is not stripped, so it appears in the broadcast text.
			if(!e.getMessage().startsWith("@all") && !e.getMessage().startsWith("@a")) {
				if (Bedwars.blau.contains(p.getName())) {
					// Each team member is looked up by name and messaged directly instead of
					// letting the event broadcast.
					for(String s : Bedwars.blau) {
						Player p1 = Bukkit.getPlayer(s);
							// Cancelling inside the loop stops the public broadcast for the whole
							// message; setting it again on each pass has no further effect.
							e.setCancelled(true);
							// No '%' escaping is needed here because sendMessage prints the text
							// as is rather than using it as a format string.
							p1.sendMessage("§9" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }			    	
				} else if (Bedwars.rot.contains(p.getName())) {
					for(String s : Bedwars.rot) {
						Player p1 = Bukkit.getPlayer(s);
							e.setCancelled(true);
							p1.sendMessage("§c" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }	
				} else if (Bedwars.gelb.contains(p.getName())) {
					for(String s : Bedwars.gelb) {
						Player p1 = Bukkit.getPlayer(s);
							e.setCancelled(true);
							p1.sendMessage("§e" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }	
				} else if (Bedwars.grün.contains(p.getName())) {
					for(String s : Bedwars.grün) {
						Player p1 = Bukkit.getPlayer(s);
							e.setCancelled(true);
							p1.sendMessage("§2" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }	
				} else if (Bedwars.orange.contains(p.getName())) {
					for(String s : Bedwars.orange) {
						Player p1 = Bukkit.getPlayer(s);
							e.setCancelled(true);
							p1.sendMessage("§6" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }	
				} else if (Bedwars.türkis.contains(p.getName())) {
					for(String s : Bedwars.türkis) {
						Player p1 = Bukkit.getPlayer(s);
							e.setCancelled(true);
							p1.sendMessage("§b" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }	
				} else if (Bedwars.schwarz.contains(p.getName())) {
					for(String s : Bedwars.schwarz) {
						Player p1 = Bukkit.getPlayer(s);
							e.setCancelled(true);
							p1.sendMessage("§0" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }	
				} else if (Bedwars.pink.contains(p.getName())) {
					for(String s : Bedwars.pink) {
						Player p1 = Bukkit.getPlayer(s);
							e.setCancelled(true);
							p1.sendMessage("§d" + p.getDisplayName() + " §8»§7 " + e.getMessage());
				    }	
				}					
			}else {
				// Public game messages are tagged [@a] and are otherwise formatted like lobby
				// messages, with the same team colours.
				if (Bedwars.blau.contains(p.getName())) {
					e.setFormat("§8[§7@a§8] §9" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				} else if (Bedwars.rot.contains(p.getName())) {
						e.setFormat("§8[§7@a§8] §c" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				} else if (Bedwars.gelb.contains(p.getName())) {
						e.setFormat("§8[§7@a§8] §e" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				} else if (Bedwars.grün.contains(p.getName())) {
						e.setFormat("§8[§7@a§8] §2" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				} else if (Bedwars.orange.contains(p.getName())) {
						e.setFormat("§8[§7@a§8] §6" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				} else if (Bedwars.türkis.contains(p.getName())) {
						e.setFormat("§8[§7@a§8] §b" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				} else if (Bedwars.schwarz.contains(p.getName())) {
						e.setFormat("§8[§7@a§8] §0" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				} else if (Bedwars.pink.contains(p.getName())) {
						e.setFormat("§8[§7@a§8] §d" + p.getDisplayName().replace("%", "%%") + " §8»§7 " + e.getMessage().replace("%", "%%"));
				}
			}									
		}
	}
}
