// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.UUID;

public class World
{
	private final String name;

	public World(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public UUID getUID()
	{
		// Derived from the name here; Bukkit reads a stored UID.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
}
