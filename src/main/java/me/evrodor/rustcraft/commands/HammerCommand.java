/*
 * Gives an op player an iron axe named "Marteau de Thor" with hidden, very high enchantments, the
 * name the hammer listener looks for. onCommand turns away, in order, non-player senders, any
 * arguments, non-ops and a full inventory, each with a message. It builds the item only when the
 * label is "thor".
 */
package me.evrodor.rustcraft.commands;

import java.util.ArrayList;
import java.util.List;

import me.evrodor.rustcraft.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HammerCommand implements CommandExecutor
{
    /**
     * Static, so each new HammerCommand replaces the reference for every instance; nothing in this
     * class reads it.
     */
    static Main plugin;
    public HammerCommand(Main main)
    {
        plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if(sender instanceof Player)
        {
            Player player = (Player) sender;
            if(args.length != 0)
            {
                player.sendMessage(ChatColor.RED + "Erreur, mauvaise syntaxe !");
                return true;
            }
            if(!player.isOp())
            {
                player.sendMessage(ChatColor.RED + "Vous n'êtes pas assez fort pour le porter.");
                return true;
            }

            // firstEmpty returns -1 when no slot is free, so the hammer is only built when there
            // is a free slot for it.
            if(player.getInventory().firstEmpty() == -1)
            {
                player.sendMessage(ChatColor.RED + "Inventaire plein !");
                return true;
            }
            else if ((args.length == 0) && label.equalsIgnoreCase("thor") && (player.isOp()))
            {
                ItemStack hammer = new ItemStack(Material.IRON_AXE);
                ItemMeta hammer_meta = hammer.getItemMeta();
                hammer_meta.setDisplayName(ChatColor.DARK_PURPLE + "Marteau de Thor");
                // The true flag lets levels above the normal maximum through. The display name
                // above must stay exactly as the listener compares it, colour code included.
                hammer_meta.addEnchant(Enchantment.DAMAGE_ALL, 1000, true);
                hammer_meta.addEnchant(Enchantment.KNOCKBACK, 50, true);
                hammer_meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

                List<String> lore = new ArrayList<String>();
                lore.add("Right Click pour Kick un joueur");
                lore.add("");
                hammer_meta.setLore(lore);

                hammer.setItemMeta(hammer_meta);
                player.getInventory().addItem(hammer);
                player.sendMessage(ChatColor.LIGHT_PURPLE + "Vous détenez à présent l'arme la plus puissante du serveur...");

                // Only the other players get this notice; the holder already got the message
                // above.
                for(Player online : Bukkit.getOnlinePlayers())
                    if(online != player)
                        online.sendMessage(ChatColor.YELLOW + player.getName() + ChatColor.GREEN + " détient désormais le " + ChatColor.DARK_PURPLE + "Marteau de Thor !");
                return true;
            }
        }
        else
        {
            sender.sendMessage("The console cannot run this command");
        }
        // Every path returns true, so Bukkit never prints this command's usage text.
        return true;
    }
}
