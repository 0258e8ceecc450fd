// Stand-in for the game server's API.
package org.bukkit.util;

public record Vector(double x, double y, double z) {}
