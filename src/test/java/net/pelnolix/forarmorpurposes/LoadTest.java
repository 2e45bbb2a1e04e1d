/*
 * Checks that loading the mod registers its five items, the two thorns enchantments and the PAI
 * menu type under the mod id. It also checks that the loader's collected contents for one creative
 * tab are exactly those five items, in a fixed order.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.pelnolix.forarmorpurposes.registry.ModItems;

class LoadTest extends HostTest {
    @Test
    void loadingRegistersTheContentAndFillsTheToolsTab() {
        for (String item : List.of("pai_item", "copper_armored_elytra", "iron_armored_elytra", "diamond_armored_elytra", "netherite_armored_elytra")) {
            // The item name is the assertion message, so a failure says which registration is
            // missing.
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(ForArmorPurposes.MOD_ID, item)), item);
        }
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(ForArmorPurposes.MOD_ID, "thorns_iv")));
        assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(ForArmorPurposes.MOD_ID, "thorns_v")));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(ForArmorPurposes.MOD_ID, "pai_menu")));
        // List equality checks order as well as membership, so an extra or reordered entry in the
        // tab fails.
        assertEquals(List.of(ModItems.PAI_ITEM.get(), ModItems.COPPER_ARMORED_ELYTRA.get(), ModItems.IRON_ARMORED_ELYTRA.get(),
                        ModItems.DIAMOND_ARMORED_ELYTRA.get(), ModItems.NETHERITE_ARMORED_ELYTRA.get()),
                ModLoader.TAB_CONTENTS.get(CreativeModeTabs.f_256869_).stream().map(ItemStack::m_41720_).toList());
    }
}
