/* Stand-in of the Bukkit 1.8.3 API (not the real server): a firework burst and its builder. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {

	public enum Type {
		BURST
	}

	private final boolean flicker;
	private final boolean trail;
	private final List<Color> colors;
	private final Type type;

	private FireworkEffect(boolean flicker, boolean trail, List<Color> colors, Type type) {
		this.flicker = flicker;
		this.trail = trail;
		this.colors = colors;
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + colors + (flicker ? " flicker" : "") + (trail ? " trail" : "");
	}

	public static final class Builder {

		private boolean flicker;
		private boolean trail;
		private final List<Color> colors = new ArrayList<Color>();
		/**
		 * Stays null unless set; Bukkit's builder starts at BALL.
		 */
		private Type type;

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * Builds with no colour here; Bukkit throws when none was added.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(flicker, trail, new ArrayList<Color>(colors), type);
		}
	}
}
