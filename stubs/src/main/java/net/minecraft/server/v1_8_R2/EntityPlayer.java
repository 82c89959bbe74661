/* Stand-in of NMS v1_8_R2 (not the real server): the server side of a player; opens trade windows and trades in them. */
package net.minecraft.server.v1_8_R2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class EntityPlayer extends EntityHuman {

	public final PlayerConnection playerConnection;
	private final Player player;
	private IMerchant trade;

	public EntityPlayer(Player player) {
		this.player = player;
		this.playerConnection = new PlayerConnection(player);
	}

	private void show(String what) {
		Bukkit.getServer().print("[" + player.getName() + "] * " + what);
	}

	/** Shows the villager trading window with the merchant's title and offers, in place of any other window. */
	public void openTrade(IMerchant merchant) {
		player.closeInventory();
		trade = merchant;
		StringBuilder sb = new StringBuilder("trade window \"" + merchant.getScoreboardDisplayName().getText() + "\"");
		for (MerchantRecipe offer : merchant.getOffers(this)) {
			sb.append(" | ").append(offer.getBuyItem()).append(" -> ").append(offer.getResult());
		}
		show(sb.toString());
	}

	/** The trade window closes; its merchant loses its trading player. */
	public void closeTrade() {
		if (trade != null) {
			trade.a_((EntityHuman) null);
			trade = null;
			show("trade window closed");
		}
	}

	/**
	 * A client's trade of offer n (from 1) in the open trade window: with the cost in the inventory
	 * (same item, at least that amount) the cost is taken and the result added; else nothing changes.
	 */
	public void trade(int n) {
		if (trade == null || trade.v_() != this) {
			closeTrade();
			show("no valid trade window; trade refused");
			return;
		}
		MerchantRecipe offer = trade.getOffers(this).get(n - 1);
		org.bukkit.inventory.ItemStack cost = offer.getBuyItem().bukkit();
		PlayerInventory inv = player.getInventory();
		int held = 0;
		for (int slot = 0; slot < inv.getSize(); slot++) {
			held += cost.isSimilar(inv.getItem(slot)) ? inv.getItem(slot).getAmount() : 0;
		}
		if (held < cost.getAmount()) {
			show("trade of offer " + n + " refused: " + cost + " needed, " + held + " held");
			return;
		}
		int left = cost.getAmount();
		for (int slot = 0; slot < inv.getSize() && left > 0; slot++) {
			org.bukkit.inventory.ItemStack item = inv.getItem(slot);
			if (cost.isSimilar(item)) {
				int taken = Math.min(left, item.getAmount());
				left -= taken;
				item.setAmount(item.getAmount() - taken);
				if (item.getAmount() == 0) {
					inv.setItem(slot, null);
				}
			}
		}
		trade.a_(offer.getBuyItem());
		inv.addItem(offer.getResult().bukkit());
		trade.a(offer);
		show("traded " + cost + " for " + offer.getResult());
	}
}
