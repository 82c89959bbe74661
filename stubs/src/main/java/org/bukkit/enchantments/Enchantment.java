/* Stand-in of the Bukkit 1.8.3 API (not the real server): the enchantments the shop sells. */
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE, ARROW_INFINITE, ARROW_KNOCKBACK, DAMAGE_ALL, DIG_SPEED, DURABILITY, KNOCKBACK,
	PROTECTION_ENVIRONMENTAL, PROTECTION_FALL
}
