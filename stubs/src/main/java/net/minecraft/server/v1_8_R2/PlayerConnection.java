/* Stand-in of NMS v1_8_R2 (not the real server): a client's connection; shows what it is sent. */
package net.minecraft.server.v1_8_R2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConnection {

	private final Player player;
	private String header = "";
	private String footer = "";

	public PlayerConnection(Player player) {
		this.player = player;
	}

	/**
	 * Other packets are ignored here; the real connection sends every packet to the client.
	 */
	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
			PacketPlayOutPlayerListHeaderFooter tab = (PacketPlayOutPlayerListHeaderFooter) packet;
			header = tab.header() == null ? "" : tab.header().getText();
			footer = tab.footer() == null ? "" : tab.footer().getText();
			Bukkit.getServer().print("[" + player.getName() + "] * tab header: " + header + " / footer: " + footer);
		}
	}

	public String getTabList() {
		return "tab header: " + header + " / footer: " + footer;
	}
}
