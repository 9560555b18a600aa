/*
 * Runs the /session command: the first argument picks an action that reads or changes two flags
 * held in the plugin's config, and each setter saves the file at once. Lock and unlock change only
 * the lock flag, which the join listener checks. Close and open change both flags, and close also
 * kicks players who are not ops. Status reports both flags and the player count.
 */
package TalbeVex.sessionManager.commands;

import TalbeVex.sessionManager.SessionManager;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sessionCommand implements CommandExecutor {

    private SessionManager plugin;

    public sessionCommand(SessionManager plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no arguments the help list is shown and true is returned, so the sender never gets
        // the command's usage text.
        if (args.length == 0) {
            sendHelp(sender);
            return true;
        }

        // Lowercasing lets "LOCK" or "Lock" match the cases below; any arguments after the first
        // are ignored.
        String sub = args[0].toLowerCase();

        switch (sub) {
            case "help":
                sendHelp(sender);
                break;

            case "lock":
                plugin.setSessionLocked(true);
                sender.sendMessage("Session locked!"); // Sends a message to the player/console who executed it
                break;

            case "unlock":
                plugin.setSessionLocked(false);
                sender.sendMessage("Session unlocked!");
                break;

            case "close":
                plugin.setSessionClosed(true);
                sender.sendMessage("Session closed!"); // Sends a message to the player/console who executed it
                // Only the lock flag is checked when players join, so close must set it too or
                // kicked players could rejoin at once.
                plugin.setSessionLocked(true); // We lock the session and disconnect the players
                for (Player p : plugin.getServer().getOnlinePlayers()) {
                    if (!p.isOp()) { // Players with OP stay connected.
                        p.kick(Component.text("This session is closed!").color(NamedTextColor.RED));
                    }
                }
                break;

            case "open":
                // Open clears both flags; unlock alone would leave the closed flag set, and status
                // would still report Closed.
                plugin.setSessionClosed(false);
                plugin.setSessionLocked(false);
                sender.sendMessage("Session opened!");
                break;

            case "status":
                sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Session:");
                sender.sendMessage("Locked?: " + (plugin.isSessionLocked() ? (ChatColor.GRAY + "" + ChatColor.BOLD + "Locked") : (ChatColor.GREEN + "" + ChatColor.BOLD + "Unlocked")));
                sender.sendMessage("Closed?: " + (plugin.isSessionClosed() ? (ChatColor.RED + "" + ChatColor.BOLD + "Closed") : (ChatColor.GREEN + "" + ChatColor.BOLD + "Open")));
                // The online count includes ops, so 3 players online on a 20-slot server prints
                // "Players: 3 / 20".
                sender.sendMessage(
                    "Players: " + ChatColor.GRAY + sender.getServer().getOnlinePlayers().size() + " / " + sender.getServer().getMaxPlayers()
                );
                break;
            // Unknown subcommands do nothing and send no reply.
            default:
                break;
        }
        return true;
    }

    private void sendHelp(CommandSender sender) {
        sender.sendMessage("Commands:");
        sender.sendMessage("- /session help" + " - Shows this message.");
        sender.sendMessage("- /session lock" + " - Locks the session making players unable to join.");
        sender.sendMessage("- /session unlock" + " - Unlocks the session making players able to join.");
        sender.sendMessage("- /session close" + " - Locks the session and kicks everybody without OP.");
        sender.sendMessage("- /session open" + " - Unlocks the session and allows players to join back.");
        sender.sendMessage("- /session status" + " - Sends the status of the session.");
    }
}
