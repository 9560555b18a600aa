package TalbeVex.sessionManager.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first argument of /session with the subcommands that sessionCommand handles.
 */
public class tabCompleterSession implements TabCompleter {

    private static final List<String> SUBCOMMANDS = List.of("help", "lock", "unlock", "close", "open", "status");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        List<String> completions = new ArrayList<>();
        // Only the first argument is completed, matched case-insensitively as in sessionCommand.
        if (args.length == 1) {
            for (String sub : SUBCOMMANDS) {
                // An empty first argument matches all six subcommands; "U" gives only "unlock".
                if (sub.startsWith(args[0].toLowerCase())) {
                    completions.add(sub);
                }
            }
        }
        // Returns an empty list, never null, when nothing matches or past the first argument.
        return completions;
    }
}
