/*
 * Turns a right-click on any villager into a custom shop menu by cancelling the interaction and
 * having openShop build a fresh three-row inventory for that player. The top and bottom rows are
 * framed with one pane item, and the middle row holds one labelled icon per shop category, each
 * built through the Items helpers with a single lore line.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.utils.Items;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopListener implements Listener {
	
	/**
	 * Fires for every entity right-click, but only villagers are handled and every other entity
	 * passes through unchanged.
	 */
	@EventHandler
	public void onVillagerClick(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if(e.getRightClicked().getType() == EntityType.VILLAGER) {
			// Cancelling keeps the villager's own trading screen from opening alongside the shop.
			e.setCancelled(true);
			openShop(p);
		}
	}
	
	//Opens the Shop
	public static void openShop(Player p) {
		// The 27 slots form three rows of nine: 0-8 on top, 9-17 in the middle and 18-26 at the
		// bottom.
		Inventory inv = Bukkit.createInventory(null, 27, "§8Shop");
		
		// This one pane instance is configured once and placed in all eighteen frame slots below.
		ItemStack Glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta GlassMeta = Glass.getItemMeta();
		GlassMeta.setDisplayName("§0");
		Glass.setItemMeta(GlassMeta);
		
		inv.setItem(0, Glass);
		inv.setItem(1, Glass);
		inv.setItem(2, Glass);
		inv.setItem(3, Glass);
		inv.setItem(4, Glass);
		inv.setItem(5, Glass);
		inv.setItem(6, Glass);
		inv.setItem(7, Glass);
		inv.setItem(8, Glass);
		
		inv.setItem(18, Glass);
		inv.setItem(19, Glass);
		inv.setItem(20, Glass);
		inv.setItem(21, Glass);
		inv.setItem(22, Glass);
		inv.setItem(23, Glass);
		inv.setItem(24, Glass);
		inv.setItem(25, Glass);
		inv.setItem(26, Glass);
		
		// Categories fill slots 9 to 17 from left to right, so no middle slot stays empty.
		ArrayList<String> l1 = new ArrayList<String>();
		l1.add("§7Alles was du zum bauen brauchst");
		inv.setItem(9, Items.createItem(Material.SANDSTONE, 1, 0, "§eBlöcke", l1));
		
		ArrayList<String> l2 = new ArrayList<String>();
		l2.add("§7Schütze dich gegen Gegner");
		inv.setItem(10, Items.createItem(Material.CHAINMAIL_CHESTPLATE, 1, 0, "§bRüstung", l2));
		
		ArrayList<String> l3 = new ArrayList<String>();
		l3.add("§7Baue Blöcke schneller ab");
		inv.setItem(11, Items.createItem(Material.STONE_PICKAXE, 1, 0, "§3Spitzhacken", l3));
		
		ArrayList<String> l4 = new ArrayList<String>();
		l4.add("§7Damit kannst du dich dem Gegner stellen");
		inv.setItem(12, Items.createItem(Material.WOOD_SWORD, 1, 0, "§6Schwerter", l4));
		
		ArrayList<String> l5 = new ArrayList<String>();
		l5.add("§7Schieße die Gegner von ihren Blöcken");
		inv.setItem(13, Items.createItem(Material.BOW, 1, 0, "§9Bögen", l5));
		
		ArrayList<String> l6 = new ArrayList<String>();
		l6.add("§7Alles für den Magen");
		// This icon comes from a numeric item id through createIDItem, not from a Material
		// constant.
		inv.setItem(14, Items.createIDItem(364, 1, 0, "§cNahrung", l6));
		
		ArrayList<String> l7 = new ArrayList<String>();
		l7.add("§7Sichere deine Items");
		inv.setItem(15, Items.createItem(Material.CHEST, 1, 0, "§eKisten", l7));
		
		ArrayList<String> l8 = new ArrayList<String>();
		l8.add("§7Verschafft dir Vorteile");
		inv.setItem(16, Items.createItem(Material.POTION, 1, 0, "§dTränke", l8));
		
		ArrayList<String> l9 = new ArrayList<String>();
		l9.add("§7Nette Extras");
		inv.setItem(17, Items.createItem(Material.TNT, 1, 0, "§6Special", l9));
		
		p.openInventory(inv);
	}

}
