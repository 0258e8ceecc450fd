// Stand-in for the game server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerItemHeldEvent(Player player, int newSlot)
{
    public Player getPlayer() { return player; }
    public int getNewSlot() { return newSlot; }
}
