// Stand-in for org.bukkit.entity.Player: a player whose messages, menus and teleports Host prints.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Host;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements HumanEntity, CommandSender {

    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final Set<String> permissions = new HashSet<>();
    private Location location;
    private boolean online, playedBefore;
    private InventoryView openInventory;

    public Player(String name) { this.name = name; }

    public UUID getUniqueId() { return uniqueId; }

    @Override
    public void sendMessage(String message) { Host.out.println(name + " reads: " + Host.plain(message)); }

    /**
     * Only nodes given by perm count; Bukkit also grants operators and plugin.yml defaults, which
     * this stub ignores.
     */
    @Override
    public boolean hasPermission(String node) { return permissions.contains(node); }

    public Location getLocation() { return location; }

    public World getWorld() { return location.getWorld(); }

    public boolean isOnline() { return online; }

    public boolean hasPlayedBefore() { return playedBefore; }

    /**
     * Always true and fires no event, unlike Bukkit, where a cancelled teleport returns false.
     */
    public boolean teleport(Location to) {
        location = to;
        Host.out.println(name + " teleports to " + to);
        return true;
    }

    public InventoryView openInventory(Inventory inventory) {
        Host.out.println(name + " sees the menu " + inventory);
        return openInventory = new InventoryView(inventory);
    }

    public InventoryView getOpenInventory() { return openInventory; }

    public void closeInventory() {
        openInventory = null;
        Host.out.println(name + "'s menu closes");
    }

    /** Host: every join after the first has played before. */
    public void join(Location at) {
        playedBefore = location != null;
        online = true;
        location = at;
    }

    public void move(Location to) { location = to; }

    public void quit() { online = false; }

    public void addPermission(String node) { permissions.add(node); }
}
