/* Stand-in of NMS v1_8_R2 (not the real server): the server side of a player; opens trade windows. */
package net.minecraft.server.v1_8_R2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class EntityPlayer extends EntityHuman {

	public final PlayerConnection playerConnection;
	private final Player player;

	public EntityPlayer(Player player) {
		this.player = player;
		this.playerConnection = new PlayerConnection(player);
	}

	/** Shows the villager trading window with the merchant's title and offers, in place of any other window. */
	public void openTrade(IMerchant merchant) {
		player.closeInventory();
		StringBuilder sb = new StringBuilder("[" + player.getName() + "] * trade window \"" + merchant.getScoreboardDisplayName().getText() + "\"");
		for (MerchantRecipe offer : merchant.getOffers(this)) {
			sb.append(" | ").append(offer.getBuyItem()).append(" -> ").append(offer.getResult());
		}
		Bukkit.getServer().print(sb.toString());
	}
}
