// Stand-in for the game server's API.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta
{
    String displayName;
    final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
    final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    List<String> lore = List.of();

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName == null ? "" : displayName; }
    public void setDisplayName(String name) { displayName = name; }
    /**
     * Stores any level, ignoring the last argument; Bukkit refuses levels over the maximum unless
     * it is true.
     */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { enchants.put(enchantment, level); }
    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }
    public void setLore(List<String> lore) { this.lore = lore; }
    public String toString() { return "\"" + getDisplayName() + "\" " + enchants + " " + flags + " " + lore; }
}
