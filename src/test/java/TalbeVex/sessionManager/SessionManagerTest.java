/*
 * Drives the plugin end to end through the console of the Server stub. Each run call starts a
 * fresh server on the test's temporary plugins folder, feeds the given lines as console input and
 * returns all that was printed. The folder lasts for the whole test method, so a later run sees
 * what an earlier one saved, which the restart test relies on.
 */
package TalbeVex.sessionManager;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SessionManagerTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Lines are joined with newlines, and input that ends without stop still stops the server.
        Server.console(plugins.getRoot(), new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)), new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8);
    }

    @Test
    public void helpAndNoReplyToUnknownSubcommand() throws Exception {
        assertTrue(run("session").matches("Commands:\n(- /session .*\n){6}"));
        assertEquals("", run("session foo"));
    }

    @Test
    public void lockKicksOperatorsTooAndUnlockLetsIn() throws Exception {
        assertEquals("Session locked!\nAl joined\nAl kicked: This session is currently locked!\nSession unlocked!\nBo joined\n",
            run("session LOCK", "join Al op", "session unlock", "join Bo"));
    }

    @Test
    public void closeKicksAllButOperatorsAndOpenClearsBothFlags() throws Exception {
        assertEquals("Al joined\nBo joined\nSession closed!\nAl kicked: This session is closed!\nSession opened!\nCy joined\n",
            run("join Al", "join Bo op", "session close", "session open", "join Cy"));
        assertTrue(run("session close", "session open", "session status").contains("Closed?: §a§lOpen"));
    }

    @Test
    public void statusShowsFlagsAndPlayerCount() throws Exception {
        // Bo is an operator and so is not kicked by close, which leaves the count at 1 of the
        // fixed maximum of 20.
        assertTrue(run("join Bo op", "session close", "session status")
            .endsWith("§6§lSession:\nLocked?: §7§lLocked\nClosed?: §c§lClosed\nPlayers: §71 / 20\n"));
    }

    @Test
    public void flagsSurviveARestart() throws Exception {
        run("session lock", "stop");
        assertTrue(run("session status").contains("Locked?: §7§lLocked"));
    }

    @Test
    public void tabCompletesTheFirstArgumentOnly() throws Exception {
        // Each tab line prints its completions joined by spaces: U matches only unlock, and a
        // second argument gives an empty line.
        assertEquals("unlock\n\n", run("tab session U", "tab session lock x"));
    }
}
