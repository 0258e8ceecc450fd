/*
 * Gives an op player a stick named "Bâton de Notch" with a hidden Unbreaking enchantment, the name
 * the Notch listener looks for. Non-ops and the console are refused, and a full inventory stops
 * the gift.
 */
package me.evrodor.rustcraft.commands;

import me.evrodor.rustcraft.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NotchCommand implements CommandExecutor {
	
	static Main plugin;
	
	public NotchCommand(Main main)
	{
		plugin = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Any other label returns false, which lets Bukkit show the command's usage; every handled
		// path returns true.
		if(label.equalsIgnoreCase("notch"))
		{
			if(sender instanceof Player)
			{
				Player p  = (Player) sender;
				
				if(p.isOp())
				{
					if (p.getInventory().firstEmpty() == -1)
            		{
                		p.sendMessage(ChatColor.RED + "Inventaire plein !");
                		return true;
                	}
					ItemStack notch_stick = new ItemStack(Material.STICK, 1);
					ItemMeta notch_stick_meta = notch_stick.getItemMeta();
					notch_stick_meta.setDisplayName(ChatColor.DARK_RED + "Bâton de Notch");
					// Level 1 with the unsafe flag set. The display name must match the listener's
					// string exactly, including the colour prefix.
					notch_stick_meta.addEnchant(Enchantment.DURABILITY, 1, true);
					notch_stick_meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
					notch_stick.setItemMeta(notch_stick_meta);
					p.getInventory().addItem(notch_stick);
					return true;
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "Tu n'es pas digne de porter le " + ChatColor.DARK_RED + "Bâton de Notch" + ChatColor.RED + "!");
					return true;
				}
			}
			else
			{
				sender.sendMessage("The console cannot run this command");
			}
			return true;
		}
		return false;
	}
}
