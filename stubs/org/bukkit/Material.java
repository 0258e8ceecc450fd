// Stand-in for the game server's API.
package org.bukkit;

public enum Material
{
    AIR, STICK, IRON_AXE
}
