/*
 * Turns a configured command into team chat. When a player's command line starts with
 * Command.Command, a sender without teamchat.team gets the no-permission text and the command is
 * cancelled. For a sender with it, the rest of the line goes out with the prefix to every online
 * holder of teamchat.team, with an optional sound.
 */
package de.Oblenor.teamchat.cmd;

import de.Oblenor.teamchat.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class TcCMD implements Listener {

    @EventHandler
    public void onChat(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();
        String pr = Main.cfg.getString("Prefix");
        // The & becomes the section sign for colour codes and %p% becomes the sender's name, so
        // "&c%p%" for Steve gives "§cSteve".
        pr = pr.replace("&", "§").replace("%p%", p.getName());
        String noperm = Main.cfg.getString("Einstellungen.NoPermMsg");
        noperm = noperm.replace("&", "§");

        if(Main.cfg.getBoolean("Command.Aktiv")) {
            // The command counts alone or followed by a space, so "/tcx" is another command.
            if(!p.hasPermission("teamchat.team") && (msg + " ").startsWith(Main.cfg.getString("Command.Command") + " ")) {
                p.sendMessage(noperm);
                e.setCancelled(true);
                return;
            }
        }

        if (Main.cfg.getBoolean("Command.Aktiv")) {
            // Matching is case-sensitive, so "/TC hi" is left to run as a normal command.
            if((msg + " ").startsWith(Main.cfg.getString("Command.Command") + " ")) {
                for (Player team : Bukkit.getOnlinePlayers()) {
                    if (team.hasPermission("teamchat.team")) {
                        // This cancel inside the loop is always reached, because the sender passed
                        // the permission check above and is one of the online players.
                        e.setCancelled(true);
                        // Only the leading command text is removed.
                        team.sendMessage(pr + msg.substring(Main.cfg.getString("Command.Command").length()));
                        if (Main.cfg.getBoolean("Einstellungen.Sounds")) {
                            team.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 2.0f, 2.0f);
                        }
                    }
                }
            }
        }
    }
}
