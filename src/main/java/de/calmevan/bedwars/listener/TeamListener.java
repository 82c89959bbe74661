/*
 * A listener type that declares no event handler methods.
 */
package de.calmevan.bedwars.listener;

import org.bukkit.event.Listener;

public class TeamListener implements Listener {

}
