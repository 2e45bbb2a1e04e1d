/*
 * Tests the THORNS_IV and THORNS_V enchantments: the hurt handler that damages a living attacker
 * and wears down the enchanted pieces, and the rules for where, at what level and for what cost
 * they can be applied.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

class ThornsTest extends HostTest {
    @Test
    void thornsPiecesHurtALivingAttackerAndWear() {
        Level level = new Level(false);
        Player player = new Player(level);
        Piglin attacker = new Piglin(level);
        ItemStack chestplate = enchanted(Items.CHAINMAIL_CHESTPLATE, ModEnchantments.THORNS_IV.get(), 1);
        ItemStack boots = enchanted(Items.CHAINMAIL_BOOTS, ModEnchantments.THORNS_V.get(), 1);
        player.m_8061_(EquipmentSlot.CHEST, chestplate);
        player.m_8061_(EquipmentSlot.FEET, boots);

        post(new LivingHurtEvent(player, new DamageSource(attacker)));
        // The piglin starts at 20 health; THORNS_IV takes 10 and THORNS_V 12, so 20 − 10 − 12
        // leaves −2.
        assertEquals(20.0F - 10.0F - 12.0F, attacker.getHealth());
        // Each enchanted piece takes 2 damage for the hit.
        assertEquals(2, chestplate.m_41773_());
        assertEquals(2, boots.m_41773_());

        post(new LivingHurtEvent(player, new DamageSource(null)));
        // A source with no attacker leaves the chestplate's damage at 2, so the handler does
        // nothing without an attacker.
        assertEquals(2, chestplate.m_41773_());
    }

    @Test
    void thornsIvAndVFitChainmailArmorOnlyAtLevelOne() {
        for (Enchantment thorns : new Enchantment[] {ModEnchantments.THORNS_IV.get(), ModEnchantments.THORNS_V.get()}) {
            // Both enchantments report 1 here.
            assertEquals(1, thorns.m_6586_());
            // A chainmail piece is accepted both by m_6081_ and at the enchanting table; an iron
            // chestplate and the elytra item are refused by both.
            assertTrue(thorns.m_6081_(new ItemStack(Items.CHAINMAIL_HELMET)));
            assertTrue(thorns.canApplyAtEnchantingTable(new ItemStack(Items.CHAINMAIL_BOOTS)));
            for (Item other : new Item[] {Items.IRON_CHESTPLATE, Items.f_42741_}) {
                assertFalse(thorns.m_6081_(new ItemStack(other)));
                assertFalse(thorns.canApplyAtEnchantingTable(new ItemStack(other)));
            }
        }
        // At level 1 the two cost bounds are 10 and 61 for THORNS_IV, and 15 and 71 for THORNS_V.
        assertEquals(10, ModEnchantments.THORNS_IV.get().m_6183_(1));
        assertEquals(61, ModEnchantments.THORNS_IV.get().m_6175_(1));
        assertEquals(15, ModEnchantments.THORNS_V.get().m_6183_(1));
        assertEquals(71, ModEnchantments.THORNS_V.get().m_6175_(1));
    }
}
