/* Stand-in of NMS v1_8_R2 (not the real server): the server's copy of an item. */
package net.minecraft.server.v1_8_R2;

public class ItemStack {

	private final org.bukkit.inventory.ItemStack item;

	public ItemStack(org.bukkit.inventory.ItemStack item) {
		this.item = item;
	}

	/** A copy of the API item. */
	org.bukkit.inventory.ItemStack bukkit() {
		return item.clone();
	}

	@Override
	public String toString() {
		return String.valueOf(item);
	}
}
