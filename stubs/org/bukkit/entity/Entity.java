// Stand-in for the game server's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity
{
    public final String name;
    public final Location location;

    /**
     * Bukkit's Entity is an interface; this stub is a constructible class.
     */
    public Entity(String name, Location location)
    {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
}
