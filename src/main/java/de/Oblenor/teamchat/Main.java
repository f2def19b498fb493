/*
 * Starts the team chat plugin. When the class loads, the config file is read into a shared static
 * configuration. onEnable then writes default keys if the file is missing, registers the two
 * listeners only when Einstellungen.Aktivieren is true, and logs a start banner. Both listeners
 * read Main.cfg on every event, so they use the values held in memory.
 */
package de.Oblenor.teamchat;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static File file = new File("plugins/TeamChat", "config.yml");
    public static Main instance;
    /**
     * This is loaded once when the class initializes, before onEnable runs, and MainConfig fills
     * it when no file exists yet.
     */
    public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    public static String version = "v0.2";


    public static Main getInstance() {
        return instance;
    }

    public Main() {
        super();
        instance = this;
    }

    @Override
    public void onEnable() {
        MainConfig();
        if(cfg.getBoolean("Einstellungen.Aktivieren")) {
            Register.register();
        }
        Bukkit.getConsoleSender().sendMessage("§f ");
        Bukkit.getConsoleSender().sendMessage("§4§lTeam§7Chat §8| §aDas Plugin wurde erfolgreich gestartet.");
        Bukkit.getConsoleSender().sendMessage("§4Version§8: §f"+version);
        Bukkit.getConsoleSender().sendMessage("§f ");
    }

    public void MainConfig() {
        // Defaults are written only when no file exists, so an existing file that lacks some keys
        // is left unchanged.
        if(!file.exists()) {
            cfg.set("Prefix", "&4&lTeam&7Chat &7(&c%p%&7) &8| ");
            cfg.set("Einstellungen.Aktivieren", true);
            cfg.set("Einstellungen.NoPermMsg", "&4&lTeam&7Chat &8| &cDazu hast du keine Berechtigung!");
            cfg.set("Einstellungen.Sounds", true);
            cfg.set("Chat.Symbol", "@");
            cfg.set("Chat.Aktiv", true);
            cfg.set("Command.Command", "/tc");
            cfg.set("Command.Aktiv", true);
            try {
                cfg.save(file);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }



}
