// Stand-in for org.bukkit.World: a flat world of one top material at one height, air above, stone below.
package org.bukkit;

import org.bukkit.block.Block;

public record World(String getName, Material top, int height) {

    public int getHighestBlockYAt(int x, int z) { return height; }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(y > height ? Material.AIR : y == height ? top : Material.STONE);
    }
}
