/* Stand-in of NMS v1_8_R2 (not the real server): what a trading window trades with. */
package net.minecraft.server.v1_8_R2;

public interface IMerchant {

	void a_(EntityHuman human);

	MerchantRecipeList getOffers(EntityHuman human);

	IChatBaseComponent getScoreboardDisplayName();
}
