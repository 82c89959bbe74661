/* Stand-in of the Bukkit 1.8.3 API (not the real server): a stack of items with its meta. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	/** By item id, as the code builds potions (373) and steak (364). */
	public ItemStack(int id, int amount, short durability) {
		this(Material.getMaterial(id), amount, durability);
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy of the meta; AIR has none. Leather armour has a LeatherArmorMeta. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta != null) {
			return meta.clone();
		}
		boolean leather = type == Material.LEATHER_HELMET || type == Material.LEATHER_LEGGINGS || type == Material.LEATHER_BOOTS;
		return leather ? new LeatherArmorMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/** The same item whatever the amount: type, durability and meta. */
	public boolean isSimilar(ItemStack other) {
		return other != null && (type + ":" + durability + (meta == null ? "" : meta)).equals(other.type + ":" + other.durability + (other.meta == null ? "" : other.meta));
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta == null ? null : meta.clone();
		return copy;
	}

	@Override
	public String toString() {
		return amount + "x " + type + (durability != 0 ? ":" + durability : "") + (meta == null ? "" : meta.toString());
	}
}
