/* Stand-in of the Bukkit 1.8.3 scoreboard API (not the real server): teams, objectives, slots. */
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Team> teams = new LinkedHashMap<String, Team>();
	private final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();
	final Map<DisplaySlot, Objective> slots = new EnumMap<DisplaySlot, Objective>(DisplaySlot.class);

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Iterable<Team> getTeams() {
		return teams.values();
	}

	/** The stand-in keeps one objective a name; a second one of the same name takes its place. */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective(this);
		objectives.put(name, objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		return slots.get(slot);
	}

	public void clearSlot(DisplaySlot slot) {
		slots.remove(slot);
	}

	public void resetScores(String entry) {
		for (Objective o : objectives.values()) {
			o.scores.remove(entry);
		}
	}
}
