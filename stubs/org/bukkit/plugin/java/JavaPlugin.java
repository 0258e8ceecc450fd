// Stand-in for the game server's API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin
{
    public void onEnable() {}
    public Server getServer() { return Bukkit.getServer(); }
    /**
     * This stub returns any plugin's command, while Bukkit returns only this plugin's.
     */
    public Command getCommand(String name) { return getServer().commands.get(name); }
}
