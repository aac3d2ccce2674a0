// Stand-in for org.bukkit.inventory.InventoryView: the inventory that a player has open, with its title.
package org.bukkit.inventory;

public record InventoryView(Inventory top) {

    public String getTitle() { return top.title; }
}
