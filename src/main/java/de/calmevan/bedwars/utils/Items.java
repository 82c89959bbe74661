/*
 * Static helpers that build an ItemStack with a damage value, display name and lore in one call,
 * starting either from a Material or from a numeric item id.
 */
package de.calmevan.bedwars.utils;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

	public static ItemStack createItem(Material material, int amount, int subid, String displayname, ArrayList<String> lore) {
		// The subid is narrowed to short, so values outside -32768..32767 wrap; for example, 70000
		// becomes 4464.
		ItemStack item = new ItemStack(material,amount, (short) subid);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(displayname);
		mitem.setLore(lore);
		item.setItemMeta(mitem);
		return item;
	}
	
	public static ItemStack createIDItem(int id, int amount, int subid, String displayname, ArrayList<String> lore) {
		ItemStack item = new ItemStack(id, amount, (short) subid);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(displayname);
		mitem.setLore(lore);
		item.setItemMeta(mitem);
		return item;
	}
}
