/*
 * Handles inventory clicks during a Bedwars round in two menus, which it recognises by their
 * window titles. In the team picker, a click moves the player's name into one of eight static team
 * lists on Bedwars and updates the scoreboard. In the shop menu, a click on a category item builds
 * a Merchant with a fixed list of MerchantOffer trades and opens it for that player. The game
 * state in GameManager and the keys of InteractListener.slot decide first whether the click is
 * cancelled at all. Every menu action depends on exact display-name strings, so the text here must
 * match the items that fill these menus.
 */
package de.calmevan.bedwars.listener;

import de.calmevan.bedwars.Bedwars;
import de.calmevan.bedwars.shop.Merchant;
import de.calmevan.bedwars.shop.MerchantOffer;
import de.calmevan.bedwars.utils.GameManager;
import de.calmevan.bedwars.utils.Items;
import de.calmevan.bedwars.utils.ScoreboardManager;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Holds no fields of its own. Everything it reads or changes is static on Bedwars, GameManager and
 * InteractListener, so one registered instance serves every player.
 */
public class InventoryClickListener implements Listener
{
	/**
	 * Runs for every inventory click. It never returns early, so the general cancel check and the
	 * menu dispatch below both run for the same event.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e)
	{
		// getWhoClicked returns a HumanEntity, and the cast assumes it is a Player. The name taken
		// from it with getName is the key used in all team lists in this method.
		Player p = (Player) e.getWhoClicked();
		// Outside the GAME state, or while the player's name is a key in InteractListener.slot,
		// the click is cancelled so nothing can be moved. Execution carries on afterwards, so
		// clicks in the two menus are still handled below.
		if (!GameManager.isState(GameManager.GAME) || InteractListener.slot.containsKey(p.getName()))
		{
			// Only cancels the click. The menu branches below still run, and they cancel again on
			// their own.
			e.setCancelled(true);
		}
		// All handling runs inside one try block. A click outside the window gives a null clicked
		// inventory, and a null item, meta or display name in the getter chains throws. The empty
		// catch at the end absorbs that, so the click ends with whatever cancellation was already
		// set and no message is sent.
		try
		{
			// The window is found by a substring of its title from getName, so any title
			// containing this text counts as the team picker. It is tested before the shop title.
			if (e.getClickedInventory().getName().contains("§8Wähle dein Team:"))
			{
				// Always cancelled here, whatever the game state, so the clicked team icon stays
				// in the menu and is not picked up.
				e.setCancelled(true);
				// Each branch compares the clicked item's display name exactly, colour codes
				// included. A name that matches none of the eight teams leaves the lists unchanged
				// and the menu open.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cRot"))
				{
					// Choosing the team the player is already in only sends a notice and closes
					// the menu. No list changes.
					if (Bedwars.rot.contains(p.getName()))
					{
						// The message names the team with its own colour code, the same one used
						// in the icon's display name.
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §cRot");
						p.closeInventory();
					}
					else if (Bedwars.rot.size() == 0)
					{
						// Reached only while rot is empty, so each team holds at most one name
						// here. The chain removes the name from the first other list that holds
						// it, which relies on every branch of this method keeping a player in at
						// most one list. Example: a player in gelb who picks red leaves gelb, then
						// joins rot.
						if (Bedwars.blau.contains(p.getName()))
						{
							Bedwars.blau.remove(p.getName());
						}
						else if (Bedwars.gelb.contains(p.getName()))
						{
							Bedwars.gelb.remove(p.getName());
						}
						else if (Bedwars.grün.contains(p.getName()))
						{
							Bedwars.grün.remove(p.getName());
						}
						else if (Bedwars.orange.contains(p.getName()))
						{
							Bedwars.orange.remove(p.getName());
						}
						else if (Bedwars.türkis.contains(p.getName()))
						{
							Bedwars.türkis.remove(p.getName());
						}
						else if (Bedwars.schwarz.contains(p.getName()))
						{
							Bedwars.schwarz.remove(p.getName());
						}
						else if (Bedwars.pink.contains(p.getName()))
						{
							Bedwars.pink.remove(p.getName());
						}
						// The confirmation is sent first. The name is then added to rot before the
						// scoreboard call, so the list and the scoreboard agree once this branch
						// finishes.
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §cRot");
						Bedwars.rot.add(p.getName());
						// The string passed to setTeam has a four-digit number before the team
						// name: 0000 here, and one higher for each following team branch, up to
						// 0007 for pink.
						ScoreboardManager.setTeam(p, "0000Rot");
						// Every outcome of a team branch closes the menu, so choosing again means
						// opening the picker again.
						p.closeInventory();
					}
					else
					{
						// Any member already in rot blocks this choice, and the player's current
						// team is left as it was.
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Blau"))
				{
					// Blue repeats the red logic with blau as the target. Only the list checked,
					// the message colour and the scoreboard string differ.
					if (Bedwars.blau.contains(p.getName()))
					{
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §9Blau");
						p.closeInventory();
					}
					else if (Bedwars.blau.size() == 0)
					{
						// The removal chain leaves out blau itself and checks the other seven
						// lists in a fixed order, starting with rot.
						if (Bedwars.rot.contains(p.getName()))
						{
							Bedwars.rot.remove(p.getName());
						}
						else if (Bedwars.gelb.contains(p.getName()))
						{
							Bedwars.gelb.remove(p.getName());
						}
						else if (Bedwars.grün.contains(p.getName()))
						{
							Bedwars.grün.remove(p.getName());
						}
						else if (Bedwars.orange.contains(p.getName()))
						{
							Bedwars.orange.remove(p.getName());
						}
						else if (Bedwars.türkis.contains(p.getName()))
						{
							Bedwars.türkis.remove(p.getName());
						}
						else if (Bedwars.schwarz.contains(p.getName()))
						{
							Bedwars.schwarz.remove(p.getName());
						}
						else if (Bedwars.pink.contains(p.getName()))
						{
							Bedwars.pink.remove(p.getName());
						}
						// As with red, the message comes before the add, and setTeam follows only
						// once the name is in blau.
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §9Blau");
						Bedwars.blau.add(p.getName());
						// 0001 follows red's 0000 in the numbering.
						ScoreboardManager.setTeam(p, "0001Blau");
						p.closeInventory();
					}
					else
					{
						// Blue is taken as soon as blau has one entry, since the join test above
						// is size() == 0.
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§eGelb"))
				{
					// Yellow follows the same pattern, with gelb as the target list.
					if (Bedwars.gelb.contains(p.getName()))
					{
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §eGelb");
						p.closeInventory();
					}
					else if (Bedwars.gelb.size() == 0)
					{
						// The removal chain checks rot and blau first, then the remaining lists,
						// and skips gelb itself.
						if (Bedwars.rot.contains(p.getName()))
						{
							Bedwars.rot.remove(p.getName());
						}
						else if (Bedwars.blau.contains(p.getName()))
						{
							Bedwars.blau.remove(p.getName());
						}
						else if (Bedwars.grün.contains(p.getName()))
						{
							Bedwars.grün.remove(p.getName());
						}
						else if (Bedwars.orange.contains(p.getName()))
						{
							Bedwars.orange.remove(p.getName());
						}
						else if (Bedwars.türkis.contains(p.getName()))
						{
							Bedwars.türkis.remove(p.getName());
						}
						else if (Bedwars.schwarz.contains(p.getName()))
						{
							Bedwars.schwarz.remove(p.getName());
						}
						else if (Bedwars.pink.contains(p.getName()))
						{
							Bedwars.pink.remove(p.getName());
						}
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §eGelb");
						Bedwars.gelb.add(p.getName());
						// The scoreboard string for yellow carries 0002.
						ScoreboardManager.setTeam(p, "0002Gelb");
						p.closeInventory();
					}
					else
					{
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§2Grün"))
				{
					// Green follows the same pattern, with grün as the target list.
					if (Bedwars.grün.contains(p.getName()))
					{
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §2Grün");
						p.closeInventory();
					}
					else if (Bedwars.grün.size() == 0)
					{
						// The removal chain skips grün. Only the first list found to contain the
						// name loses it.
						if (Bedwars.rot.contains(p.getName()))
						{
							Bedwars.rot.remove(p.getName());
						}
						else if (Bedwars.blau.contains(p.getName()))
						{
							Bedwars.blau.remove(p.getName());
						}
						else if (Bedwars.gelb.contains(p.getName()))
						{
							Bedwars.gelb.remove(p.getName());
						}
						else if (Bedwars.orange.contains(p.getName()))
						{
							Bedwars.orange.remove(p.getName());
						}
						else if (Bedwars.türkis.contains(p.getName()))
						{
							Bedwars.türkis.remove(p.getName());
						}
						else if (Bedwars.schwarz.contains(p.getName()))
						{
							Bedwars.schwarz.remove(p.getName());
						}
						else if (Bedwars.pink.contains(p.getName()))
						{
							Bedwars.pink.remove(p.getName());
						}
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §2Grün");
						Bedwars.grün.add(p.getName());
						// The scoreboard string for green carries 0003.
						ScoreboardManager.setTeam(p, "0003Grün");
						p.closeInventory();
					}
					else
					{
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Orange"))
				{
					// Orange follows the same pattern, with orange as the target list.
					if (Bedwars.orange.contains(p.getName()))
					{
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §6Orange");
						p.closeInventory();
					}
					else if (Bedwars.orange.size() == 0)
					{
						if (Bedwars.rot.contains(p.getName()))
						{
							Bedwars.rot.remove(p.getName());
						}
						else if (Bedwars.blau.contains(p.getName()))
						{
							Bedwars.blau.remove(p.getName());
						}
						else if (Bedwars.gelb.contains(p.getName()))
						{
							Bedwars.gelb.remove(p.getName());
						}
						else if (Bedwars.grün.contains(p.getName()))
						{
							Bedwars.grün.remove(p.getName());
						}
						else if (Bedwars.türkis.contains(p.getName()))
						{
							Bedwars.türkis.remove(p.getName());
						}
						else if (Bedwars.schwarz.contains(p.getName()))
						{
							Bedwars.schwarz.remove(p.getName());
						}
						else if (Bedwars.pink.contains(p.getName()))
						{
							Bedwars.pink.remove(p.getName());
						}
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §6Orange");
						Bedwars.orange.add(p.getName());
						// The scoreboard string for orange carries 0004.
						ScoreboardManager.setTeam(p, "0004Orange");
						p.closeInventory();
					}
					else
					{
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bTürkis"))
				{
					// Turquoise follows the same pattern, with türkis as the target list.
					if (Bedwars.türkis.contains(p.getName()))
					{
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §bTürkis");
						p.closeInventory();
					}
					else if (Bedwars.türkis.size() == 0)
					{
						if (Bedwars.rot.contains(p.getName()))
						{
							Bedwars.rot.remove(p.getName());
						}
						else if (Bedwars.blau.contains(p.getName()))
						{
							Bedwars.blau.remove(p.getName());
						}
						else if (Bedwars.gelb.contains(p.getName()))
						{
							Bedwars.gelb.remove(p.getName());
						}
						else if (Bedwars.grün.contains(p.getName()))
						{
							Bedwars.grün.remove(p.getName());
						}
						else if (Bedwars.orange.contains(p.getName()))
						{
							Bedwars.orange.remove(p.getName());
						}
						else if (Bedwars.schwarz.contains(p.getName()))
						{
							Bedwars.schwarz.remove(p.getName());
						}
						else if (Bedwars.pink.contains(p.getName()))
						{
							Bedwars.pink.remove(p.getName());
						}
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §bTürkis");
						Bedwars.türkis.add(p.getName());
						// The scoreboard string for turquoise carries 0005.
						ScoreboardManager.setTeam(p, "0005Türkis");
						p.closeInventory();
					}
					else
					{
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§0Schwarz"))
				{
					// Black follows the same pattern, with schwarz as the target list.
					if (Bedwars.schwarz.contains(p.getName()))
					{
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §0Schwarz");
						p.closeInventory();
					}
					else if (Bedwars.schwarz.size() == 0)
					{
						if (Bedwars.rot.contains(p.getName()))
						{
							Bedwars.rot.remove(p.getName());
						}
						else if (Bedwars.blau.contains(p.getName()))
						{
							Bedwars.blau.remove(p.getName());
						}
						else if (Bedwars.gelb.contains(p.getName()))
						{
							Bedwars.gelb.remove(p.getName());
						}
						else if (Bedwars.grün.contains(p.getName()))
						{
							Bedwars.grün.remove(p.getName());
						}
						else if (Bedwars.orange.contains(p.getName()))
						{
							Bedwars.orange.remove(p.getName());
						}
						else if (Bedwars.türkis.contains(p.getName()))
						{
							Bedwars.türkis.remove(p.getName());
						}
						else if (Bedwars.pink.contains(p.getName()))
						{
							Bedwars.pink.remove(p.getName());
						}
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §0Schwarz");
						Bedwars.schwarz.add(p.getName());
						// The scoreboard string for black carries 0006.
						ScoreboardManager.setTeam(p, "0006Schwarz");
						p.closeInventory();
					}
					else
					{
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§dPink"))
				{
					// Pink is the last team branch. A display name that matches none of the eight
					// teams falls through with no change and no message.
					if (Bedwars.pink.contains(p.getName()))
					{
						p.sendMessage(Bedwars.Prefix + "§cDu bist bereits im Team §dPink");
						p.closeInventory();
					}
					else if (Bedwars.pink.size() == 0)
					{
						// The removal chain checks the seven other lists in the same order as the
						// other branches, ending with schwarz.
						if (Bedwars.rot.contains(p.getName()))
						{
							Bedwars.rot.remove(p.getName());
						}
						else if (Bedwars.blau.contains(p.getName()))
						{
							Bedwars.blau.remove(p.getName());
						}
						else if (Bedwars.gelb.contains(p.getName()))
						{
							Bedwars.gelb.remove(p.getName());
						}
						else if (Bedwars.grün.contains(p.getName()))
						{
							Bedwars.grün.remove(p.getName());
						}
						else if (Bedwars.orange.contains(p.getName()))
						{
							Bedwars.orange.remove(p.getName());
						}
						else if (Bedwars.türkis.contains(p.getName()))
						{
							Bedwars.türkis.remove(p.getName());
						}
						else if (Bedwars.schwarz.contains(p.getName()))
						{
							Bedwars.schwarz.remove(p.getName());
						}
						p.sendMessage(Bedwars.Prefix + "§aDu bist nun in Team §dPink");
						Bedwars.pink.add(p.getName());
						// 0007 is the highest number given to setTeam in this method.
						ScoreboardManager.setTeam(p, "0007Pink");
						p.closeInventory();
					}
					else
					{
						p.sendMessage(Bedwars.Prefix + "§aDieses Team ist schon belegt");
						p.closeInventory();
					}
				}
			}

			else if (e.getClickedInventory().getName().contains("§8Shop"))
			{
				// Reached only when the title is not the team picker, and cancelling keeps the
				// category icons in place. Each category click builds a new Merchant and new item
				// stacks, so the trade list is put together again on every click.
				e.setCancelled(true);
				// Blocks category. In every shop offer in this method, the first MerchantOffer
				// argument is one of three currency stacks: CLAY_BRICK named Bronze, IRON_INGOT
				// named Eisen or GOLD_INGOT named Gold. The second argument is the goods.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§eBlöcke"))
				{
					Merchant m = new Merchant();
					m.setTitle("§8Blöcke");
					// The second createItem argument sits where the amount goes in the ItemStack
					// constructors used further down. Example: o1 pairs 1 bronze with 2 sandstone,
					// and o5 pairs 15 bronze with 4 glowstone.
					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 1, 0, "§cBronze", null),
							Items.createItem(Material.SANDSTONE, 2, 0, null, null));
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 7, 0, "§cBronze", null),
							Items.createItem(Material.ENDER_STONE, 1, 0, null, null));
					m.addOffer(o2);
					MerchantOffer o3 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 3, 0, "§7Eisen", null),
							Items.createItem(Material.IRON_BLOCK, 1, 0, null, null));
					m.addOffer(o3);
					MerchantOffer o4 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 4, 0, "§cBronze", null),
							Items.createItem(Material.PACKED_ICE, 2, 0, null, null));
					m.addOffer(o4);
					MerchantOffer o5 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 15, 0, "§cBronze", null),
							Items.createItem(Material.GLOWSTONE, 4, 0, null, null));
					m.addOffer(o5);
					MerchantOffer o6 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 4, 0, "§cBronze", null),
							Items.createItem(Material.GLASS, 1, 0, null, null));
					m.addOffer(o6);
					// In every category the customer is set and trading opened only after all
					// offers have been added to the merchant.
					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§bRüstung"))
				{
					// Armour category. The chestplates and boots are the same for everyone, but
					// the leather set is coloured for the buyer's team.
					Merchant m = new Merchant();
					m.setTitle("§8Rüstung");
					// These three are assigned only inside the branch below that matches the
					// player's team. They are the first three offers.
					ItemStack Lederhelm = null;
					ItemStack Lederhose = null;
					ItemStack Lederschuhe = null;

					// The three chainmail chestplates differ only in name and in Protection level
					// 1, 2 or 3. The true argument to addEnchant lets the level go past the
					// enchantment's normal maximum.
					ItemStack level1 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1, (short) 0);
					// getItemMeta hands back a copy, so each change only reaches the stack through
					// the setItemMeta call that follows.
					ItemMeta level1Meta = level1.getItemMeta();
					level1Meta.setDisplayName("Brustpanzer Lvl1");
					level1Meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
					level1.setItemMeta(level1Meta);

					ItemStack level2 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1, (short) 0);
					ItemMeta level2Meta = level2.getItemMeta();
					level2Meta.setDisplayName("Brustpanzer Lvl2");
					level2Meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
					level2.setItemMeta(level2Meta);

					ItemStack level3 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1, (short) 0);
					ItemMeta level3Meta = level3.getItemMeta();
					level3Meta.setDisplayName("Brustpanzer Lvl3");
					level3Meta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
					level3.setItemMeta(level3Meta);

					// Gold boots with Feather Falling 2, sold after the chestplates.
					ItemStack pBoots = new ItemStack(Material.GOLD_BOOTS, 1, (short) 0);
					ItemMeta pBootsMeta = pBoots.getItemMeta();
					pBootsMeta.setDisplayName("Yeezys");
					pBootsMeta.addEnchant(Enchantment.PROTECTION_FALL, 2, true);
					pBoots.setItemMeta(pBootsMeta);

					// The team lists are tried in the same order as in the picker, and the first
					// one containing the name wins. Each branch builds helmet, leggings and boots
					// with Protection 1 and the same names, differing only in colour.
					if (Bedwars.rot.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						// The cast to LeatherArmorMeta fits because the material is leather
						// armour. setColor exists only on this meta type.
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						helmMeta.setColor(Color.RED);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.RED);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.RED);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					else if (Bedwars.blau.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						// Blue team pieces use Color.BLUE. The rest of the branch matches red.
						helmMeta.setColor(Color.BLUE);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.BLUE);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.BLUE);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					else if (Bedwars.gelb.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						// Yellow team pieces use Color.YELLOW.
						helmMeta.setColor(Color.YELLOW);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.YELLOW);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.YELLOW);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					else if (Bedwars.grün.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						// Green team pieces use Color.GREEN.
						helmMeta.setColor(Color.GREEN);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.GREEN);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.GREEN);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					else if (Bedwars.orange.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						// Orange team pieces use Color.ORANGE.
						helmMeta.setColor(Color.ORANGE);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.ORANGE);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.ORANGE);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					else if (Bedwars.türkis.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						// The türkis branch uses Color.AQUA.
						helmMeta.setColor(Color.AQUA);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.AQUA);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.AQUA);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					else if (Bedwars.schwarz.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						helmMeta.setColor(Color.BLACK);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.BLACK);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.BLACK);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					else if (Bedwars.pink.contains(p.getName()))
					{
						ItemStack helm = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
						LeatherArmorMeta helmMeta = (LeatherArmorMeta) helm.getItemMeta();
						helmMeta.setDisplayName("Lederhelm");
						helmMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						// The pink branch uses Color.PURPLE.
						helmMeta.setColor(Color.PURPLE);
						helm.setItemMeta(helmMeta);
						Lederhelm = helm;

						ItemStack hose = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short) 0);
						LeatherArmorMeta hoseMeta = (LeatherArmorMeta) hose.getItemMeta();
						hoseMeta.setDisplayName("Lederhose");
						hoseMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						hoseMeta.setColor(Color.PURPLE);
						hose.setItemMeta(hoseMeta);
						Lederhose = hose;

						ItemStack schuhe = new ItemStack(Material.LEATHER_BOOTS, 1, (short) 0);
						LeatherArmorMeta schuheMeta = (LeatherArmorMeta) schuhe.getItemMeta();
						schuheMeta.setDisplayName("Lederschuhe");
						schuheMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
						schuheMeta.setColor(Color.PURPLE);
						schuhe.setItemMeta(schuheMeta);
						Lederschuhe = schuhe;
					}

					// The leather pieces cost 1 bronze each and are added first. The chestplates
					// follow at 1, 3 and 7 iron for levels 1 to 3, and the boots come last at 3
					// iron.
					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 1, 0, "§cBronze", null),
							Lederhelm);
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 1, 0, "§cBronze", null),
							Lederhose);
					m.addOffer(o2);
					MerchantOffer o3 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 1, 0, "§cBronze", null),
							Lederschuhe);
					m.addOffer(o3);

					MerchantOffer o4 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 1, 0, "§7Eisen", null),
							level1);
					m.addOffer(o4);
					MerchantOffer o5 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 3, 0, "§7Eisen", null),
							level2);
					m.addOffer(o5);
					MerchantOffer o6 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 7, 0, "§7Eisen", null),
							level3);
					m.addOffer(o6);

					MerchantOffer o7 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 3, 0, "§7Eisen", null),
							pBoots);
					m.addOffer(o7);

					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§3Spitzhacken"))
				{
					// Pickaxe category, with three fixed items priced in rising currency: 4
					// bronze, 2 iron and 1 gold.
					Merchant m = new Merchant();
					m.setTitle("§8Spitzhacken");

					// Level 1 is wood with Unbreaking 2 and Efficiency 1. Level 2 is stone with
					// Unbreaking 1 and Efficiency 1. Level 3 is iron with Efficiency 1 only.
					ItemStack level1 = new ItemStack(Material.WOOD_PICKAXE, 1, (short) 0);
					ItemMeta level1Meta = level1.getItemMeta();
					level1Meta.setDisplayName("Spitzhacke Lvl1");
					level1Meta.addEnchant(Enchantment.DURABILITY, 2, true);
					level1Meta.addEnchant(Enchantment.DIG_SPEED, 1, true);
					level1.setItemMeta(level1Meta);

					ItemStack level2 = new ItemStack(Material.STONE_PICKAXE, 1, (short) 0);
					ItemMeta level2Meta = level2.getItemMeta();
					level2Meta.setDisplayName("Spitzhacke Lvl2");
					level2Meta.addEnchant(Enchantment.DURABILITY, 1, true);
					level2Meta.addEnchant(Enchantment.DIG_SPEED, 1, true);
					level2.setItemMeta(level2Meta);

					ItemStack level3 = new ItemStack(Material.IRON_PICKAXE, 1, (short) 0);
					ItemMeta level3Meta = level3.getItemMeta();
					level3Meta.setDisplayName("Spitzhacke Lvl3");
					level3Meta.addEnchant(Enchantment.DIG_SPEED, 1, true);
					level3.setItemMeta(level3Meta);

					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 4, 0, "§cBronze", null),
							level1);
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 2, 0, "§7Eisen", null),
							level2);
					m.addOffer(o2);
					MerchantOffer o3 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 1, 0, "§eGold", null),
							level3);
					m.addOffer(o3);

					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Schwerter"))
				{
					// Weapon category, with a knockback stick and three swords.
					Merchant m = new Merchant();
					m.setTitle("§8Schwerter");

					// The stick carries Knockback 1 and is the only offer here paid in bronze, at
					// 8.
					ItemStack stick = new ItemStack(Material.STICK, 1, (short) 0);
					ItemMeta stickMeta = stick.getItemMeta();
					stickMeta.setDisplayName("Stick");
					stickMeta.addEnchant(Enchantment.KNOCKBACK, 1, true);
					stick.setItemMeta(stickMeta);

					// Sharpness rises from 1 on wood and stone to 2 on iron. Only the wooden sword
					// also has Unbreaking 1.
					ItemStack level1 = new ItemStack(Material.WOOD_SWORD, 1, (short) 0);
					ItemMeta level1Meta = level1.getItemMeta();
					level1Meta.setDisplayName("Schwert Lvl1");
					level1Meta.addEnchant(Enchantment.DURABILITY, 1, true);
					level1Meta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					level1.setItemMeta(level1Meta);

					ItemStack level2 = new ItemStack(Material.STONE_SWORD, 1, (short) 0);
					ItemMeta level2Meta = level2.getItemMeta();
					level2Meta.setDisplayName("Schwert Lvl2");
					level2Meta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
					level2.setItemMeta(level2Meta);

					ItemStack level3 = new ItemStack(Material.IRON_SWORD, 1, (short) 0);
					ItemMeta level3Meta = level3.getItemMeta();
					level3Meta.setDisplayName("Schwert Lvl3");
					level3Meta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
					level3.setItemMeta(level3Meta);

					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 8, 0, "§cBronze", null),
							stick);
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 1, 0, "§7Eisen", null),
							level1);
					m.addOffer(o2);
					MerchantOffer o3 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 3, 0, "§7Eisen", null),
							level2);
					m.addOffer(o3);
					// The iron sword is the only sword paid in gold, at 5.
					MerchantOffer o4 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 5, 0, "§eGold", null),
							level3);
					m.addOffer(o4);

					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§9Bögen"))
				{
					// Bow category. Every bow has Infinity, and the higher levels add Power and
					// then Punch.
					Merchant m = new Merchant();
					m.setTitle("§8Bögen");

					ItemStack level1 = new ItemStack(Material.BOW, 1, (short) 0);
					ItemMeta level1Meta = level1.getItemMeta();
					level1Meta.setDisplayName("Bogen Lvl1");
					level1Meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
					level1.setItemMeta(level1Meta);

					ItemStack level2 = new ItemStack(Material.BOW, 1, (short) 0);
					ItemMeta level2Meta = level2.getItemMeta();
					level2Meta.setDisplayName("Bogen Lvl2");
					level2Meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
					level2Meta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
					level2.setItemMeta(level2Meta);

					// Level 3 has Infinity, Power 2 and Punch 1, and costs 13 gold against 3 and 7
					// for the lower levels.
					ItemStack level3 = new ItemStack(Material.BOW, 1, (short) 0);
					ItemMeta level3Meta = level3.getItemMeta();
					level3Meta.setDisplayName("Bogen Lvl3");
					level3Meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
					level3Meta.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
					level3Meta.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
					level3.setItemMeta(level3Meta);

					// A single named arrow is sold last at 1 gold.
					ItemStack arrow = new ItemStack(Material.ARROW, 1, (short) 0);
					ItemMeta arrowMeta = arrow.getItemMeta();
					arrowMeta.setDisplayName("Pfeil");
					arrow.setItemMeta(arrowMeta);

					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 3, 0, "§eGold", null),
							level1);
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 7, 0, "§eGold", null),
							level2);
					m.addOffer(o2);
					MerchantOffer o3 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 13, 0, "§eGold", null),
							level3);
					m.addOffer(o3);
					MerchantOffer o4 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 1, 0, "§eGold", null),
							arrow);
					m.addOffer(o4);

					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cNahrung"))
				{
					// Food category, with four plain goods that have no custom names. Bronze pays
					// for the apple and the steak, gold for the golden apple and iron for the
					// cake.
					Merchant m = new Merchant();
					m.setTitle("§8Nahrung");
					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 1, 0, "§cBronze", null),
							Items.createItem(Material.APPLE, 1, 0, null, null));
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 2, 0, "§cBronze", null),
							Items.createItem(Material.COOKED_BEEF, 1, 0, null, null));
					m.addOffer(o2);
					MerchantOffer o3 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 2, 0, "§eGold", null),
							Items.createItem(Material.GOLDEN_APPLE, 1, 0, null, null));
					m.addOffer(o3);
					MerchantOffer o4 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 2, 0, "§7Eisen", null),
							Items.createItem(Material.CAKE, 1, 0, null, null));
					m.addOffer(o4);
					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§eKisten"))
				{
					// Chest category, with two trades: a chest for 3 iron and an ender chest for 2
					// gold.
					Merchant m = new Merchant();
					m.setTitle("§8Kisten");
					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 3, 0, "§7Eisen", null),
							Items.createItem(Material.CHEST, 1, 0, null, null));
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 2, 0, "§eGold", null),
							Items.createItem(Material.ENDER_CHEST, 1, 0, null, null));
					m.addOffer(o2);
					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§dTränke"))
				{
					// Potion category, with five trades, all priced in iron except the last, which
					// costs 8 gold.
					Merchant m = new Merchant();
					m.setTitle("§8Tränke");
					// The potions are made through createIDItem from a numeric id and a data value
					// instead of a Material. The id is the same for all five, so only the data
					// value and the display name tell them apart.
					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 3, 0, "§7Eisen", null),
							Items.createIDItem(373, 1, 8197, "§dHeal Lvl1", null));
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 5, 0, "§7Eisen", null),
							Items.createIDItem(373, 1, 8229, "§dHeal Lvl2", null));
					m.addOffer(o2);
					MerchantOffer o3 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 7, 0, "§7Eisen", null),
							Items.createIDItem(373, 1, 8194, "§dSpeed", null));
					m.addOffer(o3);
					MerchantOffer o4 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 6, 0, "§7Eisen", null),
							Items.createIDItem(373, 1, 8203, "§dJumpboost", null));
					m.addOffer(o4);
					MerchantOffer o5 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 8, 0, "§eGold", null),
							Items.createIDItem(373, 1, 8265, "§dStärke", null));
					m.addOffer(o5);
					m.setCustomer(p);
					m.openTrading(p);
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§6Special"))
				{
					// Special category. Unlike the plain goods in the other categories, every item
					// here carries its own display name. A click on a shop item whose name matches
					// no category does nothing beyond the cancel.
					Merchant m = new Merchant();
					m.setTitle("§8Special");
					MerchantOffer o1 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 1, 0, "§cBronze", null),
							Items.createItem(Material.LADDER, 1, 0, "§6Ladder", null));
					m.addOffer(o1);
					MerchantOffer o2 = new MerchantOffer(Items.createItem(Material.CLAY_BRICK, 16, 0, "§cBronze", null),
							Items.createItem(Material.WEB, 1, 0, "§6Cobweb", null));
					m.addOffer(o2);
					// The offer variables skip o3 and o9. Only the addOffer calls decide the list,
					// which holds eight trades in the order they are added.
					MerchantOffer o4 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 3, 0, "§7Eisen", null),
							Items.createItem(Material.SULPHUR, 1, 0, "§6Teleporter", null));
					m.addOffer(o4);
					MerchantOffer o5 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 5, 0, "§7Eisen", null),
							Items.createItem(Material.FISHING_ROD, 1, 0, "§6Rod", null));
					m.addOffer(o5);
					MerchantOffer o6 = new MerchantOffer(Items.createItem(Material.IRON_INGOT, 7, 0, "§7Eisen", null),
							Items.createItem(Material.FLINT_AND_STEEL, 1, 0, "§6Fire", null));
					m.addOffer(o6);
					// TNT and the blaze rod named Rettungsplattform both cost 3 gold, and the
					// ender pearl between them costs 13 gold.
					MerchantOffer o7 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 3, 0, "§eGold", null),
							Items.createItem(Material.TNT, 1, 0, "§6TNT", null));
					m.addOffer(o7);
					MerchantOffer o8 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 13, 0, "§eGold", null),
							Items.createItem(Material.ENDER_PEARL, 1, 0, "§6Ender Pearl", null));
					m.addOffer(o8);
					MerchantOffer o10 = new MerchantOffer(Items.createItem(Material.GOLD_INGOT, 3, 0, "§eGold", null),
							Items.createItem(Material.BLAZE_ROD, 1, 0, "§6Rettungsplattform", null));
					m.addOffer(o10);
					m.setCustomer(p);
					m.openTrading(p);
				}
			}
		}
		catch (Exception ex)
		{
		}
	}
}
