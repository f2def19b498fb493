// Stand-in for the Minecraft server: enables the plugin, then plays each input line "Name: text".
package org.bukkit;

import java.util.ArrayList;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface; this class instead enables the plugin named in plugin.yml and
 * replays input lines as events.
 */
public class Server {

    public static void main(String[] args) throws Exception {
        start(args);
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            send(in.nextLine());
        }
    }

    public static void start(String... players) throws Exception {
        Bukkit.onlinePlayers = new ArrayList<>();
        Bukkit.pluginManager = new PluginManager();
        for (String player : players) {
            String[] part = player.split(":", 2);
            Bukkit.onlinePlayers.add(new Player(part[0], part.length > 1 ? part[1] : null));
        }
        Map<String, String> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(plugin.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static void send(String line) throws Exception {
        String[] part = line.split(": ", 2);
        for (Player player : Bukkit.onlinePlayers) {
            if (part.length < 2 || !player.getName().equals(part[0])) {
                continue;
            }
            PlayerEvent event = part[1].startsWith("/") ? new PlayerCommandPreprocessEvent(player, part[1]) : new AsyncPlayerChatEvent(player, part[1]);
            Bukkit.pluginManager.callEvent(event);
            if (event.cancelled) {
            } else if (event instanceof AsyncPlayerChatEvent) {
                for (Player online : Bukkit.onlinePlayers) {
                    online.sendMessage("<" + part[0] + "> " + part[1]);
                }
            } else {
                player.sendMessage("Unknown command");
            }
        }
    }
}
