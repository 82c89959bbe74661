/* Stand-in of the Bukkit 1.8.3 API (not the real server): who owns an inventory. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
