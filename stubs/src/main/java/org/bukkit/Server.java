// Stand-in for the game server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(title, size);
	}
}
