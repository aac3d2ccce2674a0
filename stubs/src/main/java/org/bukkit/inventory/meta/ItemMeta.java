// Stand-in for org.bukkit.inventory.meta.ItemMeta: an item's name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Host;

public class ItemMeta {

    private Component displayName;
    private List<? extends Component> lore = List.of();

    public void displayName(Component displayName) { this.displayName = displayName; }

    public void lore(List<? extends Component> lore) { this.lore = lore; }

    /**
     * Prints the plain name and lore, unlike Bukkit's own meta text.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(displayName == null ? "" : " \"" + Host.plain(displayName) + '"');
        lore.forEach(line -> text.append(" | ").append(Host.plain(line)));
        return text.toString();
    }
}
