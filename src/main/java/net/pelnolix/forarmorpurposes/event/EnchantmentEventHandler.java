/*
 * Sets the anvil result when the left slot holds Items.f_42741_ or an ArmoredElytraItem and the
 * right slot holds Items.f_42690_ carrying Enchantments.f_44965_ at level 1 to 4. The result is a
 * copy of the left stack with the right stack's enchantments merged in, and the cost is three
 * times that level. Any other combination leaves the event unchanged.
 */
package net.pelnolix.forarmorpurposes.event;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelnolix.forarmorpurposes.items.ArmoredElytraItem;

@Mod.EventBusSubscriber(modid = "forarmorpurposes")
public class EnchantmentEventHandler {
    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        if ((left.m_41720_() == Items.f_42741_ || left.m_41720_() instanceof ArmoredElytraItem) && right.m_41720_() == Items.f_42690_) {
            Map<Enchantment, Integer> bookEnchantments = EnchantmentHelper.m_44831_(right);
            if (bookEnchantments.containsKey(Enchantments.f_44965_)) {
                int protLevel = bookEnchantments.get(Enchantments.f_44965_);
                // A level outside 1..4, e.g. 5, gives no output from this handler; level 4 costs 3
                // × 4 = 12.
                if (protLevel >= 1 && protLevel <= 4) {
                    // Working on a copy leaves the left stack as it was.
                    ItemStack output = left.m_41777_();
                    // The whole enchantment map from the right stack goes onto the copy, not only
                    // f_44965_, and the copy keeps its own other enchantments.
                    Map<Enchantment, Integer> outputEnchantments = EnchantmentHelper.m_44831_(output);
                    // putAll lets the right stack's level replace the copy's level for the same
                    // enchantment, e.g. an existing level 2 becomes the book's level 4.
                    outputEnchantments.putAll(bookEnchantments);
                    EnchantmentHelper.m_44865_(outputEnchantments, output);
                    event.setOutput(output);
                    event.setCost(3 * protLevel);
                }
            }
        }
    }
}
