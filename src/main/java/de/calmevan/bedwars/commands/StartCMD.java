/*
 * Handles the /start command, which lets a player with the quixhgames.start permission cut the
 * lobby countdown to ten seconds. Each call reads config.yml from disk and compares the online
 * count with PlayerSizeCommandStart. On success it writes three static fields of Countdowns, which
 * the countdown code shares. In every other case it only sends the player a German message.
 */
package de.calmevan.bedwars.commands;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.utils.Countdowns;
import de.calmevan.bedwars.utils.GameManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class StartCMD
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Senders that are not players, such as the console, fall through with no reply at all.
    if (sender instanceof Player) {
      Player p = (Player)sender;
      if (p.hasPermission("quixhgames.start")) {
        if (args.length == 0) {
          // The shortcut only applies while more than ten seconds remain. At ten or below, the
          // branch below tells a lobby already close to starting apart from a game that has begun.
          if (Countdowns.lobbyCountdown > 10) {
            File file = new File("plugins//Bedwars//config.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
            // A missing PlayerSizeCommandStart key reads as 0, so any number of online players
            // then passes.
            if (Bukkit.getOnlinePlayers().size() >= cfg.getInt("PlayerSizeCommandStart")) {
              // Sets shared static state in Countdowns: the flag, the remaining seconds and xp all
              // change together here.
              Countdowns.ignoreMinPlayer = true;
              Countdowns.lobbyCountdown = 10;
              Countdowns.xp = 0.17F;
              p.sendMessage(Bedwars.Prefix + "§aDas Spiel wird gestartet");
            } else if (cfg.getInt("PlayerSizeAutoStart") == 2) {
              p.sendMessage(Bedwars.Prefix + "§cEs wird noch mindestens §e1 §cSpieler benötigt");
            } else if (cfg.getInt("PlayerSizeAutoStart") == 3) {
              p.sendMessage(Bedwars.Prefix + "§cEs werden noch mindestens §e2 §cSpieler benötigt");
            } else if (cfg.getInt("PlayerSizeAutoStart") == 4) {
              p.sendMessage(Bedwars.Prefix + "§cEs werden noch mindestens §e3 §cSpieler benötigt");
            } else if (cfg.getInt("PlayerSizeAutoStart") == 5) {
              p.sendMessage(Bedwars.Prefix + "§cEs werden noch mindestens §e4 §cSpieler benötigt");
            } else if (cfg.getInt("PlayerSizeAutoStart") == 6) {
              p.sendMessage(Bedwars.Prefix + "§cEs werden noch mindestens §e5 §cSpieler benötigt");
            } else if (cfg.getInt("PlayerSizeAutoStart") == 7) {
              p.sendMessage(Bedwars.Prefix + "§cEs werden noch mindestens §e6 §cSpieler benötigt");
            } else if (cfg.getInt("PlayerSizeAutoStart") == 8) {
              p.sendMessage(Bedwars.Prefix + "§cEs werden noch mindestens §e7 §cSpieler benötigt");
            }
          } else if (GameManager.isState(GameManager.LOBBY)) {
            p.sendMessage(Bedwars.Prefix + "§cDie Wartezeit beträgt schon weniger als §610 §cSekunden");
          } else {
            p.sendMessage(Bedwars.Prefix + "§cDas Spiel hat schon begonnen");
          }
        } else p.sendMessage(Bedwars.Prefix + "§cBitte benutze §6/start §c!"); 
      } else {
        p.sendMessage(Bedwars.noPermission);
      }
    }
    // Returning true on every path keeps Bukkit from printing the command's usage text.
    return true;
  }
}
