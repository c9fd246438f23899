// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, SLIME_BALL, SAPLING, STICK, RED_MUSHROOM, BROWN_MUSHROOM, BOOK, INK_SACK
}
