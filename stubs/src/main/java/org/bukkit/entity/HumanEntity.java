// Stand-in for org.bukkit.entity.HumanEntity: who clicks in an inventory.
package org.bukkit.entity;

public interface HumanEntity {
}
