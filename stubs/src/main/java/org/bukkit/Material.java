/* Stand-in of the Bukkit 1.8.3 API (not the real server): the materials the plug-in uses. */
package org.bukkit;

public enum Material {
	AIR, APPLE, ARROW, BED, BED_BLOCK, BLAZE_ROD, BOW, CAKE, CHAINMAIL_CHESTPLATE, CHEST, CLAY_BRICK,
	COOKED_BEEF(364), ENDER_CHEST, ENDER_PEARL, ENDER_STONE, FISHING_ROD, FLINT_AND_STEEL, GLASS, GLOWSTONE,
	GLOWSTONE_DUST, GOLDEN_APPLE, GOLD_BOOTS, GOLD_INGOT, GRASS, INK_SACK, IRON_BLOCK, IRON_INGOT,
	IRON_PICKAXE, IRON_SWORD, LADDER, LEATHER_BOOTS, LEATHER_HELMET, LEATHER_LEGGINGS, MAGMA_CREAM,
	NETHER_STAR, PACKED_ICE, POTION(373), SANDSTONE, STAINED_GLASS_PANE, STICK, STONE_PICKAXE,
	STONE_SWORD, STRING, SULPHUR, TNT, WEB, WOOD_PICKAXE, WOOD_SWORD, WOOL;

	private final int id;

	Material() {
		this(-1);
	}

	Material(int id) {
		this.id = id;
	}

	/** The item id the code builds an item by, or null for an id the stand-in does not know. */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
