// Stand-in for the game server; main plays a player's actions read from standard input.
package org.bukkit;

import java.io.File;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Ignores the owner and accepts any size; Bukkit keeps the owner as holder and requires a
	 * multiple of nine.
	 */
	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(title, size);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		World world = new World();
		Player player = new Player("Steve", server, world);
		JavaPlugin.load(server, new File(args[0]));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] word = line.split(" +");
			try {
				switch (word[0]) {
				case "perm":
					player.grant(word[1]);
					break;
				case "hold":
					player.setItemInHand(word[1].matches("\\d+") ? player.getInventory().getItem(Integer.parseInt(word[1]))
							: new ItemStack(Material.valueOf(word[1])));
					break;
				case "right":
				case "left":
					Block block = word.length < 4 ? null : new Block(world, Integer.parseInt(word[1]),
							Integer.parseInt(word[2]), Integer.parseInt(word[3]));
					Action action = Action.valueOf(word[0].toUpperCase() + "_CLICK_" + (block == null ? "AIR" : "BLOCK"));
					server.pluginManager.callEvent(new PlayerInteractEvent(player, action, block));
					break;
				case "click":
					int slot = Integer.parseInt(word[1]);
					Inventory open = player.getOpenInventory();
					InventoryClickEvent click = new InventoryClickEvent(player, open, slot);
					server.pluginManager.callEvent(click);
					ItemStack item = open.getItem(slot);
					// An uncancelled click on a filled slot moves the item to the player's
					// inventory; a cancel leaves it.
					if (!click.isCancelled() && item != null) {
						open.setItem(slot, null);
						player.getInventory().addItem(item);
					}
					break;
				default:
					System.out.println("unknown: " + line);
				}
			} catch (RuntimeException e) {
				System.out.println("cannot do " + line + ": " + e);
			}
		}
	}
}
