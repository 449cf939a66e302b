// Stand-in for the Bukkit API: nested maps, walked by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection
{
	private final Map<String, Object> map;

	ConfigurationSection(Map<String, Object> map)
	{
		this.map = map;
	}

	private Object get(String path)
	{
		Object o = map;
		for (String key : path.split("\\."))
		{
			o = o instanceof Map ? ((Map<String, Object>) o).get(key) : null;
		}
		return o;
	}

	/**
	 * Ignores deep; Bukkit would also list nested paths.
	 */
	public Set<String> getKeys(boolean deep)
	{
		return map.keySet();
	}

	public ConfigurationSection getConfigurationSection(String path)
	{
		Object o = get(path);
		return o instanceof Map ? new ConfigurationSection((Map<String, Object>) o) : null;
	}

	public boolean contains(String path)
	{
		return get(path) != null;
	}

	public double getDouble(String path)
	{
		// Throws where Bukkit returns 0 for missing values.
		return ((Number) get(path)).doubleValue();
	}

	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.", 2);
		if (keys.length == 1)
		{
			map.put(path, value);
			return;
		}
		if (!(map.get(keys[0]) instanceof Map))
		{
			map.put(keys[0], new LinkedHashMap<>());
		}
		getConfigurationSection(keys[0]).set(keys[1], value);
	}
}
