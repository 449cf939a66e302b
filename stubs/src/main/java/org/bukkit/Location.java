// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Bukkit's Location does not extend Vector.
 */
public class Location extends Vector
{
	private final World world;

	public Location(World world, double x, double y, double z)
	{
		super(x, y, z);
		this.world = world;
	}

	public World getWorld()
	{
		return world;
	}
}
