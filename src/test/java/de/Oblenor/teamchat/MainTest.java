/*
 * Drives the plugin through the stub server and checks, through captured standard output, what
 * each player is sent. Before each test the config file is deleted and the plugin's static config
 * is replaced. The server then enables the plugin with Alice holding teamchat.team and Bob holding
 * no permission. Each assertion clears the buffer, replays "Name: text" lines and compares all of
 * the output.
 */
package de.Oblenor.teamchat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

    /**
     * Prefix printed before a team-chat message that Alice receives: her recipient tag, the plugin
     * prefix, then the sender in brackets.
     */
    private static final String TEAM = "[Alice] §4§lTeam§7Chat §7(§cAlice§7) §8| ";
    /**
     * The sound prints as its own line after the message, so the leading newline ends the message
     * line.
     */
    private static final String SOUND = "\n[Alice] sound CHICKEN_EGG_POP\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        Main.file = new File("target/TeamChat/config.yml");
        // Deleting the file makes each test start from the plugin's defaults, not from values
        // saved by an earlier test.
        Main.file.delete();
        Main.cfg = new YamlConfiguration();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.start("Alice:teamchat.team", "Bob");
    }

    private void assertReceived(String expected, String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            Server.send(line);
        }
        assertEquals(expected, out.toString("UTF-8"));
    }

    @Test
    public void startWritesDefaultsOnlyWithoutFile() throws Exception {
        assertEquals("[Console] §4§lTeam§7Chat §8| §aDas Plugin wurde erfolgreich gestartet.", out.toString("UTF-8").split("\n")[1]);
        Main.cfg = YamlConfiguration.loadConfiguration(Main.file);
        Main.cfg.set("Chat.Symbol", "#");
        Main.cfg.save(Main.file);
        // Restarting with the file present must keep the saved symbol, so "#hi" goes to team chat.
        Server.start("Alice:teamchat.team");
        assertReceived(TEAM + "hi" + SOUND, "Alice: #hi");
    }

    @Test
    public void teamChatByCommand() throws Exception {
        // The message is everything after "/tc", including the leading space.
        assertReceived(TEAM + " use /tc to talk" + SOUND, "Alice: /tc use /tc to talk");
        assertReceived("[Bob] §4§lTeam§7Chat §8| §cDazu hast du keine Berechtigung!\n", "Bob: /tc hi");
        // "/tcx" must not be taken for "/tc" followed by text.
        assertReceived("[Alice] Unknown command\n[Bob] Unknown command\n", "Alice: /tcx hi", "Bob: /tcx");
        Main.cfg.set("Command.Command", "/team");
        Main.cfg.set("Einstellungen.Sounds", false);
        // Config changes take effect without a restart, and with sounds off no sound line follows.
        assertReceived(TEAM + " hi\n" + TEAM + "hi\n", "Alice: /team hi", "Alice: @hi");
        Main.cfg.set("Command.Aktiv", false);
        assertReceived("[Alice] Unknown command\n[Bob] Unknown command\n", "Alice: /team hi", "Bob: /team hi");
    }

    @Test
    public void teamChatBySymbol() throws Exception {
        // Only the leading symbol is removed, so a later @ stays in the text.
        assertReceived(TEAM + "meet at spawn@9" + SOUND, "Alice: @meet at spawn@9");
        // Without the permission, Bob's @ line goes to normal chat unchanged.
        assertReceived("[Alice] <Bob> @hi\n[Bob] <Bob> @hi\n[Alice] <Alice> hi\n[Bob] <Alice> hi\n", "Bob: @hi", "Alice: hi");
        Main.cfg.set("Chat.Aktiv", false);
        assertReceived("[Alice] <Alice> @hi\n[Bob] <Alice> @hi\n", "Alice: @hi");
    }
}
