/*
 * Tests an item stack for an exact custom display name.
 */
package me.evrodor.rustcraft;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ClanListener
{
    public static boolean checkDisplayName(ItemStack item, String name)
    {
        // Null, air or unnamed items give false before the case-sensitive comparison.
        return item != null && item.getType() != Material.AIR && item.hasItemMeta() && item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(name);
    }
}
