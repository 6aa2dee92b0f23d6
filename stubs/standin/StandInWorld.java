// Stand-in server part (not Bukkit API): a flat world (GRASS at y=63, DIRT below, AIR above), its blocks, signs and entities.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;

public class StandInWorld implements World {
    private final Map<String, Material> blocks = new HashMap<>();
    private final Map<String, String[]> signLines = new HashMap<>();
    final List<Entity> entities = new ArrayList<>();

    private static String key(int x, int y, int z) {
        return x + " " + y + " " + z;
    }

    public Material getType(int x, int y, int z) {
        Material placed = blocks.get(key(x, y, z));
        if (placed != null) {
            return placed;
        }
        return y == 63 ? Material.GRASS : y < 63 ? Material.DIRT : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(key(x, y, z), type);
        signLines.remove(key(x, y, z));
    }

    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getY()),
                (int) Math.floor(location.getZ()));
    }

    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity entity : entities) {
            Location at = entity.getLocation();
            // Entities are tested by their location point alone, while Bukkit tests whether each
            // entity's bounding box meets the box around the location.
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                near.add(entity);
            }
        }
        return near;
    }

    private class StandInBlock implements Block {
        private final int x;
        private final int y;
        private final int z;

        StandInBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public Material getType() {
            return StandInWorld.this.getType(x, y, z);
        }

        @Override
        public BlockState getState() {
            Material type = getType();
            if (type != Material.SIGN_POST && type != Material.WALL_SIGN) {
                return () -> true;
            }
            String[] stored = signLines.get(key(x, y, z));
            String[] lines = stored == null ? new String[] {"", "", "", ""} : stored.clone();
            return new Sign() {
                @Override
                public void setLine(int index, String line) {
                    lines[index] = line;
                }

                @Override
                public boolean update() {
                    // The lines are stored and true is returned even if the block is no longer a
                    // sign, whereas Bukkit's update returns false and changes nothing when the
                    // block's type has changed since the state was taken.
                    signLines.put(key(x, y, z), lines.clone());
                    System.out.println("sign " + key(x, y, z) + ": " + Arrays.toString(lines));
                    return true;
                }
            };
        }
    }
}
