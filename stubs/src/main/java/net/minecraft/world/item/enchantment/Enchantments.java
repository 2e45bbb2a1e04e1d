// Stand-in for Minecraft's Enchantments: the vanilla enchantments that the mod and the tests name, registered
// under minecraft: ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    public static final Enchantment f_44965_ = register("protection", 4);
    public static final Enchantment f_44966_ = register("fire_protection", 4);
    public static final Enchantment f_44968_ = register("blast_protection", 4);
    public static final Enchantment f_44969_ = register("projectile_protection", 4);
    public static final Enchantment f_44972_ = register("thorns", 3);
    public static final Enchantment UNBREAKING = register("unbreaking", 3);

    private static Enchantment register(String name, int maxLevel) {
        // All of these are COMMON ARMOR enchantments with the base costs, where the game gives
        // thorns, unbreaking and the protections their own rarities, costs and categories.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, ARMOR_SLOTS) {
            @Override
            public int m_6586_() {
                return maxLevel;
            }
        };
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), enchantment);
        return enchantment;
    }
}
