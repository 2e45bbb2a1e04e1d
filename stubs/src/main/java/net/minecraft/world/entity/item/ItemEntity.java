// Stand-in for Minecraft's ItemEntity: a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The game's constructor also gives the item a small random motion; here it stays still.
 */
public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
        width = height = 0.25F;
    }

    public ItemStack m_32055_() {
        return item;
    }

    public void m_32045_(ItemStack item) {
        this.item = item;
    }
}
