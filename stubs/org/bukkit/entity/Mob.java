// Stand-in for the game server's API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Mob extends Entity
{
    double health = 20;

    public Mob(String name, Location location) { super(name, location); }

    /**
     * Health may fall below zero with no death, unlike Bukkit.
     */
    public void damage(double amount)
    {
        health -= amount;
        System.out.println(name + " takes " + amount + " damage, health " + health);
    }
}
