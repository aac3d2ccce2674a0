/*
 * Handles the rtp command: a first argument of reload, in any case, rereads the config files and
 * then the menu, but only for senders with csrtp.reload. Any other use opens the world menu for a
 * player and refuses any other sender with a message.
 */
package qualeza.csRTP.Commands;

import qualeza.csRTP.CsRTP;
import qualeza.csRTP.Utils.ColourUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RtpCommand implements CommandExecutor {

    private final CsRTP plugin;

    public RtpCommand(CsRTP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("csrtp.reload")) {
                sender.sendMessage(message("no-permission"));
                return true;
            }
            // GUIManager caches the title, so it is reloaded after the files.
            plugin.getConfigManager().reload();
            plugin.getGuiManager().reload();
            sender.sendMessage(message("reload"));
            return true;
        }

        if (!(sender instanceof Player player)) {
            sender.sendMessage(message("players-only"));
            return true;
        }
        plugin.getGuiManager().openGui(player);
        return true;
    }

    /**
     * Looks the key up in the message files and turns its '&' colour codes into section-sign codes
     * before it is sent.
     */
    private String message(String key) {
        return ColourUtils.colorize(plugin.getConfigManager().getMessage(key));
    }
}
