// Stand-in for org.bukkit.Location: a point in a world.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(World getWorld, double x, double y, double z) {

    public int getBlockX() { return (int) Math.floor(x); }

    public int getBlockZ() { return (int) Math.floor(z); }

    public Block getBlock() { return getWorld.getBlockAt(getBlockX(), (int) Math.floor(y), getBlockZ()); }

    @Override
    public Location clone() { return new Location(getWorld, x, y, z); }

    /**
     * Unlike Bukkit's Location{world=...} text, this prints "name at x, y, z".
     */
    @Override
    public String toString() { return getWorld.getName() + " at " + x + ", " + y + ", " + z; }
}
