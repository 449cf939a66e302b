// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;
	private Location location;

	public Player(String name, Location location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	public UUID getUniqueId()
	{
		// Derived from the name here, so equal names give equal IDs.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public Location getLocation()
	{
		return location;
	}

	public void teleport(Location location)
	{
		this.location = location;
	}

	public void sendMessage(String message)
	{
		System.out.println(message);
	}
}
