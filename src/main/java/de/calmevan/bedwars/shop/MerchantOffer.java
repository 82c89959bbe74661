package de.calmevan.bedwars.shop;

import net.minecraft.server.v1_8_R2.MerchantRecipe;

import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * One trade of a Merchant: the cost first, the result second.
 */
public class MerchantOffer {

	private MerchantRecipe handle;

	public MerchantOffer(ItemStack cost, ItemStack result) {
		this.handle = new MerchantRecipe(CraftItemStack.asNMSCopy(cost), CraftItemStack.asNMSCopy(result));
	}

	public MerchantRecipe getHandle() {
		return handle;
	}
}
