/* Stand-in of CraftBukkit v1_8_R2 (not the real server): a player with its NMS handle, which holds the trade window. */
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Another window replaces the trade window. */
	@Override
	public void openInventory(Inventory inv) {
		handle.closeTrade();
		super.openInventory(inv);
	}

	@Override
	public void closeInventory() {
		handle.closeTrade();
		super.closeInventory();
	}
}
