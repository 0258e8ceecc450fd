// Stand-in for the game server's API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location
{
    public final World world;
    public double x, y, z;
    public float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() { return world; }
    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
    /**
     * Prints only the coordinates, unlike Bukkit, whose text also names the world, yaw and pitch.
     */
    public String toString() { return x + " " + y + " " + z; }

    public Vector getDirection()
    {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
