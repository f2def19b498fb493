// Stand-in for the Bukkit API: prints what the player or the console receives.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public class Player {

    private final String name;
    private final String permission;

    public Player(String name, String permission) {
        this.name = name;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike Bukkit, a player holds just one permission node, matched exactly, with no operator
     * status.
     */
    public boolean hasPermission(String node) {
        return node.equals(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }
}
