/*
 * Gives the "Marteau de Thor" its effects for ops. Both handlers return early for non-ops and for
 * items that fail ClanListener.checkDisplayName. A left click ray-traces from the eyes and calls
 * lightning around the block it hits. Right-clicking an entity strikes lightning around it; a
 * player is then announced and kicked, and a mob takes heavy damage. The handlers share no state.
 */
package me.evrodor.rustcraft.moderation;

import java.util.concurrent.ThreadLocalRandom;

import me.evrodor.rustcraft.ClanListener;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.RayTraceResult;

public class HammerListener implements Listener
{
    @EventHandler
    public void leftClick(PlayerInteractEvent event)
    {
        Player player = event.getPlayer();
        if(!player.isOp())
            return;

        if(ClanListener.checkDisplayName(player.getInventory().getItemInMainHand(), ChatColor.DARK_PURPLE + "Marteau de Thor") && (event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR))
        {
            // Searches up to 30 blocks along the view direction; rayTraceBlocks returns null when
            // no block is hit, and the handler then does nothing.
            RayTraceResult result = player.getWorld().rayTraceBlocks(player.getEyeLocation(), player.getEyeLocation().getDirection(), 30.0);
            if(result == null)
                return;

            for(int i = 0; i<4; i++)
            {
                // nextInt's upper bound is exclusive, so x and y fall in -3..3 and z only in
                // -3..0, a 7×7×4 box around the hit block.
                int x = ThreadLocalRandom.current().nextInt(-3, 4);
                int y = ThreadLocalRandom.current().nextInt(-3, 4);
                int z = ThreadLocalRandom.current().nextInt(-3, 1);

                result.getHitBlock().getWorld().strikeLightning(result.getHitBlock().getLocation().add(x,y,z));
            }
        }
    }

    @EventHandler
    public void rightClick(PlayerInteractEntityEvent event)
    {
        Player player = event.getPlayer();
        if(!player.isOp())
            return;

        if(ClanListener.checkDisplayName(player.getInventory().getItemInMainHand(), ChatColor.DARK_PURPLE + "Marteau de Thor"))
        {
            if(event.getRightClicked() instanceof Player)
            {
                Player target = (Player) event.getRightClicked();

                // Eighteen strikes with the same offset ranges as the left click, all around the
                // target before it is kicked.
                for(int i = 0; i<18; i++)
                {
                    int x = ThreadLocalRandom.current().nextInt(-3, 4);
                    int y = ThreadLocalRandom.current().nextInt(-3, 4);
                    int z = ThreadLocalRandom.current().nextInt(-3, 1);

                    target.getWorld().strikeLightning(target.getLocation().add(x,y,z));
                }

                // Unlike the command's notice, this reaches every online player, including the
                // holder and the target.
                for(Player online : Bukkit.getOnlinePlayers())
                    online.sendMessage(ChatColor.LIGHT_PURPLE + "Thor " + ChatColor.DARK_PURPLE + "(" + player.getName() + ") " +  ChatColor.GREEN + "a décidé du sort de " + ChatColor.RED + target.getName());

                target.kickPlayer("Thor a décidé de votre sort...");
            }
            else if(event.getRightClicked() instanceof Mob)
            {
                Mob mob = (Mob) event.getRightClicked();

                // Each axis spreads -10..10, so these six strikes can land far from the mob; the
                // direct damage below does not depend on them.
                for(int i = 0; i<6; i++)
                {
                    int x = ThreadLocalRandom.current().nextInt(-10, 11);
                    int y = ThreadLocalRandom.current().nextInt(-10, 11);
                    int z = ThreadLocalRandom.current().nextInt(-10, 11);

                    mob.getWorld().strikeLightning(mob.getLocation().add(x,y,z));
                }

                mob.damage(1000);
            }
        }
    }
}
