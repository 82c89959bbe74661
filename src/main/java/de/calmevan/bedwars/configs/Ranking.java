/*
 * Declares the empty Ranking class, which has no members.
 */
package de.calmevan.bedwars.configs;

public class Ranking {
}
