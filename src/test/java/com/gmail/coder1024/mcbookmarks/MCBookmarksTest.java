package com.gmail.coder1024.mcbookmarks;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MCBookmarksTest
{
	private static final String NONE = "no bookmarks set, use the /mcbset command";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared by every player made by player(), so replies from any of them land here; run clears
	 * it before each command.
	 */
	private final List<String> told = new ArrayList<>();
	private final World world = new World("world");
	private final Player steve = player("Steve", world);
	private MCBookmarks plugin;

	private Player player(String name, World w)
	{
		return new Player(name, new Location(w, 1, 2, 3))
		{
			public void sendMessage(String message)
			{
				told.add(message);
			}
		};
	}

	@Before
	public void enable()
	{
		plugin = new MCBookmarks();
		plugin.setDataFolder(folder.getRoot());
		plugin.onEnable();
	}

	/**
	 * Returns told itself, so the next run empties an earlier result; when onCommand returns
	 * false, the reply is recorded as "usage".
	 */
	private List<String> run(CommandSender sender, String command, String... args)
	{
		told.clear();
		if (!plugin.onCommand(sender, () -> command, command, args))
		{
			told.add("usage");
		}
		return told;
	}

	@Test
	public void setAndList()
	{
		run(steve, "mcbset", "home");
		steve.teleport(new Location(world, 12.3456, 70, -0.5));
		// 12.3456 is shown as 12.35 because coordinates print with two decimals.
		assertEquals(asList("set bookmark \"mine\" at 12.35 70.00 -0.50"), run(steve, "mcbset", "mine"));
		run(steve, "mcblist").sort(null);
		assertEquals(asList("\"home\" at 1.00 2.00 3.00", "\"mine\" at 12.35 70.00 -0.50"), told);
	}

	@Test
	public void recall()
	{
		run(steve, "mcbset", "home");
		steve.teleport(new Location(world, 10, 70, -3));
		assertEquals(asList("recalling to bookmark \"home\" at 1.00 2.00 3.00"), run(steve, "mcbrecall", "home"));
		assertEquals(1, steve.getLocation().getX(), 0);
		assertEquals(asList("no bookmark found with that name"), run(steve, "mcbrecall", "nope"));
	}

	@Test
	public void restartKeepsLastSet()
	{
		run(steve, "mcbset", "home.2");
		steve.teleport(new Location(world, 5, 6, 7));
		run(steve, "mcbset", "home.2");
		// A new plugin reads config.yml from the same folder, so only the second position stored
		// under this dotted name may survive.
		enable();
		assertEquals(asList("\"home.2\" at 5.00 6.00 7.00"), run(steve, "mcblist"));
	}

	@Test
	public void usage()
	{
		assertEquals(asList("usage"), run(System.out::println, "mcblist"));
		assertEquals(asList("usage"), run(steve, "mcbset"));
	}

	@Test
	public void keptPerPlayerAndWorld()
	{
		run(steve, "mcbset", "home");
		assertEquals(asList(NONE), run(player("Alex", world), "mcblist"));
		// The same name gives the same stub UUID, so only the world differs from the bookmark set
		// above.
		assertEquals(asList(NONE), run(player("Steve", new World("nether")), "mcbrecall", "home"));
	}

	@Test
	public void loadSkipsIncompleteEntries()
	{
		// Stores x and y but no z; onEnable then runs again on the same plugin, which reads this
		// edited in-memory config.
		String home = "bookmarks." + world.getUID() + "_" + steve.getUniqueId() + ".home.";
		plugin.getConfig().set(home + "x", 1);
		plugin.getConfig().set(home + "y", 2);
		plugin.onEnable();
		assertEquals(asList(NONE), run(steve, "mcbrecall", "home"));
	}
}
