// Stand-in for Minecraft's Enchantment, with Forge's enchanting-table hook: costs, max level and what it fits.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public final EnchantmentCategory category;

    /**
     * Rarity and slots are dropped in this stub, where the game's Enchantment keeps both.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.category = category;
    }

    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    public int m_6586_() {
        return 1;
    }

    public boolean m_6081_(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return category.canEnchant(stack.m_41720_());
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
