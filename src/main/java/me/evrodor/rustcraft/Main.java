/*
 * Wires up the plug-in on enable: executors for the thor and notch commands, then two event
 * listeners; both names must be declared in plugin.yml, or getCommand returns null and setExecutor
 * throws.
 */
package me.evrodor.rustcraft;

import me.evrodor.rustcraft.commands.HammerCommand;
import me.evrodor.rustcraft.commands.NotchCommand;
import me.evrodor.rustcraft.moderation.HammerListener;
import me.evrodor.rustcraft.moderation.NotchListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    @Override
    public void onEnable()
    {
        getCommand("thor").setExecutor(new HammerCommand(this));
        getCommand("notch").setExecutor(new NotchCommand(this));
        getServer().getPluginManager().registerEvents(new HammerListener(), this);
        getServer().getPluginManager().registerEvents(new NotchListener(this), this);
    }
}
