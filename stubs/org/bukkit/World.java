// Stand-in for the game server's API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World
{
    public RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance)
    {
        for(double distance = 0; distance <= maxDistance; distance += 0.01)
        {
            Location point = start.clone().add(direction.x() * distance, direction.y() * distance, direction.z() * distance);
            // Any point below height 64 hits, unlike Bukkit, which checks real blocks.
            if(point.y < 64)
                return new RayTraceResult(new Block(this, (int) Math.floor(point.x), (int) Math.floor(point.y), (int) Math.floor(point.z)));
        }
        return null;
    }

    public void strikeLightning(Location location) { System.out.println("lightning at " + location); }
}
