/*
 * Two static timing fields shared across the whole plugin; joinTime starts at zero.
 */
package de.obmetor.user;

public class PlayerCache {
	public static long joinTime = 0L;
	public static long diff;
	
}
