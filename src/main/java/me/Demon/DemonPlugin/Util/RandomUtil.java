/*
 * Static random helpers for chances, inclusive integers, truncated decimals and locations.
 */
package me.Demon.DemonPlugin.Util;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;

public class RandomUtil {
    /**
     * True when chance is at least a float in [0,1): 0.25 succeeds about a quarter of the time, 1
     * or more always.
     */
    public static boolean random(double chance) {
        return chance >= new Random().nextFloat();
    }

    /**
     * Inclusive bounds in either order: (5, 2) gives nextInt(4)+2, from 2 to 5.
     */
    public static int getRandomInt(int min, int max){
        if (min==max)return max;
        Random rand = new Random();
        int low=(min<max)?min:max;
        int high=(min<max)?max:min;
        return rand.nextInt(high-low+1)+low;
    }

    /**
     * Draws from [min, max) and floors to scl decimals: scl 2 makes pow 100, so 3.14159 becomes
     * 3.14.
     */
    public static double getRandomDouble(double min, double max, int scl){
        int pow = (int)Math.pow(10,scl);
        return Math.floor((Math.random()*(max-min)+min)*pow)/pow;
    }

    public static Location getRandomLocation(World w, double MinX, double MaxX, double MinY, double MaxY, double MinZ, double MaxZ){
        double rx = RandomUtil.getRandomDouble(MinX, MaxX, 2);
        double ry = RandomUtil.getRandomDouble(MinY, MaxY, 2);
        double rz = RandomUtil.getRandomDouble(MinZ, MaxZ, 2);
        return new Location(w, rx, ry, rz);
    }
}
