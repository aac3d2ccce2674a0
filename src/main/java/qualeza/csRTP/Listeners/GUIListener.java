/*
 * Turns clicks in the world menu into random teleports. A click in any inventory whose title
 * matches the menu's is cancelled. A click on a slot that names a world closes the menu and starts
 * a teleport there, or sends the world-disabled message when no loaded world has that name.
 */
package qualeza.csRTP.Listeners;

import qualeza.csRTP.CsRTP;
import qualeza.csRTP.GUI.GUIManager;
import qualeza.csRTP.Utils.ColourUtils;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUIListener implements Listener {

    private final CsRTP plugin;

    public GUIListener(CsRTP plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        GUIManager gui = plugin.getGuiManager();
        // The menu is known by its title; other inventories are left alone.
        if (!event.getView().getTitle().equals(gui.getTitle())) return;
        // Nothing can be taken out of the menu.
        event.setCancelled(true);

        // A slot with no world name, or a clicker that is not a Player, ends here with the click
        // still cancelled.
        String worldName = gui.getWorldForSlot(event.getRawSlot());
        if (worldName == null || !(event.getWhoClicked() instanceof Player player)) return;

        player.closeInventory();
        World world = Bukkit.getWorld(worldName);
        if (world == null) {
            player.sendMessage(ColourUtils.colorize(
                    plugin.getConfigManager().getMessage("world-disabled")));
            return;
        }
        plugin.getTeleportManager().initiateRtp(player, world);
    }
}
