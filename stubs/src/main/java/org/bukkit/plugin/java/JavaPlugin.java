// Stand-in for the Bukkit API: the config is kept in config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private File file;
	private Map<String, Object> config;

	public void setDataFolder(File dataFolder)
	{
		file = new File(dataFolder, "config.yml");
	}

	public Configuration getConfig()
	{
		// Read once per instance; Bukkit also merges defaults from the jar's config.yml.
		if (config == null && file.exists())
		{
			try (FileReader in = new FileReader(file))
			{
				config = new Yaml().load(in);
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
		if (config == null)
		{
			config = new LinkedHashMap<>();
		}
		return new Configuration(config);
	}

	public void saveConfig()
	{
		getConfig();
		file.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file))
		{
			new Yaml().dump(config, out);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Bukkit's JavaPlugin does not make these abstract.
	 */
	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
