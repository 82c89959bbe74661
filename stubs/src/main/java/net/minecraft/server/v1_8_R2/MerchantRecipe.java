/* Stand-in of NMS v1_8_R2 (not the real server): one trade, what it costs and what it gives. */
package net.minecraft.server.v1_8_R2;

public class MerchantRecipe {

	private final ItemStack buyItem;
	private final ItemStack result;

	public MerchantRecipe(ItemStack buyItem, ItemStack result) {
		this.buyItem = buyItem;
		this.result = result;
	}

	public ItemStack getBuyItem() {
		return buyItem;
	}

	public ItemStack getResult() {
		return result;
	}
}
