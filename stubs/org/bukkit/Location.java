// Stand-in for the Bukkit 1.12.2 API (not served here): a mutable position in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Changes this location and returns it, as Bukkit does. */
    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Block getBlock() {
        return world.getBlockAt(this);
    }
}
