// Stand-in for the game server's API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public record Item(ItemStack stack)
{
    public ItemStack getItemStack() { return stack; }
}
