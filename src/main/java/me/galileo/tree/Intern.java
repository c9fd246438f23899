/*
 * A Bukkit plugin that lets players choose a tree type from a chest menu and grow it with a wand.
 * Right-clicking with a slime ball opens the menu, which getdefaultInv builds and which marks the
 * current choice. Clicks in that menu are caught by onInvClick, which stores the choice per player
 * name in selectedTypes and reopens the menu. Right-clicking a block with the wand reads that map
 * and grows the stored type one block above. The menu title string is what ties the builder to the
 * click handler.
 */
package me.galileo.tree;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Intern extends JavaPlugin implements Listener{

	/**
	 * Chat prefix for every message this plugin sends; the section-sign pairs are colour codes.
	 */
	String prefix = "§8<§aTree Generator§8> §7";
	/**
	 * Chosen tree type per player name, shared by the click, interact and slot-lookup code; the
	 * shown code only adds or replaces entries.
	 */
	HashMap<String, TreeType> selectedTypes = new HashMap<>();
	
	public void onEnable(){
		// Registers this class as its own listener, so both @EventHandler methods receive events.
		getServer().getPluginManager().registerEvents(this, this);
		
	}
	
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
	    return false;
	  }

	  @EventHandler
	  public void onPlayerInteract(PlayerInteractEvent event){
		  Player p = event.getPlayer();
		  // Opening the menu needs a slime ball in hand and the permission; cancelling stops the
		  // slime ball's normal right-click use.
		  if((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && event.getPlayer().getItemInHand().getType() == Material.SLIME_BALL && p.hasPermission("TreeGenerator.gui")){
			  event.setCancelled(true);
			  p.openInventory(getdefaultInv(p));
		  }
		  // The wand is recognised only by its display name, so any item with that name works
		  // whatever its material, and no permission is checked here.
		  if(event.getAction() == Action.RIGHT_CLICK_BLOCK && p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().getDisplayName() != null && p.getItemInHand().getItemMeta().getDisplayName() != "" && p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§9Click to generate a Tree")){
			  World world = p.getWorld();
			  TreeType treeType = TreeType.TREE;
			  // A player with no stored choice gets a plain tree.
			  if(selectedTypes.get(p.getName()) != null){
				  treeType = selectedTypes.get(p.getName());
			  }
			  // The tree is placed one block above the clicked block; generateTree returns false
			  // when the tree cannot grow there, which picks the failure message.
			  boolean generated = world.generateTree(event.getClickedBlock().getLocation().add(0.0D, 1.0D, 0.0D), treeType);
			  if(generated){
				  p.sendMessage(prefix+"Successfully generated a §a"+treeType.toString());
				  p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
			  }else{
				  p.sendMessage(prefix+"§cYou can not create a §a"+treeType.toString()+"§c there");
				  p.playSound(p.getLocation(), Sound.NOTE_BASS, 10, 10);
			  }
		  }
		  
	  }
	  
	  @EventHandler
	  public void onInvClick(InventoryClickEvent event){
		  // Assumes the clicker is a player, as inventory clicks come from players.
		  Player p = (Player) event.getWhoClicked();
		  String invName = event.getInventory().getName();
		  // The menu is found by its title, which must equal the one passed to createInventory in
		  // getdefaultInv; cancelling keeps its items from being taken.
		  if(invName.equalsIgnoreCase("§bSelect Tree")){
			  event.setCancelled(true);
			  ItemStack clicked = event.getCurrentItem();
			  if(clicked == null){
				  return;
			  }
			  // The "null" text keeps equalsIgnoreCase from failing on an item without a name; it
			  // matches no label.
			  String displayName = "null";
			  if(clicked.getItemMeta() != null && clicked.getItemMeta().getDisplayName() != null){
				  displayName = clicked.getItemMeta().getDisplayName();
			  }
			  if(clicked.getType() == Material.SAPLING){
				  p.playSound(p.getLocation(), Sound.NOTE_STICKS, 10, 10);
				  // Any sapling label not listed below, such as "§aDefault Oak", keeps this
				  // plain-tree default.
				  TreeType treeType = TreeType.TREE;
				  if(displayName.equalsIgnoreCase("§aBig Oak")){
					  treeType = TreeType.BIG_TREE;
				  }else if(displayName.equalsIgnoreCase("§aBirch")){
					  treeType = TreeType.BIRCH;
				  }else if(displayName.equalsIgnoreCase("§aBig Birch")){
					  treeType = TreeType.TALL_BIRCH;
				  }else if(displayName.equalsIgnoreCase("§aAcacia")){
					  treeType = TreeType.ACACIA;
				  }else if(displayName.equalsIgnoreCase("§aJungle")){
					  treeType = TreeType.JUNGLE;
				  }else if(displayName.equalsIgnoreCase("§aSmall Jungle")){
					  treeType = TreeType.SMALL_JUNGLE;
				  }else if(displayName.equalsIgnoreCase("§aSwamp Oak")){
					  treeType = TreeType.SWAMP;
				  }else if(displayName.equalsIgnoreCase("§aSpruce")){
					  treeType = TreeType.REDWOOD;
				  }else if(displayName.equalsIgnoreCase("§aDark Oak")){
					  treeType = TreeType.DARK_OAK;
				  }else if(displayName.equalsIgnoreCase("§aBig Spruce")){
					  treeType = TreeType.TALL_REDWOOD;
				  }else if(displayName.equalsIgnoreCase("§aBiggest Spruce")){
					  treeType = TreeType.MEGA_REDWOOD;
				  }else if(displayName.equalsIgnoreCase("§aJungle Bush")){
					  treeType = TreeType.JUNGLE_BUSH;
				  }else if(displayName.equalsIgnoreCase("§aCocoa Tree")){
					  treeType = TreeType.COCOA_TREE;
				  }
				  // Reopening rebuilds the menu, so the marker dye moves to the new choice.
				  selectedTypes.put(p.getName(), treeType);
				  p.openInventory(getdefaultInv(p));
			  }else if(clicked.getType() == Material.STICK){
				  // Builds the wand, whose display name must match the check in onPlayerInteract;
				  // the level-10 enchantment is allowed past its normal limit by the true flag.
				  ItemStack stack = new ItemStack(Material.STICK);
				  ItemMeta meta = stack.getItemMeta();
				  meta.setDisplayName("§9Click to generate a Tree");
				  meta.addEnchant(Enchantment.DURABILITY, 10, true);
				  stack.setItemMeta(meta);
				  p.getInventory().addItem(stack);
				  p.playSound(p.getLocation(), Sound.NOTE_PLING, 10, 10);
			  }else if(clicked.getType() == Material.RED_MUSHROOM){
				  selectedTypes.put(p.getName(), TreeType.RED_MUSHROOM);
				  p.openInventory(getdefaultInv(p));
				  p.playSound(p.getLocation(), Sound.NOTE_STICKS, 10, 10);
			  }else if(clicked.getType() == Material.BROWN_MUSHROOM){
				  selectedTypes.put(p.getName(), TreeType.BROWN_MUSHROOM);
				  p.openInventory(getdefaultInv(p));
				  p.playSound(p.getLocation(), Sound.NOTE_STICKS, 10, 10);
			  }
		  }
	  }
	  
	  Inventory getdefaultInv(Player p){
		  // 54 slots give six rows of nine: saplings fill row 0 and mushrooms join them in row 3,
		  // filler dye lies in rows 1 and 4, and the wand sits in slot 53.
		  Inventory inv = p.getServer().createInventory(null, 54, "§bSelect Tree");
		  injectItem(inv, Material.SAPLING, "§aDefault Oak", 0);
		  injectItem(inv, Material.SAPLING, "§aBig Oak", 1, 0);
		  injectItem(inv, Material.SAPLING, "§aSwamp Oak", 2, 0);
		  injectItem(inv, Material.SAPLING, "§aDark Oak", 3, 5);
		  injectItem(inv, Material.SAPLING, "§aBirch", 4, 2);
		  injectItem(inv, Material.SAPLING, "§aBig Birch", 5, 2);
		  injectItem(inv, Material.SAPLING, "§aSpruce", 6, 1);
		  injectItem(inv, Material.SAPLING, "§aBig Spruce", 7, 1);
		  injectItem(inv, Material.SAPLING, "§aBiggest Spruce", 8, 1);
		  injectItem(inv, Material.SAPLING, "§aAcacia", 27, 4);
		  injectItem(inv, Material.SAPLING, "§aJungle", 28, 3);
		  injectItem(inv, Material.SAPLING, "§aSmall Jungle", 29, 3);
		  injectItem(inv, Material.SAPLING, "§aJungle Bush", 30, 3);
		  injectItem(inv, Material.SAPLING, "§aCocoa Tree", 31, 3);
		  injectItem(inv, Material.RED_MUSHROOM, "§aRed Mushroom", 32);
		  injectItem(inv, Material.BROWN_MUSHROOM, "§aBrown Mushroom", 33);
		  injectItem(inv, Material.BOOK, "§cThank you for using my plugin by Kestrel", 49);
		  // Filler dyes sit directly under each choice, at its slot plus 9 (Birch at 4 has filler
		  // at 13).
		  injectItem(inv, Material.INK_SACK, " ", 9, 8);
		  injectItem(inv, Material.INK_SACK, " ", 10, 8);
		  injectItem(inv, Material.INK_SACK, " ", 11, 8);
		  injectItem(inv, Material.INK_SACK, " ", 12, 8);
		  injectItem(inv, Material.INK_SACK, " ", 13, 8);
		  injectItem(inv, Material.INK_SACK, " ", 14, 8);
		  injectItem(inv, Material.INK_SACK, " ", 15, 8);
		  injectItem(inv, Material.INK_SACK, " ", 16, 8);
		  injectItem(inv, Material.INK_SACK, " ", 17, 8);
		  injectItem(inv, Material.INK_SACK, " ", 36, 8);
		  injectItem(inv, Material.INK_SACK, " ", 37, 8);
		  injectItem(inv, Material.INK_SACK, " ", 38, 8);
		  injectItem(inv, Material.INK_SACK, " ", 39, 8);
		  injectItem(inv, Material.INK_SACK, " ", 40, 8);
		  injectItem(inv, Material.INK_SACK, " ", 41, 8);
		  injectItem(inv, Material.INK_SACK, " ", 42, 8);
		  injectItem(inv, Material.STICK, "Get the wand", 53);
		  
		  // mark the currently selected tree type with a differently coloured dye
		  int slot = getSlotofType(p.getName());
		  // Overwrites the filler under the chosen item with a dye of another data value; for
		  // Acacia at 27 the marker goes to 36.
		  injectItem(inv, Material.INK_SACK, " ", slot, 10);
		  
		  return inv;
	  }
	  
	  void injectItem(Inventory inv, Material mat, String name,Integer slot){
		  ItemStack item = new ItemStack(mat);
		  ItemMeta meta = item.getItemMeta();
		  meta.setDisplayName(name);
		  item.setItemMeta(meta);
		  inv.setItem(slot, item);
	  }
	  
	  /**
	   * data is the item's data value, cast to short, and picks the sapling or dye variant.
	   */
	  void injectItem(Inventory inv, Material mat, String name,Integer slot, int data){
		  // Amount is 1 and data picks the variant.
		  ItemStack item = new ItemStack(mat,1,(short)data);
		  ItemMeta meta = item.getItemMeta();
		  meta.setDisplayName(name);
		  item.setItemMeta(meta);
		  inv.setItem(slot, item);
	  }
	  
	  /**
	   * Maps a player's choice to the marker slot under its menu item; a player with no choice is
	   * first stored as a plain tree, so just opening the menu records a default.
	   */
	  Integer getSlotofType(String pname){
		  if(selectedTypes.get(pname) == null){
			  selectedTypes.put(pname, TreeType.TREE);
		  }
		  TreeType t = selectedTypes.get(pname);
		  switch (t) {
		case TREE:
			return 9;
		case BIG_TREE:
			return 10;
		case BIRCH:
			return 13;
		case REDWOOD:
			return 15;
		case TALL_REDWOOD:
			return 16;
		case MEGA_REDWOOD:
			return 17;
		case TALL_BIRCH:
			return 14;
		case JUNGLE:
			return 37;
		case SMALL_JUNGLE:
			return 38;
		case JUNGLE_BUSH:
			return 39;
		case COCOA_TREE:
			return 40;
		case BROWN_MUSHROOM:
			return 42;
		case RED_MUSHROOM:
			return 41;
		case ACACIA:
			return 36;
		case SWAMP:
			return 11;
		case DARK_OAK:
			return 12;
		// Types not offered in the menu put the marker at 50, an otherwise empty bottom-row slot.
		default:
			return 50;
		}
	  }
}
