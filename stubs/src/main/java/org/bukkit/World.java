// Stand-in for the game's world: it only remembers where trees stand.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	/** The trees placed, keyed by their spot as "x y z". */
	public final Map<String, TreeType> trees = new HashMap<>();

	public boolean generateTree(Location location, TreeType type) {
		if (trees.putIfAbsent(location.toString(), type) != null) {
			return false;
		}
		System.out.println("tree " + type + " at " + location);
		return true;
	}
}
