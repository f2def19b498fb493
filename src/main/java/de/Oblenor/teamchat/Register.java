/*
 * Hooks the command and chat-symbol listeners into Bukkit's event system under the plugin
 * instance.
 */
package de.Oblenor.teamchat;

import de.Oblenor.teamchat.cmd.TcCMD;
import de.Oblenor.teamchat.symbol.ChatSymbol;

import org.bukkit.Bukkit;

public class Register {

    public static void register() {
        Bukkit.getPluginManager().registerEvents(new TcCMD(), Main.getInstance());
        Bukkit.getPluginManager().registerEvents(new ChatSymbol(), Main.getInstance());
    }
}
