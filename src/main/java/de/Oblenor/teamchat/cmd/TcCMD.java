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
        // Every ampersand becomes a colour code, and %p% becomes the sender's name.
        pr = pr.replace("&", "§").replace("%p%", p.getName());
        String noperm = Main.cfg.getString("Einstellungen.NoPermMsg");
        noperm = noperm.replace("&", "§");

        if(Main.cfg.getBoolean("Command.Aktiv")) {
            // Prefix match only, so with "/tc" a command such as "/tcx" also counts.
            if(!p.hasPermission("teamchat.team") && msg.startsWith(Main.cfg.getString("Command.Command"))) {
                p.sendMessage(noperm);
                e.setCancelled(true);
                return;
            }
        }

        if (Main.cfg.getBoolean("Command.Aktiv")) {
            if(msg.startsWith(Main.cfg.getString("Command.Command"))) {
                for (Player team : Bukkit.getOnlinePlayers()) {
                    if (team.hasPermission("teamchat.team")) {
                        // The command is cancelled only if at least one online player holds the
                        // permission.
                        e.setCancelled(true);
                        // replace removes every occurrence of the command text, not just the
                        // leading one.
                        team.sendMessage(pr + msg.replace(Main.cfg.getString("Command.Command"),""));
                        if (Main.cfg.getBoolean("Einstellungen.Sounds")) {
                            team.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 2.0f, 2.0f);
                        }
                    }
                }
            }
        }
    }
}
