// Stand-in server part (not Bukkit API): an entity at a place in the world; Living and DroppedItem are its kinds.
package standin;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;

public class StandInEntity implements Entity {
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    final StandInWorld world;
    final double x;
    final double y;
    final double z;

    StandInEntity(EntityType type, StandInWorld world, double x, double y, double z) {
        this.type = type;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A new entity of that type, living or a dropped item as the type says, added to the world. */
    public static StandInEntity spawn(EntityType type, StandInWorld world, double x, double y, double z, double health) {
        StandInEntity entity = type.isAlive() ? new Living(type, world, x, y, z, health)
                : type == EntityType.DROPPED_ITEM ? new DroppedItem(world, x, y, z)
                : new StandInEntity(type, world, x, y, z);
        world.entities.add(entity);
        return entity;
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    public static class Living extends StandInEntity implements LivingEntity {
        static final double MAX_HEALTH = 20;
        private final double health;

        Living(EntityType type, StandInWorld world, double x, double y, double z, double health) {
            super(type, world, x, y, z);
            this.health = health;
        }

        @Override
        public String getName() {
            // Gives the enum name, such as ZOMBIE, whereas Bukkit gives the entity's custom or
            // displayed name.
            return getType().name();
        }

        @Override
        public double getHealth() {
            return health;
        }

        @Override
        public double getMaxHealth() {
            // This is 20 for every type, and the health set at spawn is not held to it, whereas
            // Bukkit reads each entity's own maximum.
            return MAX_HEALTH;
        }

        /** Walks from the eye (y + 1.62) one block at a time along the facing, +Z. */
        @Override
        public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
            int bx = (int) Math.floor(x);
            int by = (int) Math.floor(y + 1.62);
            int bz = (int) Math.floor(z);
            for (int i = 0; i < maxDistance; i++) {
                // A null transparent set throws here, whereas Bukkit treats null as meaning that
                // only air is transparent.
                if (!transparent.contains(world.getType(bx, by, bz + i))) {
                    return world.getBlockAt(bx, by, bz + i);
                }
            }
            return world.getBlockAt(bx, by, bz + maxDistance);
        }
    }

    public static class DroppedItem extends StandInEntity implements Item {
        DroppedItem(StandInWorld world, double x, double y, double z) {
            super(EntityType.DROPPED_ITEM, world, x, y, z);
        }
    }
}
