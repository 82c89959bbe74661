/* Stand-in of the Bukkit 1.8.3 API (not the real server): the colours the plug-in dyes with. */
package org.bukkit;

public final class Color {

	public static final Color RED = new Color("RED");
	public static final Color BLUE = new Color("BLUE");
	public static final Color YELLOW = new Color("YELLOW");
	public static final Color GREEN = new Color("GREEN");
	public static final Color ORANGE = new Color("ORANGE");
	public static final Color AQUA = new Color("AQUA");
	public static final Color BLACK = new Color("BLACK");
	public static final Color PURPLE = new Color("PURPLE");

	private final String name;

	private Color(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
