// Stand-in for the server's Bukkit facade: the worlds, scheduler and plug-in manager that Host sets up.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static final Map<String, World> worlds = new HashMap<>();
    static BukkitScheduler scheduler;
    static PluginManager pluginManager;

    public static BukkitScheduler getScheduler() { return scheduler; }

    public static PluginManager getPluginManager() { return pluginManager; }

    public static World getWorld(String name) { return worlds.get(name); }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }
}
