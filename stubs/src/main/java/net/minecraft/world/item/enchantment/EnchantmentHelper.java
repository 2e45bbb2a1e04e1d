// Stand-in for Minecraft's EnchantmentHelper: reads and writes a stack's list of {id, lvl}, in order
// ("StoredEnchantments" on the enchanted book, "Enchantments" on anything else).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static String listKey(ItemStack stack) {
        return stack.m_41720_() == Items.f_42690_ ? "StoredEnchantments" : "Enchantments";
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        if (stack.m_41783_() == null) return enchantments;
        for (Tag entry : stack.m_41783_().getList(listKey(stack))) {
            CompoundTag compound = (CompoundTag) entry;
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(compound.getString("id")));
            // Levels are stored as read, where the game clamps each one to 0–255.
            if (enchantment != null) enchantments.put(enchantment, compound.getInt("lvl"));
        }
        return enchantments;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((enchantment, level) -> {
            CompoundTag entry = new CompoundTag();
            entry.putString("id", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
            entry.putInt("lvl", level);
            list.add(entry);
        });
        // A book's StoredEnchantments is replaced here, or removed when the map is empty, where
        // the game merges entries into it instead.
        if (!list.isEmpty()) {
            stack.m_41784_().m_128365_(listKey(stack), list);
        } else if (stack.m_41783_() != null) {
            stack.m_41783_().remove(listKey(stack));
        }
    }
}
