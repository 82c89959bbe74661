package de.calmevan.bedwars.shop;

import net.minecraft.server.v1_8_R2.ChatComponentText;
import net.minecraft.server.v1_8_R2.EntityHuman;
import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.IMerchant;
import net.minecraft.server.v1_8_R2.ItemStack;
import net.minecraft.server.v1_8_R2.MerchantRecipe;
import net.minecraft.server.v1_8_R2.MerchantRecipeList;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A villager trading window without a villager. The 1.8 API cannot open one, so the window is
 * handed to the server through the player's NMS handle, the same way ScoreboardManager sends the
 * tab list. Offers are shown in the order they were added.
 */
public class Merchant implements IMerchant {

	private String title;
	private MerchantRecipeList offers = new MerchantRecipeList();
	private EntityHuman customer;

	public void setTitle(String title) {
		this.title = title;
	}

	public void addOffer(MerchantOffer offer) {
		offers.add(offer.getHandle());
	}

	public void setCustomer(Player p) {
		a_(((CraftPlayer) p).getHandle());
	}

	public void openTrading(Player p) {
		((CraftPlayer) p).getHandle().openTrade(this);
	}

	@Override
	public void a_(EntityHuman human) {
		this.customer = human;
	}

	@Override
	public EntityHuman v_() {
		return customer;
	}

	@Override
	public MerchantRecipeList getOffers(EntityHuman human) {
		return offers;
	}

	// A villager counts the uses of a trade and locks it; the shop does not, so every offer can be
	// bought again and again.
	@Override
	public void a(MerchantRecipe recipe) {
	}

	@Override
	public void a_(ItemStack item) {
	}

	@Override
	public IChatBaseComponent getScoreboardDisplayName() {
		return new ChatComponentText(title);
	}
}
