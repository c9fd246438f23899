// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A player whose messages and sounds are printed and kept in {@link #received}. */
public class Player {
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final Server server;
	private final World world;
	private final Set<String> permissions = new HashSet<>();
	private final Inventory inventory = new Inventory("inventory", 36);
	private Inventory open = inventory;
	private ItemStack hand = new ItemStack(Material.AIR);

	public Player(String name, Server server, World world) {
		this.name = name;
		this.server = server;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Always 0, 64, 0, where Bukkit gives the player's actual position.
	 */
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void grant(String permission) {
		permissions.add(permission);
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item == null ? new ItemStack(Material.AIR) : item;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The player's own inventory while nothing else is open. */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println("opens " + inventory);
	}

	public void sendMessage(String message) {
		receive(message);
	}

	/**
	 * Ignores location, volume and pitch; only the sound's name is kept.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	private void receive(String line) {
		received.add(line);
		System.out.println(name + ": " + line);
	}
}
