package me.Demon.DemonPlugin.data;

import org.bukkit.entity.LivingEntity;

public class CheckEntityData {
    private final String entityName;
    private int amount;
    private int heal;
    private int heal_max;

    /**
     * Health values are truncated by the int cast, so 19.7 is stored as 19; each instance starts
     * counting one entity.
     */
    public CheckEntityData(LivingEntity livingEntity){
        entityName = livingEntity.getName();
        this.heal = (int)livingEntity.getHealth();
        this.heal_max = (int)livingEntity.getMaxHealth();
        this.amount = 1;
    }

    public int getAmount() {
        return amount;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getHeal() {
        return heal;
    }

    public int getHeal_max() {
        return heal_max;
    }

    public void addAmount(int amount){
        this.amount += amount;
    }
}
