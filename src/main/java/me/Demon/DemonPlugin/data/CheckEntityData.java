/*
 * Snapshots a living entity's name, health and max health when it is built, and keeps a count that
 * starts at 1 and is raised by addAmount.
 */
package me.Demon.DemonPlugin.data;

import org.bukkit.entity.LivingEntity;

public class CheckEntityData {
    private final String entityName;
    private int amount;
    private int health;
    private int maxHealth;

    public CheckEntityData(LivingEntity livingEntity){
        entityName = livingEntity.getName();
        // The casts truncate, so a health of 19.5 is stored as 19.
        this.health = (int)livingEntity.getHealth();
        this.maxHealth = (int)livingEntity.getMaxHealth();
        this.amount = 1;
    }

    public int getAmount() {
        return amount;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getHealth() {
        return health;
    }

    public int getMaxHealth() {
        return maxHealth;
    }

    /**
     * Adds the argument to the count, so a count of 1 plus 3 gives 4; a negative argument lowers
     * it.
     */
    public void addAmount(int amount){
        this.amount += amount;
    }
}
