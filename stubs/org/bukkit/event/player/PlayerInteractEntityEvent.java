// Stand-in for the game server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public record PlayerInteractEntityEvent(Player player, Entity rightClicked)
{
    public Player getPlayer() { return player; }
    public Entity getRightClicked() { return rightClicked; }
}
