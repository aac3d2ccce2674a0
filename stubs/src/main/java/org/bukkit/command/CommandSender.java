// Stand-in for org.bukkit.command.CommandSender: a player, or the console, which has every permission.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    default boolean hasPermission(String node) { return true; }
}
