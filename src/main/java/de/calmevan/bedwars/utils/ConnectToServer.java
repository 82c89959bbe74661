package de.calmevan.bedwars.utils;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.configs.Spawn;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ConnectToServer {

    /**
     * Connects a Player to the Lobby-Server, or teleports all online Players
     * to the lobby if Bungeecord is disabled
     * @param p - The Player that is connecting
     */
    public static void toLobby(Player p) {
        // The config is reread from disk on every call, so edits apply without a reload.
        File file = new File("plugins//Bedwars//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // A missing key reads as false, so teleporting is the default path.
        if (!cfg.getBoolean("Bungeecord")) {
            for(Player all : Bukkit.getOnlinePlayers()) {
                all.teleport(Spawn.getLobby(all));
            }
            return;
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bs);
        try {
            // BungeeCord plugin message: "Connect", then the target server name.
            out.writeUTF("Connect");
            out.writeUTF(cfg.getString("LobbyConnect"));
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream does not raise IOException in practice.
            e.printStackTrace();
        }
        p.sendPluginMessage(Bedwars.getPlugin(Bedwars.class), "BungeeCord", bs.toByteArray());
    }
}
