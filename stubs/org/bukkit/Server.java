// Stand-in for the server: it loads the plug-in that plugin.yml names and runs console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Serves as the console sender itself, unlike Bukkit's Server interface.
 */
public class Server implements CommandSender {
    private final PrintStream out;
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final JavaPlugin plugin;

    private Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, ?>) description.get("commands")).keySet()) {
            commands.put(name, new Command());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        console(new File("plugins"), System.in, System.out);
    }

    /** Runs console lines until "stop" or the end of input, then stops the server. */
    public static void console(File pluginsFolder, InputStream in, PrintStream out) throws Exception {
        Server server = new Server(pluginsFolder, out);
        Scanner scanner = new Scanner(in);
        for (String line; scanner.hasNextLine() && !(line = scanner.nextLine()).equals("stop"); ) {
            String[] words = line.replaceFirst("^(tab )?/?", "").split(" ", -1);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            Command command = server.commands.get(words[0]);
            // join and tab are console words of this stub only, and a line naming no registered
            // command is dropped silently, where Bukkit reports an unknown command.
            if (words[0].equals("join") && args.length > 0) {
                server.join(args[0], args.length > 1 && args[1].equals("op"));
            } else if (command != null && line.startsWith("tab ")) {
                server.sendMessage(String.join(" ", command.tabComplete(server, words[0], args)));
            } else if (command != null) {
                command.execute(server, words[0], args);
            }
        }
        server.plugin.onDisable();
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    /**
     * Fixed at 20, unlike Bukkit, which takes the limit from the server's settings.
     */
    public int getMaxPlayers() {
        return 20;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Server getServer() {
        return this;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    private void join(String name, boolean op) throws ReflectiveOperationException {
        Player player = new Player(this, name, op);
        players.add(player);
        sendMessage(name + " joined");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }
}
