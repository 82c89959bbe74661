/* Stand-in of the Bukkit 1.8.3 API (not the real server): the dye of leather armour. */
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	private Color color;

	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}

	@Override
	public String toString() {
		return super.toString() + (color == null ? "" : " colour " + color);
	}
}
