/*
 * Handles the bw command for server operators. onCommand branches on the first argument (set,
 * remove, config), then on the second and third. It either calls a static setter on Spawn, Shop,
 * Spawner or Hologram with the sending player, or writes one key into config.yml and saves it at
 * once. Each success sends a prefixed confirmation in chat, and most unmatched input ends in one
 * of the four help methods. The remove branch loads setSpawner.yml itself and only calls
 * Spawner.removeSpawner when the type.ID.world, X, Y and Z keys are all present. No state is kept
 * between calls, and each file is loaded fresh.
 */
package de.calmevan.bedwars.commands;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Hologram;
import de.calmevan.bedwars.configs.Shop;
import de.calmevan.bedwars.configs.Spawn;
import de.calmevan.bedwars.configs.Spawner;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Command executor for bw: sets spawns, shops, spawners and holograms, removes spawners, and
 * writes single keys into config.yml.
 */
public class BedwarsCMD implements CommandExecutor
{
	/**
	 * Returns true on every path, so Bukkit never prints the command's registered usage text; all
	 * feedback goes out as chat messages instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Senders that are not players, such as the console, get the noPermission message.
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Bedwars.noPermission);
			return true;
		}
		Player p = (Player)sender;
		// Only the operator flag is checked, not a permission node; non-operators get the
		// noPermission message at the end.
		if(p.isOp())
		{
			// No arguments at all, as in a bare /bw, shows the full help list.
			if(args.length >= 1)
			{
				// "set" alone falls through to the help below.
				if(args[0].equalsIgnoreCase("set") && args.length >= 2)
				{
					if(args[1].equalsIgnoreCase("Spawn"))
					{
						// Exactly three arguments are required, so "set Spawn Rot extra" shows the
						// spawn help instead of ignoring the extra word.
						if(args.length != 3)
						{
							sendSpawnHelp(p);
						}
						else if(args[2].equalsIgnoreCase("Lobby"))
						{
							// Team names are compared with equalsIgnoreCase, so rot, ROT and Rot
							// all match; Grün and Türkis must be typed with their umlauts, since
							// no other spelling is accepted.
							Spawn.setLobby(p);
							p.sendMessage(Bedwars.Prefix + "§aDer §6Lobby-Spawn §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Rot"))
						{
							Spawn.setRot(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §cRot §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Blau"))
						{
							Spawn.setBlau(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §9Blau §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Gelb"))
						{
							Spawn.setGelb(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §eGelb §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Grün"))
						{
							Spawn.setGrün(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §2Grün §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Orange"))
						{
							Spawn.setOrange(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §6Orange §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Türkis"))
						{
							Spawn.setTürkis(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §bTürkis §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Schwarz"))
						{
							Spawn.setSchwarz(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §0Schwarz §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Pink"))
						{
							Spawn.setPink(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §dPink §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Spectator"))
						{
							Spawn.setSpectator(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Spawn für §3Spectator §awurde erfolgreich gesetzt!");
						}
						else
						{
							sendSpawnHelp(p);
						}
					}
					else if(args[1].equalsIgnoreCase("Shop"))
					{
						// Same three-argument rule as for spawns, but only the eight team colours
						// are offered; Lobby or Spectator here fall to the shop help.
						if(args.length != 3)
						{
							sendShopHelp(p);
						}
						else if(args[2].equalsIgnoreCase("Rot"))
						{
							Shop.setRot(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §cRot §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Blau"))
						{
							Shop.setBlau(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §9Blau §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Gelb"))
						{
							Shop.setGelb(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §eGelb §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Grün"))
						{
							Shop.setGrün(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §2Grün §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Orange"))
						{
							Shop.setOrange(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §6Orange §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Türkis"))
						{
							Shop.setTürkis(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §bTürkis §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Schwarz"))
						{
							Shop.setSchwarz(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §0Schwarz §awurde erfolgreich gesetzt!");
						}
						else if(args[2].equalsIgnoreCase("Pink"))
						{
							Shop.setPink(p);
							p.sendMessage(Bedwars.Prefix + "§aDer Shop für §dPink §awurde erfolgreich gesetzt!");
						}
						else
						{
							sendShopHelp(p);
						}
					}
					else if(args[1].equalsIgnoreCase("Spawner"))
					{
						// Types are stored under lowercase keys ("bronze", "eisen", "gold"), the
						// same section names the remove branch looks up. Without a type the spawner
						// help is shown.
						if(args.length < 3)
						{
							sendSpawnerHelp(p);
						}
						else if(args[2].equalsIgnoreCase("Bronze"))
						{
							// addSpawner returns a number that is echoed in the confirmation, so
							// the player can see which number the new spawner got.
							int i = Spawner.addSpawner("bronze", p.getLocation());
							p.sendMessage(Bedwars.Prefix + "§aSpawner §e" + i + " §afür §cBronze §awurde erfolgreich gesetzt");
						}
						else if(args[2].equalsIgnoreCase("Eisen"))
						{
							int i = Spawner.addSpawner("eisen", p.getLocation());
							p.sendMessage(Bedwars.Prefix + "§aSpawner §e" + i + " §afür §7Eisen §awurde erfolgreich gesetzt");
						}
						else if(args[2].equalsIgnoreCase("Gold"))
						{
							int i = Spawner.addSpawner("gold", p.getLocation());
							p.sendMessage(Bedwars.Prefix + "§aSpawner §e" + i + " §afür §eGold §awurde erfolgreich gesetzt");
						}
						else
						{
							sendSpawnerHelp(p);
						}
					}
					else if(args[1].equalsIgnoreCase("Hologram") && args.length >= 3)
					{
						// Stores the player's position under the ID in setHologram.yml. Without an
						// ID the help is shown.
						Hologram.setHologram(args[2], p);
						// The ID is taken verbatim, case and all, and echoed back as typed.
						p.sendMessage(Bedwars.Prefix + "§aDas Hologram §e" + args[2] + " §awurde erfolgreich gesetzt!");
					}
					else if(args[1].equalsIgnoreCase("Ranking"))
					{
						// no action
					}
					else
					{
						sendHelp(p);
					}
				}
				else if(args[0].equalsIgnoreCase("remove"))
				{
					// Needs exactly four arguments with a numeric ID, e.g. "remove Spawner Gold 3".
					// Anything else only shows the spawner help.
					if(args.length != 4 || !args[3].matches("\\d+"))
					{
						// This check runs before the second argument is read, so a wrong count or
						// a non-numeric ID gives the spawner help whatever object was named,
						// including Hologram.
						sendSpawnerHelp(p);
					}
					else if(args[1].equalsIgnoreCase("Spawner"))
					{
						// Any other type name gives no reply at all.
						if(args[2].equalsIgnoreCase("Bronze") || args[2].equalsIgnoreCase("Eisen") || args[2].equalsIgnoreCase("Gold"))
						{
							// The path is relative to the server's working directory; java.io.File
							// collapses the doubled slashes into one separator.
							File file = new File("plugins//Bedwars//locations//setSpawner.yml");
							// If the file does not exist, Bukkit returns an empty configuration,
							// so every lookup below is null and the does-not-exist message is
							// sent.
							YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
							// The regex above guarantees digits only, so leading zeros are fine:
							// "007" parses to 7 and the lookup uses gold.7. A digit string above
							// 2147483647 still makes parseInt throw NumberFormatException, which
							// is not caught here.
							int ID = Integer.parseInt(args[3]);
							// Lowercasing maps Bronze, Eisen or Gold to the section names the set
							// branch writes (bronze, eisen, gold).
							String type = args[2].toLowerCase();
							// All four keys must be present; for "remove Spawner Gold 3" that
							// means gold.3.world, gold.3.X, gold.3.Y and gold.3.Z.
							if(cfg.get(type + "." + ID + ".world") != null && cfg.get(type + "." + ID + ".X") != null && cfg.get(type + "." + ID + ".Y") != null && cfg.get(type + "." + ID + ".Z") != null)
							{
								Spawner.removeSpawner(type, ID);
								p.sendMessage(Bedwars.Prefix + "§e" + args[2].toUpperCase() + "-Spawner §amit ID §e" + ID + " §aerfolgreich entfernt");
								p.sendMessage(Bedwars.Prefix + "§6Bitte passe die Config §7'setSpawner.yml' §6bei Bedarf an");
							}
							else
							{
								// Echoes args[3] as typed, so "007" is reported as 007 even though
								// 7 was looked up.
								p.sendMessage(Bedwars.Prefix + "§e" + args[2].toUpperCase() + "-Spawner §e" + args[3] + " §cexistiert nicht oder wurde schon entfernt");
							}
						}
					}
					else if(args[1].equalsIgnoreCase("Hologram"))
					{
						// no action
					}
				}
				else if(args[0].equalsIgnoreCase("config"))
				{
					// Every key needs a value, so fewer than three arguments show the help.
					if(args.length >= 3)
					{
						// config.yml is loaded and saved within this single command, so a value
						// written here reaches the file at once.
						File file = new File("plugins//Bedwars//config.yml");
						YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
						if(args[1].equalsIgnoreCase("NetworkName"))
						{
							// The confirmation is sent before saving, so it appears even if save
							// throws IOException; that failure only prints a stack trace to the
							// console.
							p.sendMessage(Bedwars.Prefix + "§aDer Netzwerkname wurde auf §e" + args[2] + " §agestellt");
							cfg.set("NetworkName", args[2]);
							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else if(args[1].equalsIgnoreCase("Bungeecord"))
						{
							p.sendMessage(Bedwars.Prefix + "§aBungeecord wurde auf §e" + args[2] + " §agestellt");
							// Only true or false, in any case, is stored; another word such as yes
							// still gets the confirmation above but leaves the config unchanged.
							// BackItemOnStart, BackItemOnEnd and Achievements follow the same
							// pattern.
							if(args[2].equalsIgnoreCase("true"))
							{
								cfg.set("Bungeecord", true);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
							else if(args[2].equalsIgnoreCase("false"))
							{
								cfg.set("Bungeecord", false);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}
						else if(args[1].equalsIgnoreCase("LobbyConnect"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDer Server §e" + args[2] + " §awurde als Lobby eingestellt");
							// Stores the server name exactly as typed; nothing here checks it
							// against any known server.
							cfg.set("LobbyConnect", args[2]);
							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else if(args[1].equalsIgnoreCase("BackItemOnStart"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDas LobbyItem am Start wurde auf §e" + args[2] + " §agestellt");
							if(args[2].equalsIgnoreCase("true"))
							{
								cfg.set("BackItemOnStart", true);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
							else if(args[2].equalsIgnoreCase("false"))
							{
								cfg.set("BackItemOnStart", false);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}
						else if(args[1].equalsIgnoreCase("BackItemOnEnd"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDas LobbyItem am Ende wurde auf §e" + args[2] + " §agestellt");
							if(args[2].equalsIgnoreCase("true"))
							{
								cfg.set("BackItemOnEnd", true);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
							else if(args[2].equalsIgnoreCase("false"))
							{
								cfg.set("BackItemOnEnd", false);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}
						else if(args[1].equalsIgnoreCase("Achievements"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDie Anchievements wurden auf §e" + args[2] + " §agestellt");
							if(args[2].equalsIgnoreCase("true"))
							{
								cfg.set("Achievements", true);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
							else if(args[2].equalsIgnoreCase("false"))
							{
								cfg.set("Achievements", false);
								try
								{
									cfg.save(file);
								}
								catch (IOException e)
								{
									e.printStackTrace();
								}
							}
						}
						else if(args[1].equalsIgnoreCase("BronzeDropTime") && args[2].matches("\\d+"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDie Spawnzeit von Bronze wurde auf §e" + args[2] + " §aTicks gestellt");
							// Stored as an integer tick count. For example, 20 ticks is one second
							// at the normal server tick rate. A value that is not a number shows the
							// help instead.
							int i = Integer.parseInt(args[2]);
							cfg.set("BronzeDropTime", i);
							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else if(args[1].equalsIgnoreCase("EisenDropTime") && args[2].matches("\\d+"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDie Spawnzeit von Eisen wurde auf §e" + args[2] + " §aTicks gestellt");
							// Same digits-only guard as BronzeDropTime; 0 passes the regex and is
							// stored as 0.
							int i = Integer.parseInt(args[2]);
							cfg.set("EisenDropTime", i);
							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else if(args[1].equalsIgnoreCase("GoldDropTime") && args[2].matches("\\d+"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDie Spawnzeit von Gold wurde auf §e" + args[2] + " §aTicks gestellt");
							int i = Integer.parseInt(args[2]);
							cfg.set("GoldDropTime", i);
							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else if(args[1].equalsIgnoreCase("PlayerSizeAutoStart") && args[2].matches("\\d+"))
						{
							// A non-numeric size skips this branch and the next one and ends at
							// the help below; a digit string beyond int range makes parseInt
							// throw.
							p.sendMessage(Bedwars.Prefix + "§aDie benötigte Spieleranzahl für den normalen Start wurde auf §e" + args[2] + " §agestellt");
							int i = Integer.parseInt(args[2]);
							cfg.set("PlayerSizeAutoStart", i);
							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else if(args[1].equalsIgnoreCase("PlayerSizeCommandStart") && args[2].matches("\\d+"))
						{
							p.sendMessage(Bedwars.Prefix + "§aDie benötigte Spieleranzahl für den erzwungenen Start wurde auf §e" + args[2] + " §agestellt");
							int i = Integer.parseInt(args[2]);
							cfg.set("PlayerSizeCommandStart", i);
							try
							{
								cfg.save(file);
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
						else
						{
							// Reached for an unknown key, or for a numeric key whose value is not
							// all digits.
							sendHelp(p);
						}
					}
					else
					{
						// Config with no key or no value, for example "config NetworkName" alone.
						sendHelp(p);
					}
				}
				else
				{
					// Unknown first argument, or set with no second argument.
					sendHelp(p);
				}
			}
			else
			{
				sendHelp(p);
			}
		}
		else
		{
			p.sendMessage(Bedwars.noPermission);
		}
		return true;
	}
	
	/**
	 * Prints one line per subcommand followed by a blank line, without the plugin prefix that the
	 * shorter help methods use.
	 */
	public void sendHelp(Player p)
	{
		p.sendMessage("§8*-------§6BedwarsCommands§8-------*");
		p.sendMessage("  §6/bw set Spawn §7<Lobby/Team/Spectator>");
		p.sendMessage("  §6/bw set Shop §7<Team>");
		p.sendMessage("  §6/bw set Ranking §7<1-3>");
		p.sendMessage("  §6/bw set/remove Spawner §7<ID>");
		p.sendMessage("  §6/bw set/remove Hologram §7<ID>");
		p.sendMessage("  §6/bw config NetworkName §7<Name>");
		p.sendMessage("  §6/bw config Bungeecord §7<true/false>");
		p.sendMessage("  §6/bw config LobbyConnect §7<Servername>");
		p.sendMessage("  §6/bw config BackItemOnStart §7<true/false>");
		p.sendMessage("  §6/bw config BackItemOnEnd §7<true/false>");
		p.sendMessage("  §6/bw config Achievements §7<true/false>");
		p.sendMessage("  §6/bw config BronzeDropTime §7<Ticks>");
		p.sendMessage("  §6/bw config EisenDropTime §7<Ticks>");
		p.sendMessage("  §6/bw config GoldDropTime §7<Ticks>");
		p.sendMessage("  §6/bw config PlayerSizeAutoStart §7<Size>");
		p.sendMessage("  §6/bw config PlayerSizeCommandStart §7<Size>");
		p.sendMessage(" ");
	}
	
	public void sendSpawnHelp(Player p)
	{
		p.sendMessage(Bedwars.Prefix + "§cBitte benutze §6/bw set Spawn §7<Lobby/Team> §c!");
	}
	
	public void sendShopHelp(Player p)
	{
		p.sendMessage(Bedwars.Prefix + "§cBitte benutze §6/bw set Shop §7<Team> §c!");
	}
	
	/**
	 * Shown for malformed set Spawner input and for every malformed remove command.
	 */
	public void sendSpawnerHelp(Player p)
	{
		p.sendMessage(Bedwars.Prefix + "§cBitte benutze §6/bw add/remove Spawner <Type> <ID> §c!");
	}
}
