// Stand-in for Forge's EnchantmentLevelSetEvent: the level an enchanting table offers for an item.
package net.minecraftforge.event.enchanting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final ItemStack item;
    private int enchantLevel;

    public EnchantmentLevelSetEvent(Level level, BlockPos pos, ItemStack item, int enchantLevel) {
        this.level = level;
        this.pos = pos;
        this.item = item;
        this.enchantLevel = enchantLevel;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getEnchantLevel() {
        return enchantLevel;
    }

    public void setEnchantLevel(int enchantLevel) {
        this.enchantLevel = enchantLevel;
    }
}
