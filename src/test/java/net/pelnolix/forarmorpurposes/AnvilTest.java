/*
 * Drives the mod's anvil rules by posting AnvilUpdateEvents built from a left and a right stack,
 * then checking the output item, its enchantments and the cost the handlers set. Each test covers
 * one armor kind: the combination that works, plus pairings that must leave the output empty.
 * Stacks come from HostTest.enchanted, which takes enchantment and level pairs.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.pelnolix.forarmorpurposes.registry.ModItems;

class AnvilTest extends HostTest {
    private static final Enchantment PROTECTION = Enchantments.f_44965_;
    private static final Enchantment THORNS = Enchantments.f_44972_;
    private static final Item BOOK = Items.f_42690_;

    /**
     * Posts on the shared Forge bus and returns the same event, so the output and cost written by
     * the handlers can be read.
     */
    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right);
        post(event);
        return event;
    }

    /**
     * The expected map is compared with the output's enchantments by Map equality, which ignores
     * order.
     */
    private static void assertOutput(AnvilUpdateEvent event, Item item, Map<Enchantment, Integer> enchantments, long cost) {
        assertEquals(item, event.getOutput().m_41720_());
        assertEquals(enchantments, EnchantmentHelper.m_44831_(event.getOutput()));
        assertEquals(cost, event.getCost());
    }

    @Test
    void goldArmorCombinesProtectionAndFireProtection() {
        // Protection II on the chestplate plus a book with Protection IV and a second enchantment
        // gives Protection IV, the second enchantment at III, and cost 5.
        AnvilUpdateEvent event = anvil(enchanted(Items.GOLDEN_CHESTPLATE, PROTECTION, 2), enchanted(BOOK, PROTECTION, 4, Enchantments.f_44966_, 3));
        assertOutput(event, Items.GOLDEN_CHESTPLATE, Map.of(PROTECTION, 4, Enchantments.f_44966_, 3), 5);
        // A book with Protection alone makes nothing, so the second enchantment is required.
        assertTrue(anvil(enchanted(Items.GOLDEN_CHESTPLATE, PROTECTION, 2), enchanted(BOOK, PROTECTION, 4)).getOutput().m_41619_());
        assertTrue(anvil(enchanted(Items.GOLDEN_CHESTPLATE, PROTECTION, 2, Enchantments.f_44966_, 3), new ItemStack(Items.GOLD_INGOT)).getOutput().m_41619_());
    }

    @Test
    void ironArmorCombinesTwoProtectionKindsWithProtectionCappedAtThree() {
        AnvilUpdateEvent event = anvil(enchanted(Items.IRON_HELMET, PROTECTION, 4), enchanted(BOOK, Enchantments.f_44969_, 2));
        // The helmet's Protection IV comes out as III next to the book's enchantment at II, for
        // cost 8.
        assertOutput(event, Items.IRON_HELMET, Map.of(PROTECTION, 3, Enchantments.f_44969_, 2), 8);
        // A second Protection book instead of a different kind leaves the output empty.
        assertTrue(anvil(enchanted(Items.IRON_HELMET, PROTECTION, 4), enchanted(BOOK, PROTECTION, 2)).getOutput().m_41619_());
        assertTrue(anvil(enchanted(Items.IRON_HELMET, PROTECTION, 4, Enchantments.f_44969_, 2), new ItemStack(Items.f_42416_)).getOutput().m_41619_());
    }

    @Test
    void chainmailThornsUpgradesToThornsIvThenThornsV() {
        ItemStack chestplate = enchanted(Items.CHAINMAIL_CHESTPLATE, THORNS, 3, Enchantments.UNBREAKING, 1);
        AnvilUpdateEvent event = anvil(chestplate, enchanted(BOOK, THORNS, 3));
        // Thorns III on both sides is replaced by THORNS_IV at level 1, the chestplate's
        // Unbreaking is kept, and the cost is 10.
        assertOutput(event, Items.CHAINMAIL_CHESTPLATE, Map.of(Enchantments.UNBREAKING, 1, ModEnchantments.THORNS_IV.get(), 1), 10);

        // The right stack here is a piece of chainmail armor, not a book, and the left is the
        // previous output.
        event = anvil(event.getOutput(), enchanted(Items.CHAINMAIL_BOOTS, ModEnchantments.THORNS_IV.get(), 1));
        // THORNS_IV on both sides becomes THORNS_V, again keeping Unbreaking, for cost 15.
        assertOutput(event, Items.CHAINMAIL_CHESTPLATE, Map.of(Enchantments.UNBREAKING, 1, ModEnchantments.THORNS_V.get(), 1), 15);

        // Either side below Thorns III, checked both ways round, gives an empty output.
        assertTrue(anvil(enchanted(Items.CHAINMAIL_CHESTPLATE, THORNS, 2), enchanted(BOOK, THORNS, 3)).getOutput().m_41619_());
        assertTrue(anvil(enchanted(Items.CHAINMAIL_CHESTPLATE, THORNS, 3), enchanted(BOOK, THORNS, 2)).getOutput().m_41619_());
    }

    @Test
    void elytraTakeTheBooksEnchantmentsForProtectionOneToFour() {
        // Runs the same check on the vanilla elytra and on the iron armored elytra.
        for (Item elytra : new Item[] {Items.f_42741_, ModItems.IRON_ARMORED_ELYTRA.get()}) {
            AnvilUpdateEvent event = anvil(enchanted(elytra, Enchantments.UNBREAKING, 3, Enchantments.f_44966_, 1), enchanted(BOOK, PROTECTION, 3, Enchantments.UNBREAKING, 2));
            // The book's levels win: Unbreaking III becomes II, the elytra's other enchantment
            // stays at I, Protection III is added, and the cost is 9.
            assertOutput(event, elytra, Map.of(Enchantments.UNBREAKING, 2, Enchantments.f_44966_, 1, PROTECTION, 3), 9);
        }
        // Protection V on the book is outside one to four, so nothing is made.
        assertTrue(anvil(new ItemStack(Items.f_42741_), enchanted(BOOK, PROTECTION, 5)).getOutput().m_41619_());
    }
}
