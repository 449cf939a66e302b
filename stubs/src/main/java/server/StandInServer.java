// Stand-in for the game server: loads the plugin, then reads one player's commands.
package server;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
{
	public static void main(String[] args) throws Exception
	{
		Map<?, ?> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.setDataFolder(new File("plugins", (String) yml.get("name")));
		plugin.onEnable();
		World world = new World(args[1]);
		// A single player, placed at 0 64 0 in a world named by the second argument.
		Player player = new Player(args[0], new Location(world, 0, 64, 0));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
		{
			String[] words = in.nextLine().split(" +");
			String[] rest = Arrays.copyOfRange(words, 1, words.length);
			String name = words[0].replace("/", "");
			// Handled here, not by the plugin, and takes absolute coordinates only.
			if (name.equals("tp"))
			{
				player.teleport(new Location(world, Double.parseDouble(rest[0]), Double.parseDouble(rest[1]), Double.parseDouble(rest[2])));
			}
			else if (!commands.containsKey(name))
			{
				System.out.println("Unknown command");
			}
			else if (!plugin.onCommand(player, () -> name, name, rest))
			{
				System.out.println(commands.get(name).get("usage").replace("<command>", name));
			}
		}
		plugin.onDisable();
	}
}
