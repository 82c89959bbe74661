/* Stand-in of the Bukkit 1.8.3 API (not the real server): slots with a title that stays as made. */
package org.bukkit.inventory;

public class Inventory {

	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	/** The stored stack itself, so changes to it change the slot, as on the server. */
	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	/** Stores a copy; AIR or null empties the slot. */
	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null || item.getType() == org.bukkit.Material.AIR ? null : item.clone();
	}

	public void clear() {
		for (int i = 0; i < contents.length; i++) {
			contents[i] = null;
		}
	}

	/** The filled slots, as the stand-in prints them. */
	public String describe() {
		StringBuilder sb = new StringBuilder("(" + contents.length + " slots)");
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				sb.append(" | ").append(i).append(": ").append(contents[i]);
			}
		}
		return sb.toString();
	}
}
