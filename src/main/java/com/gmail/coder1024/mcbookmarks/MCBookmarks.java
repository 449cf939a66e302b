/*
 * Lets each player save named positions and teleport back to them later. onEnable rebuilds an
 * in-memory map from the config's "bookmarks" section. onCommand reads and updates that map for
 * the mcblist, mcbset and mcbrecall commands. Only mcbset writes to the config, storing the
 * coordinates along with the player and world names beside them.
 */
package com.gmail.coder1024.mcbookmarks;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class MCBookmarks extends JavaPlugin implements Listener
{
	/**
	 * Outer key is "<world UID>_<player UUID>" and inner key is the bookmark name; values hold
	 * only coordinates because the world is already part of the outer key.
	 */
	private HashMap<String,HashMap<String,Vector>> allBookmarks = new HashMap<String, HashMap<String, Vector>>();
	
	public void onEnable()
	{
		// Reassigned so that a second enable drops old entries before reloading.
		allBookmarks = new HashMap<String, HashMap<String, Vector>>();
		Configuration cfg = this.getConfig();
		ConfigurationSection bookmarksSec = cfg.getConfigurationSection("bookmarks");
		if (bookmarksSec != null)
		{
			for (String playerKey : bookmarksSec.getKeys(false))
			{
				HashMap<String, Vector> playerBookmarks = new HashMap<String, Vector>();
				ConfigurationSection playerSec = bookmarksSec.getConfigurationSection(playerKey);
				if (playerSec != null)
				{
					for (String bkName : playerSec.getKeys(false))
					{
						// The _playerName and _worldName entries in each player section have no x,
						// y and z children, so this check skips them along with incomplete
						// bookmarks.
						if (playerSec.contains(bkName + ".x") && playerSec.contains(bkName + ".y") && playerSec.contains(bkName + ".z"))
						{
							double x = playerSec.getDouble(bkName + ".x");
							double y = playerSec.getDouble(bkName + ".y");
							double z = playerSec.getDouble(bkName + ".z");
							// Undoes the dot-to-space mapping done by mcbset, so a name stored as
							// "base 1" comes back as "base.1".
							playerBookmarks.put(bkName.replace(' ', '.'), new Vector(x, y, z));
						}
					}
				}
				// A player section with no complete bookmark gets no entry, so list and recall
				// report that no bookmarks are set.
				if (playerBookmarks.size() > 0)
				{
					allBookmarks.put(playerKey, playerBookmarks);
				}
			}
		}
	}
	
	public void onDisable()
	{
	}
	
	private String formatLoc(Location loc)
	{
		// At least one integer digit and exactly two decimals, e.g. 12.3456 becomes "12.35" and
		// -0.5 becomes "-0.50".
		NumberFormat coordFmt = new DecimalFormat("#0.00");
		return coordFmt.format(loc.getX()) + " " + coordFmt.format(loc.getY()) + " " + coordFmt.format(loc.getZ());
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			String pID = p.getUniqueId().toString();
			World w = p.getWorld();
			String wID = w.getUID().toString();
			// Because the key includes the world, bookmarks set in one world are not found from
			// another world.
			String playerKey = wID + "_" + pID;
			Location loc = p.getLocation();
			
			// Without a first argument only mcblist is handled; mcbset and mcbrecall fall through
			// to return false. Any arguments after the first are ignored.
			if (args == null || args.length < 1 || args[0] == null || args[0].length() <= 0)
			{
				if (cmd.getName().equalsIgnoreCase("mcblist"))
				{
					HashMap<String, Vector> playerBookmarks = allBookmarks.get(playerKey);
					if (playerBookmarks != null && playerBookmarks.size() > 0)
					{
						for (Map.Entry<String, Vector> entry : playerBookmarks.entrySet())
						{
							Vector vec = entry.getValue();
							loc = new Location(p.getWorld(), vec.getX(), vec.getY(), vec.getZ());
							sender.sendMessage("\"" + entry.getKey() + "\" at " + formatLoc(loc));
						}						
					}
					else
					{
						sender.sendMessage("no bookmarks set, use the /mcbset command");
					}
					return true;
				}
			}
			else
			{
				String bkName = args[0];
				
				if (cmd.getName().equalsIgnoreCase("mcbset"))
				{
					HashMap<String, Vector> playerBookmarks = allBookmarks.get(playerKey);
					if (playerBookmarks == null)
					{
						playerBookmarks = new HashMap<String, Vector>();
						allBookmarks.put(playerKey, playerBookmarks);
					}
					// Reusing a name overwrites the old position, both here and at the same config
					// path below.
					playerBookmarks.put(bkName, new Vector(loc.getX(), loc.getY(), loc.getZ()));
					
					Configuration cfg = this.getConfig();
					String userConfigPath = "bookmarks." + playerKey + ".";
					cfg.set(userConfigPath + "_playerName", p.getName());
					cfg.set(userConfigPath + "_worldName", w.getName());
					// Dots split the path, so they are kept as spaces, which no argument holds.
					String bookmarkConfigPath = userConfigPath + bkName.replace('.', ' ') + ".";
					cfg.set(bookmarkConfigPath + "x", loc.getX());
					cfg.set(bookmarkConfigPath + "y", loc.getY());
					cfg.set(bookmarkConfigPath + "z", loc.getZ());
					this.saveConfig();

					sender.sendMessage("set bookmark \"" + bkName + "\" at " + formatLoc(loc));
					return true;
				}
				else if (cmd.getName().equalsIgnoreCase("mcbrecall"))
				{
					HashMap<String, Vector> playerBookmarks = allBookmarks.get(playerKey);
					if (playerBookmarks != null)
					{
						Vector vec = playerBookmarks.get(bkName);
						if (vec != null)
						{
							loc = new Location(p.getWorld(), vec.getX(), vec.getY(), vec.getZ());
							sender.sendMessage("recalling to bookmark \"" + bkName + "\" at " + formatLoc(loc));
							p.teleport(loc);
						}
						else
						{
							sender.sendMessage("no bookmark found with that name");
						}
					}
					else
					{	
						sender.sendMessage("no bookmarks set, use the /mcbset command");
					}
					return true;			
				}
			}
		}
		// Reached for non-player senders and for any command or argument combination not handled
		// above.
		return false;
	}

}
