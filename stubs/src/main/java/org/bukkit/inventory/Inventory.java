// Stand-in for org.bukkit.inventory.Inventory: titled slots of items, as Bukkit.createInventory makes them.
package org.bukkit.inventory;

import org.bukkit.Host;

public class Inventory {

    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    /** The title, then each run of slots that hold the same item. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder('"' + Host.plain(title) + '"');
        for (int i = 0, j; i < items.length; i = j) {
            for (j = i + 1; j < items.length && String.valueOf(items[j]).equals(String.valueOf(items[i])); ) j++;
            if (items[i] != null) text.append("\n  ").append(j - i > 1 ? i + "-" + (j - 1) : i).append(": ").append(items[i]);
        }
        return text.toString();
    }
}
