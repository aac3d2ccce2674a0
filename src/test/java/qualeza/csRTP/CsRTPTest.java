/*
 * Runs the plug-in built in target/classes inside Host and checks the text that players and the
 * console see. Each test writes chosen files into a temporary plugins folder and enables the
 * plug-in. It then makes a flat grass world at height 64, has Alex join it, feeds Host verb lines
 * and matches their printed output exactly or by regular expression.
 */
package qualeza.csRTP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Host;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsRTPTest {

    /**
     * The player's name is left off the front so that both Alex's and Bo's output can be checked
     * with endsWith.
     */
    private static final String SEARCHING = "reads: Searching for a safe location...\n";
    /** Onto the ground at 64, with |x| and |z| from 100 to 1000. */
    private static final String TELEPORTED =
            "(?s).*Alex teleports to world at -?(\\d{3}|1000)\\.5, 65\\.0, -?(\\d{3}|1000)\\.5\n.*teleported!\n";

    @TempDir
    Path plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Host host;

    /** Enables the plug-in on a data folder that holds these files (name, text, ...). */
    private void start(String... files) throws Exception {
        // Files come as pairs of name and text, written before Host enables the plug-in so that
        // onEnable copies only the missing ones; an odd count throws on the last name.
        for (int i = 0; i < files.length; i += 2) write(files[i], files[i + 1]);
        host = new Host(new File("target/classes"), plugins.toFile(), new PrintStream(out, true));
        // The world must exist before the join, since Host places the joining player on that
        // world's top block.
        run("world world GRASS_BLOCK 64", "join Alex world");
    }

    private void write(String file, String text) throws Exception {
        Files.writeString(Files.createDirectories(plugins.resolve("csRTP")).resolve(file), text);
    }

    private String run(String... lines) throws Exception {
        // Clearing first makes each call return only the output of its own lines.
        out.reset();
        for (String line : lines) host.exec(line);
        return out.toString();
    }

    @Test
    void startWritesTheMissingFiles() throws Exception {
        // Only gui.yml is written, and empty, so messages.yml must be copied in while the empty
        // gui.yml is kept as it is.
        start("gui.yml", "");
        assertTrue(Files.size(plugins.resolve("csRTP/messages.yml")) > 0 && Files.size(plugins.resolve("csRTP/gui.yml")) == 0);
    }

    @Test
    void joinSendsPlayersOn() throws Exception {
        start("config.yml", "Join:\n  tp-on-first-join: true\nWorlds:\n  world: WHITELIST\n");
        // With tp-on-first-join set, the first join leads to a teleport within 200 ticks; the
        // rejoin on the next line is no longer a first join and prints nothing.
        assertTrue(run("tick 200").matches(TELEPORTED));
        assertEquals("", run("quit Alex", "join Alex world", "tick 200"));
        assertTrue(run("world end STONE 64", "join Bo end", "tick 200").endsWith("disabled in this world.\n"));
        write("config.yml", "Join:\n  rtp-on-join: true\nWorlds:\n  world: WHITELIST\n");
        // After the reload, rtp-on-join applies to any join, and the bypass permission keeps the
        // cooldown from Alex's first teleport from blocking this one.
        assertTrue(run("cmd console rtp reload", "perm Alex csrtp.cooldown.bypass", "join Alex world", "tick 200").matches(TELEPORTED));
    }

    @Test
    void menuOpensForPlayersAndItsButtonTeleportsAfterTheDelay() throws Exception {
        start();
        assertEquals("Alex sees the menu \"Random Teleportation\"\n  0-12: GRAY_STAINED_GLASS_PANE \" \"\n"
                + "  13: GRASS_BLOCK \"Overworld\" | Teleport to a random spot | of the overworld.\n"
                + "  14-26: GRAY_STAINED_GLASS_PANE \" \"\n", run("cmd Alex rtp"));
        assertEquals("console reads: Only players can use this command.\n", run("cmd console rtp"));
        assertEquals("", run("click Alex 0"));
        // The teleport has not happened after 101 ticks and happens on the 102nd.
        assertEquals("Alex's menu closes\nAlex " + SEARCHING, run("click Alex 13", "tick 101"));
        assertTrue(run("tick 1").matches(TELEPORTED));
    }

    @Test
    void reloadNeedsPermissionAndTakesChangedFiles() throws Exception {
        start();
        assertTrue(run("cmd Alex rtp reload").endsWith("You do not have permission to do that.\n"));
        write("gui.yml", "gui:\n  title: Go\n  worlds:\n    w: {world: world, slot: 4}\n");
        write("messages.yml", "reload: Done\n");
        assertEquals("Alex reads: Done\n", run("perm Alex csrtp.reload", "cmd Alex rtp reload"));
        assertTrue(run("cmd Alex rtp").startsWith("Alex sees the menu \"Go\""));
        assertEquals("Alex's menu closes\nAlex reads: Missing message: teleporting\n", run("click Alex 4"));
    }

    @Test
    void pendingCooldownAndDelayRules() throws Exception {
        start();
        // Alex moves five blocks two ticks into the delay; the pending teleport then blocks a
        // second request and is cancelled when it comes due.
        run("cmd Alex rtp", "click Alex 13", "tick 2", "move Alex 5 0");
        assertTrue(run("cmd Alex rtp", "click Alex 13").endsWith("in progress.\n"));
        assertTrue(run("tick 100").endsWith("you moved.\n"));
        assertTrue(run("cmd Alex rtp", "click Alex 13", "tick 102").matches(TELEPORTED));
        assertTrue(run("cmd Alex rtp", "click Alex 13").matches("(?s).*wait (59|60) seconds.*"));
        run("perm Alex csrtp.cooldown.bypass", "perm Alex csrtp.delay.bypass");
        assertTrue(run("cmd Alex rtp", "click Alex 13", "tick 2").matches(TELEPORTED));
        // Bo quits before the delay ends, so no teleport line follows the searching message, and
        // after rejoining Bo can start a new search at once.
        assertTrue(run("join Bo world", "cmd Bo rtp", "click Bo 13", "quit Bo", "tick 102").endsWith(SEARCHING));
        assertTrue(run("join Bo world", "cmd Bo rtp", "click Bo 13").endsWith(SEARCHING));
    }

    @Test
    void menuEntriesAndWorldsWithoutASafeSpot() throws Exception {
        start("gui.yml", "gui:\n  worlds:\n    sea: {world: sea, slot: 4}\n    gone: {world: end, slot: 5}\n"
                + "    hidden: {world: world, slot: 13, enabled: false}\n", "config.yml", "Worlds:\n  sea: WHITELIST\n");
        // Entries with no material show as STONE, named by their keys, and the disabled entry
        // leaves slot 13 as filler.
        assertTrue(run("world sea WATER 62", "cmd Alex rtp").endsWith("4: STONE \"sea\"\n  5: STONE \"gone\"\n  6-26: GRAY_STAINED_GLASS_PANE \" \"\n"));
        assertEquals("", run("click Alex 13"));
        assertTrue(run("click Alex 5").endsWith("disabled in this world.\n"));
        assertTrue(run("cmd Alex rtp", "click Alex 4", "tick 2").endsWith(SEARCHING + "Alex reads: No safe location was found, please try again.\n"));
        assertTrue(run("cmd Alex rtp", "click Alex 4").endsWith(SEARCHING));
    }
}
