/*
 * Kicks each player who joins while the lock flag is set, reading the flag from the plugin's
 * config on every join. Op status is not checked here, unlike in the close command, and the closed
 * flag is not read.
 */
package TalbeVex.sessionManager.listeners;

import TalbeVex.sessionManager.SessionManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private SessionManager plugin;

    public PlayerJoinListener(SessionManager plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (plugin.isSessionLocked()) {
            event.getPlayer().kick(Component.text("This session is currently locked!").color(NamedTextColor.RED));
        }
    }
}
