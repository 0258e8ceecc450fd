/*
 * Gives the "Bâton de Notch" its effects for ops and keeps it from non-ops. A right click
 * ray-traces the view up to 300 blocks and strikes the block found; a left click schedules 37
 * delayed strikes scattered around it. Non-op pickups of the stick are cancelled, and selecting it
 * in the hotbar shows particles above the player.
 */
package me.evrodor.rustcraft.moderation;

import java.util.concurrent.ThreadLocalRandom;

import me.evrodor.rustcraft.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.RayTraceResult;

public class NotchListener implements Listener
{
	/**
	 * Must be set by building a listener before any left click, because the delayed tasks are
	 * scheduled against it.
	 */
	static Main plugin;
	
	public NotchListener(Main main)
	{
		plugin = main;
	}
	
	@EventHandler
	public void notch(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		if(!player.isOp())
			return;
		
		if((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && checkDisplayName(player.getInventory().getItemInMainHand(), ChatColor.DARK_RED + "Bâton de Notch"))
		{
			RayTraceResult result = player.getWorld().rayTraceBlocks(player.getEyeLocation(), player.getEyeLocation().getDirection(), 300.0);
			if(result == null)
				return;
			result.getHitBlock().getWorld().strikeLightning(result.getHitBlock().getLocation());
		}	
		
		if((event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK) && checkDisplayName(player.getInventory().getItemInMainHand(), ChatColor.DARK_RED + "Bâton de Notch"))
		{
			final RayTraceResult result = player.getWorld().rayTraceBlocks(player.getEyeLocation(), player.getEyeLocation().getDirection(), 300.0);
			// result is final so the anonymous tasks can capture it; each task reads the hit block
			// only when it runs.
			if(result == null)
				return;
			// Staggered lightning strikes scattered around the targeted block
			for(int i = 37; i > 0 ; i--)
			{
				new BukkitRunnable()
				{
					@Override
					public void run() 
					{
						int x = ThreadLocalRandom.current().nextInt(-10, 11);
						int y = ThreadLocalRandom.current().nextInt(-10, 11);
						int z = ThreadLocalRandom.current().nextInt(-10, 11);

						result.getHitBlock().getWorld().strikeLightning(result.getHitBlock().getLocation().add(x,y,z));
					}
				}.runTaskLater(plugin, (long) (2.4 * i));
			}
		}
	}
	
	/**
	 * Needs an exact match, colour prefix included; returns false for null, air, or an item
	 * without a display name.
	 */
	public boolean checkDisplayName(ItemStack item, String name)
	{
		if(item != null && item.getType() != Material.AIR && item.hasItemMeta() && item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(name))
			return true;
		else
			return false;
	}

	@EventHandler
	public void honorStick(EntityPickupItemEvent event) 
	{
		if(event.getEntity() instanceof Player)
		{
			Player player = (Player) event.getEntity();
			ItemMeta item_meta = event.getItem().getItemStack().getItemMeta();
			
			// Cancelling leaves the item on the ground, so a non-op cannot take the stick by
			// picking it up.
			if(!player.isOp() && item_meta.getDisplayName().equals(ChatColor.DARK_RED + "Bâton de Notch"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not worthy of holding " + ChatColor.DARK_RED + "IT");
			}
		}
	}

	@EventHandler
	public void particleHandler(PlayerItemHeldEvent event)
	{
		Player player = event.getPlayer();
		if(player.getInventory().getItem(event.getNewSlot()) == null)
			return;
		ItemMeta item_meta = player.getInventory().getItem(event.getNewSlot()).getItemMeta();
		if(item_meta.getDisplayName().equals(ChatColor.DARK_RED + "Bâton de Notch"))
			player.spawnParticle(Particle.CRIT_MAGIC, player.getLocation().add(0, 3, 0), 5);
	}
}
