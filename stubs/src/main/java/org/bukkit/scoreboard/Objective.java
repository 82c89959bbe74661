/* Stand-in of the Bukkit 1.8.3 scoreboard API (not the real server): a titled list of scores. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

	private final Scoreboard board;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private String displayName = "";

	Objective(Scoreboard board) {
		this.board = board;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.slots.values().remove(this);
		board.slots.put(slot, this);
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	/** The title, then the lines, highest score first, as the sidebar shows them. */
	@Override
	public String toString() {
		List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
		lines.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder sb = new StringBuilder(displayName);
		for (Map.Entry<String, Integer> line : lines) {
			sb.append(" | ").append(line.getKey()).append(" ").append(line.getValue());
		}
		return sb.toString();
	}
}
