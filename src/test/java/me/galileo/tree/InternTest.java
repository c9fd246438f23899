/*
 * Drives the plug-in through the stub server with simulated clicks, then checks the open
 * inventory's items as text, the chat lines and sounds in the player's received list, and the
 * trees recorded in the world. JUnit makes a new instance for each test, so every test gets a
 * fresh server, world, player and plug-in.
 */
package me.galileo.tree;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class InternTest {
	Server server = new Server();
	World world = new World();
	Player p = new Player("Steve", server, world);
	Block block = new Block(world, 1, 64, 2);
	/**
	 * Opening of the plug-in's chat messages; each § pair is a Minecraft colour code.
	 */
	String prefix = "§8<§aTree Generator§8> §7";

	@Before
	public void load() throws Exception {
		// Reads plugin.yml from target/classes, so the plug-in must be compiled before the tests
		// run.
		JavaPlugin.load(server, new File("target/classes"));
	}

	void interact(Action action, Block clicked) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(p, action, clicked));
	}

	InventoryClickEvent click(int slot) {
		InventoryClickEvent event = new InventoryClickEvent(p, p.getOpenInventory(), slot);
		server.getPluginManager().callEvent(event);
		return event;
	}

	Inventory openMenu() {
		p.grant("TreeGenerator.gui");
		p.setItemInHand(new ItemStack(Material.SLIME_BALL));
		interact(Action.RIGHT_CLICK_AIR, null);
		return p.getOpenInventory();
	}

	/**
	 * Matches ItemStack's text, so assertItem(3, SAPLING, 5, "§aDark Oak") expects "SAPLING 5
	 * §aDark Oak"; an empty slot throws NullPointerException.
	 */
	void assertItem(int slot, Material type, int data, String name) {
		assertEquals(type + " " + data + " " + name, p.getOpenInventory().getItem(slot).toString());
	}

	@Test
	public void slimeBallOpensMenuOnRightClickWithPermission() {
		Inventory own = p.getOpenInventory();
		p.setItemInHand(new ItemStack(Material.SLIME_BALL));
		// Without the permission the right-click must open nothing, and left clicks must not open
		// anything even with it.
		interact(Action.RIGHT_CLICK_AIR, null);
		p.grant("TreeGenerator.gui");
		interact(Action.LEFT_CLICK_AIR, null);
		interact(Action.LEFT_CLICK_BLOCK, block);
		assertSame(own, p.getOpenInventory());
		interact(Action.RIGHT_CLICK_BLOCK, block);
		assertNotSame(own, p.getOpenInventory());
		Inventory menu = openMenu();
		assertEquals("§bSelect Tree", menu.getName());
		assertEquals(54, menu.getSize());
		assertItem(3, Material.SAPLING, 5, "§aDark Oak");
		assertItem(53, Material.STICK, 0, "Get the wand");
		// The marker sits nine slots, one row, below the chosen slot, so slot 0 starts chosen;
		// clicking 4 moves it to 13 and clicking 33 moves it to 42.
		assertItem(9, Material.INK_SACK, 10, " ");
	}

	@Test
	public void choosingMovesTheMarker() {
		openMenu();
		click(4);
		assertItem(13, Material.INK_SACK, 10, " ");
		assertTrue(p.received.contains("sound NOTE_STICKS"));
		click(33);
		assertItem(42, Material.INK_SACK, 10, " ");
	}

	@Test
	public void stickGivesTheWand() {
		openMenu();
		click(53);
		ItemStack wand = p.getInventory().getItem(0);
		assertEquals(Material.STICK, wand.getType());
		assertEquals("§9Click to generate a Tree", wand.getItemMeta().getDisplayName());
		// Ten is above the stub's DURABILITY maximum of 3, so it only holds if the level
		// restriction was ignored.
		assertEquals(10, wand.getItemMeta().getEnchantLevel(Enchantment.DURABILITY));
		assertTrue(p.received.contains("sound NOTE_PLING"));
	}

	@Test
	public void onlyClicksInTheMenuAreCancelled() {
		openMenu();
		assertTrue(click(49).isCancelled());
		p.openInventory(new Inventory("Chest", 27));
		assertFalse(click(0).isCancelled());
	}

	@Test
	public void wandGrowsTheChosenTreeAboveTheBlockOnce() {
		openMenu();
		click(4);
		click(53);
		p.setItemInHand(p.getInventory().getItem(0));
		interact(Action.RIGHT_CLICK_BLOCK, block);
		// The block is at y 64 and the tree one higher; keys follow Location's "x y z" text with
		// doubles.
		assertEquals(TreeType.BIRCH, world.trees.get("1.0 65.0 2.0"));
		assertTrue(p.received.contains(prefix + "Successfully generated a §aBIRCH"));
		assertTrue(p.received.contains("sound ORB_PICKUP"));
		// The same spot again fails, since the world refuses a key it already holds.
		interact(Action.RIGHT_CLICK_BLOCK, block);
		assertTrue(p.received.contains(prefix + "§cYou can not create a §aBIRCH§c there"));
		assertTrue(p.received.contains("sound NOTE_BASS"));
	}

	@Test
	public void wandGrowsTreeForNewPlayerButNotInAirNorPlainStick() {
		p.setItemInHand(new ItemStack(Material.STICK));
		interact(Action.RIGHT_CLICK_BLOCK, block);
		ItemMeta meta = p.getItemInHand().getItemMeta();
		// A stack without meta hands out a new ItemMeta, so the name only sticks after
		// setItemMeta.
		meta.setDisplayName("§9Click to generate a Tree");
		p.getItemInHand().setItemMeta(meta);
		interact(Action.RIGHT_CLICK_AIR, null);
		assertTrue(world.trees.isEmpty());
		interact(Action.RIGHT_CLICK_BLOCK, block);
		// This player never chose a tree, so TREE is expected.
		assertEquals(TreeType.TREE, world.trees.get("1.0 65.0 2.0"));
	}
}
