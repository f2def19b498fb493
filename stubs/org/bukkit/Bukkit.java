// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

    public static List<Player> onlinePlayers;
    public static PluginManager pluginManager;

    public static List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    /**
     * Bukkit returns a ConsoleCommandSender; this stub makes a permissionless Player.
     */
    public static Player getConsoleSender() {
        return new Player("Console", null);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
