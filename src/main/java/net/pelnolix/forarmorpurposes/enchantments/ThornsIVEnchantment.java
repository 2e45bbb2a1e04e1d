/*
 * Defines a single-level armor enchantment of RARE rarity for the head, chest, legs and feet
 * slots. m_6081_ and canApplyAtEnchantingTable both accept only ArmorItems whose material is
 * ArmorMaterials.CHAIN. The two int methods derive values from the level.
 */
package net.pelnolix.forarmorpurposes.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ThornsIVEnchantment extends Enchantment {
    public ThornsIVEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR,
                new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET});
    }

    @Override
    public int m_6183_(int level) {
        // Starts at 10 and adds 20 per level above 1, so level 1 gives 10 and level 2 would give
        // 30.
        return 10 + (20 * (level - 1));
    }

    @Override
    public int m_6175_(int level) {
        // Adds 50 to the superclass's m_6183_, not to the override above, so this value does not
        // follow the 10 + 20 formula.
        return super.m_6183_(level) + 50;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Items that are not ArmorItems fall through and return false.
        if (stack.m_41720_() instanceof ArmorItem armor) {
            return armor.m_40401_() == ArmorMaterials.CHAIN;
        }
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        if (stack.m_41720_() instanceof ArmorItem armor) {
            return armor.m_40401_() == ArmorMaterials.CHAIN;
        }
        return false;
    }
}
