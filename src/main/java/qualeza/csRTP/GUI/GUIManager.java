package qualeza.csRTP.GUI;

import qualeza.csRTP.CsRTP;
import qualeza.csRTP.Utils.ColourUtils;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUIManager {

    private final CsRTP plugin;
    private String titleColored;

    public GUIManager(CsRTP plugin) {
        this.plugin = plugin;
        reload();
    }

    /**
     * Caches the colourized title; call this after the GUI config is reloaded, because getTitle
     * never re-reads it.
     */
    public void reload() {
        String raw = plugin.getConfigManager().getGuiConfig().getString("gui.title", "&8Random Teleportation");
        titleColored = ColourUtils.colorize(raw);
    }

    public void openGui(Player player) {
        Inventory inv = new MainGUI(plugin).build();
        player.openInventory(inv);
    }

    public String getTitle() {
        return titleColored;
    }

    /** Returns the world name mapped to a GUI slot, or null if none. */
    public String getWorldForSlot(int slot) {
        ConfigurationSection worlds = plugin.getConfigManager().getGuiConfig()
                .getConfigurationSection("gui.worlds");
        if (worlds == null) return null;
        // Entries are checked in key order and the first enabled one with this slot wins; an entry
        // without a slot reads as 13, where MainGUI draws it.
        for (String key : worlds.getKeys(false)) {
            ConfigurationSection ws = worlds.getConfigurationSection(key);
            if (ws == null) continue;
            if (ws.getInt("slot", 13) == slot && ws.getBoolean("enabled", true)) {
                return ws.getString("world");
            }
        }
        return null;
    }
}
