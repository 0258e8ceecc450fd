// Stand-in for the game server: loads the plug-in that plugin.yml names, then plays the actions
// read on standard input, one a line (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    static final CommandSender CONSOLE = message -> System.out.println("[console] " + message);

    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    final Map<String, Entity> mobs = new HashMap<>();
    final List<Item> ground = new ArrayList<>();
    final Map<Long, List<Runnable>> tasks = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final World world = new World();
    long tick;

    public PluginManager getPluginManager() { return pluginManager; }
    public void schedule(Runnable task, long delay) { tasks.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task); }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception
    {
        Server server = Bukkit.server = new Server();
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for(String name : ((Map<String, Object>) yml.get("commands")).keySet())
            server.commands.put(name, new Command());
        ((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(String line; (line = in.readLine()) != null; )
            if(!line.isBlank())
                server.act(line.trim().split("\\s+"));
    }

    void act(String[] words) throws ReflectiveOperationException
    {
        if(words[0].startsWith("/"))
            command(CONSOLE, words, 0);
        else if(words[0].equals("join"))
            players.put(words[1], new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0, 64, 0, 0, 0)));
        else if(words[0].equals("spawn"))
            mobs.put(words[1], new Mob(words[1], new Location(world, 3, 64, 3, 0, 0)));
        else if(words[0].equals("wait"))
            for(int i = Integer.parseInt(words[1]); i > 0; i--)
            {
                // Tasks run only as wait lines advance the tick, one per step, unlike Bukkit,
                // whose server ticks on its own.
                List<Runnable> due = tasks.remove(++tick);
                if(due != null)
                    due.forEach(Runnable::run);
            }
        else
            act(players.get(words[0]), words);
    }

    void act(Player player, String[] words) throws ReflectiveOperationException
    {
        switch(words[1])
        {
            case "look" ->
            {
                player.location.yaw = Float.parseFloat(words[2]);
                player.location.pitch = Float.parseFloat(words[3]);
            }
            case "left" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
            case "right" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
            case "click" -> pluginManager.callEvent(new PlayerInteractEntityEvent(player, mobs.getOrDefault(words[2], players.get(words[2]))));
            case "hold" ->
            {
                int slot = Integer.parseInt(words[2]);
                pluginManager.callEvent(new PlayerItemHeldEvent(player, slot));
                player.inventory.held = slot;
            }
            case "drop" ->
            {
                // Dropping fires no event, unlike Bukkit, which raises PlayerDropItemEvent.
                if(player.inventory.getItemInMainHand() != null)
                    ground.add(new Item(player.inventory.getItemInMainHand()));
                player.inventory.slots[player.inventory.held] = null;
            }
            case "pickup" ->
            {
                // Every ground item is offered wherever the player stands, unlike Bukkit, which
                // needs the item nearby.
                for(Item item : new ArrayList<>(ground))
                {
                    EntityPickupItemEvent event = new EntityPickupItemEvent(player, item);
                    pluginManager.callEvent(event);
                    if(!event.cancelled)
                    {
                        ground.remove(item);
                        player.inventory.addItem(item.stack());
                    }
                }
            }
            default -> command(player, words, 1);
        }
    }

    void command(CommandSender sender, String[] words, int at)
    {
        String label = words[at].substring(1);
        Command command = commands.get(label);
        if(command == null)
            sender.sendMessage("Unknown command: " + label);
        else
            command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
    }
}
