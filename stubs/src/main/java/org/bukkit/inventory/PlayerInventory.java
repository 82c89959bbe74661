/* Stand-in of the Bukkit 1.8.3 API (not the real server): 36 slots, armour and the held slot. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	private ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	/** null takes all armour off. */
	public void setArmorContents(ItemStack[] items) {
		armor = new ItemStack[4];
		for (int i = 0; items != null && i < items.length && i < 4; i++) {
			armor[i] = items[i] == null ? null : items[i].clone();
		}
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** The held stack itself; an empty hand holds AIR. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	/** Puts the item into the first empty slot; false when there is none. */
	public boolean addItem(ItemStack item) {
		for (int i = 0; i < getSize(); i++) {
			if (getItem(i) == null) {
				setItem(i, item);
				return true;
			}
		}
		return false;
	}

	@Override
	public String describe() {
		StringBuilder sb = new StringBuilder("held slot " + heldSlot + ", " + super.describe());
		for (int i = 0; i < 4; i++) {
			if (armor[i] != null) {
				sb.append(" | armour ").append(i).append(": ").append(armor[i]);
			}
		}
		return sb.toString();
	}
}
