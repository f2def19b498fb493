// Stand-in for the Bukkit API: a player's chat line or command.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

    private final Player player;
    private final String message;
    public boolean cancelled;

    public PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
