// Stand-in for the game server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class EntityPickupItemEvent
{
    final Entity entity;
    final Item item;
    public boolean cancelled;

    public EntityPickupItemEvent(Entity entity, Item item)
    {
        this.entity = entity;
        this.item = item;
    }

    public Entity getEntity() { return entity; }
    public Item getItem() { return item; }
    /**
     * This stub only records the flag, while Bukkit then blocks the pickup.
     */
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
