// Stand-in for the game server's API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender
{
    final boolean op;
    public final PlayerInventory inventory = new PlayerInventory(this);

    public Player(String name, boolean op, Location location)
    {
        super(name, location);
        this.op = op;
    }

    public boolean isOp() { return op; }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Eye height is fixed at 1.62, unlike Bukkit, where sneaking lowers it.
     */
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    public void spawnParticle(Particle particle, Location location, int count) { System.out.println(count + " " + particle + " at " + location); }

    public void kickPlayer(String reason)
    {
        Bukkit.getServer().players.remove(name);
        System.out.println(name + " kicked: " + reason);
    }
}
