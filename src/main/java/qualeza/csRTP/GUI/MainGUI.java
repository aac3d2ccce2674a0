/*
 * Builds a new chest inventory for the random-teleport menu on each call, reading everything from
 * gui.yml: the title and size, an optional filler item in every slot, and one button per enabled
 * entry under gui.worlds. The inventory has no holder, and clicks are matched to worlds by slot
 * number in GUIManager, so the slot chosen here must agree with the one read there.
 */
package qualeza.csRTP.GUI;

import qualeza.csRTP.CsRTP;
import qualeza.csRTP.Utils.ColourUtils;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.format.TextDecoration;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MainGUI {

    private final CsRTP plugin;

    public MainGUI(CsRTP plugin) {
        this.plugin = plugin;
    }

    public Inventory build() {
        FileConfiguration cfg = plugin.getConfigManager().getGuiConfig();
        String rawTitle = cfg.getString("gui.title", "&8Random Teleportation");
        // gui.size goes straight to createInventory, which takes a multiple of 9 for chest
        // inventories, such as the default 27 for three rows.
        int size = cfg.getInt("gui.size", 27);

        Inventory inv = Bukkit.createInventory(null, size,
                ColourUtils.colorize(rawTitle));

        // Fill every slot with the configured filler item
        if (cfg.getBoolean("gui.fill", true)) {
            // Material.valueOf needs the exact enum name and throws IllegalArgumentException for
            // any other text, so a misspelt material stops the whole build.
            Material fillMat = Material.valueOf(
                    cfg.getString("gui.fill-material", "GRAY_STAINED_GLASS_PANE"));
            ItemStack filler = new ItemStack(fillMat);
            ItemMeta meta = filler.getItemMeta();
            // One shared stack fills every slot; its name is a single space with italic off, so
            // hovering over it shows no text.
            meta.displayName(Component.text(" ").decoration(TextDecoration.ITALIC, false));
            filler.setItemMeta(meta);
            for (int i = 0; i < size; i++) inv.setItem(i, filler);
        }

        // Add world buttons
        ConfigurationSection worlds = cfg.getConfigurationSection("gui.worlds");
        if (worlds != null) {
            for (String key : worlds.getKeys(false)) {
                ConfigurationSection ws = worlds.getConfigurationSection(key);
                if (ws == null || !ws.getBoolean("enabled", true)) continue;

                Material mat = Material.valueOf(ws.getString("material", "STONE"));
                String name = ColourUtils.colorize(ws.getString("name", key));
                int slot = ws.getInt("slot", 13);

                // Each lore line is colourized, turned into a component and has italic switched
                // off, since the client otherwise shows custom item text in italics.
                List<TextComponent> lore = ws.getStringList("lore").stream()
                        .map(l -> LegacyComponentSerializer.legacySection()
                                .deserialize(ColourUtils.colorize(l))
                                .decoration(TextDecoration.ITALIC, false))
                        .toList();

                ItemStack item = new ItemStack(mat);
                ItemMeta meta = item.getItemMeta();
                meta.displayName(LegacyComponentSerializer.legacySection().deserialize(name)
                        .decoration(TextDecoration.ITALIC, false));
                meta.lore(lore);
                item.setItemMeta(meta);

                // Buttons go in after the filler, so they replace it in their slots; an entry
                // without a slot lands in 13, the middle of a 27-slot menu, and a later entry with
                // the same slot replaces an earlier one.
                inv.setItem(slot, item);
            }
        }

        return inv;
    }
}
