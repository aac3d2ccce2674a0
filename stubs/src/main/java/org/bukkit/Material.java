// Stand-in for org.bukkit.Material: the materials that the plug-in's files and the host's worlds use.
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS_BLOCK, WATER, LAVA, GRAY_STAINED_GLASS_PANE;

    public boolean isAir() { return this == AIR; }

    public boolean isSolid() { return this != AIR && this != WATER && this != LAVA; }
}
