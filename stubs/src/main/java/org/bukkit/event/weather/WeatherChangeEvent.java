/* Stand-in of the Bukkit 1.8.3 event API (not the real server): true when rain begins. */
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {

	private final boolean to;

	public WeatherChangeEvent(boolean to) {
		this.to = to;
	}

	public boolean toWeatherState() {
		return to;
	}
}
