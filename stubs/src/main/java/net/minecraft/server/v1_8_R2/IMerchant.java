/* Stand-in of NMS v1_8_R2 (not the real server): what a trading window trades with, declared whole. */
package net.minecraft.server.v1_8_R2;

public interface IMerchant {

	/** The trading player is set; null when the window closes. */
	void a_(EntityHuman human);

	/** The trading player; the window stays valid only while it is the player looking at it. */
	EntityHuman v_();

	MerchantRecipeList getOffers(EntityHuman human);

	/** A trade was made with this recipe. */
	void a(MerchantRecipe recipe);

	/** An item was put into or taken from the trade slots. */
	void a_(ItemStack item);

	IChatBaseComponent getScoreboardDisplayName();
}
