/* Stand-in of the Bukkit 1.8.3 scoreboard API (not the real server): a player is in one team a board. */
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final Scoreboard board;
	private final String name;
	final Set<String> entries = new LinkedHashSet<String>();
	private String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() {
		return name;
	}


	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setAllowFriendlyFire(boolean enabled) {
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	public Set<String> getEntries() {
		return entries;
	}

	public void addPlayer(Player player) {
		addEntry(player.getName());
	}

	public void addEntry(String entry) {
		for (Team t : board.getTeams()) {
			t.entries.remove(entry);
		}
		entries.add(entry);
	}
}
