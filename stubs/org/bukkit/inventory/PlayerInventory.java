// Stand-in for the game server's API.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.entity.Player;

public class PlayerInventory
{
    public final ItemStack[] slots = new ItemStack[36];
    public int held;
    final Player owner;

    public PlayerInventory(Player owner) { this.owner = owner; }

    public int firstEmpty() { return Arrays.asList(slots).indexOf(null); }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public ItemStack getItemInMainHand() { return slots[held]; }

    public void addItem(ItemStack item)
    {
        int slot = firstEmpty();
        // Throws when full, since firstEmpty gives -1; Bukkit returns leftovers instead.
        slots[slot] = item;
        System.out.println(owner.getName() + " slot " + slot + ": " + item);
    }
}
