package TalbeVex.sessionManager;

import TalbeVex.sessionManager.commands.sessionCommand;
import TalbeVex.sessionManager.commands.tabCompleterSession;
import TalbeVex.sessionManager.listeners.PlayerJoinListener;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class that owns the session flags in config.yml and wires up the session command,
 * its tab completer and the join listener.
 */
public final class SessionManager extends JavaPlugin {

    private FileConfiguration config;

    @Override
    public void onEnable() {
        getCommand("session").setExecutor(new sessionCommand(this));
        // Here just loads the config and logs some info.
        saveDefaultConfig();
        // Caches the config; the session getters and setters below read and write this object, so
        // they rely on onEnable having run.
        config = getConfig();
        getLogger().info("Session Manager enabled!");
        getLogger().info("Session locked? " + config.getBoolean("sessions.isSessionLocked"));
        getLogger().info("Session closed? " + config.getBoolean("sessions.isSessionClosed"));

        // This replaces the executor set at the top of onEnable, so only this instance handles the
        // command.
        getCommand("session").setExecutor(new sessionCommand(this));

        getCommand("session").setTabCompleter(new tabCompleterSession());

        getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this); // Here I load the player events
    }

    @Override
    public void onDisable() {
        // Writes the in-memory config to disk, keeping any flag changes made while the plugin ran.
        saveConfig();
        getLogger().info(ChatColor.RED + "SessionManager disabled!");
    }

    public FileConfiguration getPluginConfig() {
        return config;
    }


    // Helper functions for convenience
    public void setSessionLocked(boolean locked) { //Dont have to fetch since we already do it in the onEnable
        // Writes the value to the config and saves it
        config.set("sessions.isSessionLocked", locked);
        saveConfig();
    }

    public boolean isSessionLocked() {
        // A missing key counts as unlocked.
        return config.getBoolean("sessions.isSessionLocked", false);
    }

    /**
     * Each call saves the whole config at once, so the flag survives a restart.
     */
    public void setSessionClosed(boolean closed) {
        // Writes the value to the config and saves it
        config.set("sessions.isSessionClosed", closed);
        saveConfig();
    }

    public boolean isSessionClosed() {
        // A missing key counts as open.
        return config.getBoolean("sessions.isSessionClosed", false);
    }
}
