// Stand-in for the Minecraft server: loads a plug-in jar as the server does, plays one verb a line (README.md)
// and prints what players see.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Host {

    public static PrintStream out;
    private final JavaPlugin plugin;
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = message -> out.println("console reads: " + plain(message));

    /** Loads the plug-in (a jar or a folder of classes) by its plugin.yml and enables it. */
    public Host(File pluginJar, File pluginsFolder, PrintStream out) throws Exception {
        Host.out = out;
        Bukkit.worlds.clear();
        Bukkit.scheduler = new BukkitScheduler();
        Bukkit.pluginManager = new PluginManager();
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toURI().toURL()}, Host.class.getClassLoader());
        ConfigurationSection description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new ConfigurationSection(new Yaml().<Map<?, ?>>load(in));
        }
        plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, description.getString("name")),
                description.getConfigurationSection("commands").getKeys(false));
        // onEnable runs straight after construction; unlike a real server, no onLoad comes first.
        plugin.onEnable();
    }

    public void exec(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
            case "" -> { }
            case "world" -> Bukkit.worlds.put(words[1],
                    new World(words[1], Material.valueOf(words[2]), Integer.parseInt(words[3])));
            case "join" -> {
                player = players.computeIfAbsent(words[1], Player::new);
                // Every join, first or not, puts the player above 0, 0, where a server would use
                // the spawn or the last position.
                player.join(at(Bukkit.getWorld(words[2]), 0, 0));
                Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "perm" -> player.addPermission(words[2]);
            case "cmd" -> {
                CommandSender sender = words[1].equals("console") ? console : player;
                if (plugin.getCommand(words[2]) == null) sender.sendMessage("Unknown command.");
                else plugin.getCommand(words[2]).execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
            }
            case "click" -> {
                InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2]));
                Bukkit.pluginManager.callEvent(event);
                if (!event.isCancelled()) out.println(words[1] + " takes the item out of slot " + words[2]);
            }
            case "move" -> player.move(at(player.getWorld(), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            case "quit" -> player.quit();
            // Time passes only on tick lines, while a server runs its ticks on its own.
            case "tick" -> Bukkit.scheduler.tick(Integer.parseInt(words[1]));
            default -> out.println("unknown verb: " + words[0]);
        }
    }

    private static Location at(World world, int x, int z) {
        return new Location(world, x + 0.5, world.getHighestBlockYAt(x, z) + 1, z + 0.5);
    }

    /** The text that a player reads, without its colour codes. */
    public static String plain(String legacyText) { return legacyText.replaceAll("\u00a7.", ""); }

    public static String plain(Component text) { return plain(LegacyComponentSerializer.legacySection().serialize(text)); }

    /** Loads the plug-in jar of the first argument, with its data folder under plugins/, and reads verbs. */
    public static void main(String[] args) throws Exception {
        Host host = new Host(new File(args[0]), new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                host.exec(line);
            } catch (Exception e) {
                out.println("error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        host.plugin.onDisable();
    }
}
