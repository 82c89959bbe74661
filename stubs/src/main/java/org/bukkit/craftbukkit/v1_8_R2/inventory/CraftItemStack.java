/* Stand-in of CraftBukkit v1_8_R2 (not the real server): turns an API item into an NMS one. */
package org.bukkit.craftbukkit.v1_8_R2.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

	private CraftItemStack() {
	}

	public static net.minecraft.server.v1_8_R2.ItemStack asNMSCopy(ItemStack original) {
		return original == null ? null : new net.minecraft.server.v1_8_R2.ItemStack(original.clone());
	}
}
