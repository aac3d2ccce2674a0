// Stand-in for org.bukkit.command.Command: a command that a plug-in declares.
package org.bukkit.command;

public class Command {
}
