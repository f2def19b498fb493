/*
 * Moves chat lines that begin with Chat.Symbol into the team chat. For a sender holding
 * teamchat.team, the public message is cancelled and the text after the symbol goes, with the
 * formatted prefix, to each online permission holder. Other senders' chat, and all chat while
 * Chat.Aktiv is false, is left alone.
 */
package de.Oblenor.teamchat.symbol;

import de.Oblenor.teamchat.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatSymbol implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();

        // Senders without teamchat.team stop here while Chat.Aktiv is true. When it is false, the
        // check below skips them anyway.
        if(p.hasPermission("teamchat.team")) {
        } else {
            if(Main.cfg.getBoolean("Chat.Aktiv")) {
                return;
            }
        }

        String pr = Main.cfg.getString("Prefix");
        pr = pr.replace("&", "§").replace("%p%", p.getName());

        if (Main.cfg.getBoolean("Chat.Aktiv")) {
            if(msg.startsWith(Main.cfg.getString("Chat.Symbol"))) {
                e.setCancelled(true);
                for (Player team : Bukkit.getOnlinePlayers()) {
                    if (team.hasPermission("teamchat.team")) {
                        // Only the leading symbol is removed, e.g. "@hi@you" becomes "hi@you".
                        team.sendMessage(pr + msg.substring(Main.cfg.getString("Chat.Symbol").length()));
                        if (Main.cfg.getBoolean("Einstellungen.Sounds")) {
                            team.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 2.0f, 2.0f);
                        }
                    }
                }
            }
        }
    }
}
