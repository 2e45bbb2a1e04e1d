/*
 * Tests the PAI item. Using it opens a 63-slot menu, 27 of them its own ahead of the player's 36,
 * whose contents persist in the held stack's tag under "Inventory". It also opens a PAIScreen over
 * the client player's menu. Its slots take only armor, and shift-click moves armor both ways. Each
 * test gets a fresh server player holding a fresh PAI stack, plus a fresh client player set as the
 * game's current player.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.SlotItemHandler;
import net.pelnolix.forarmorpurposes.client.PAIScreen;
import net.pelnolix.forarmorpurposes.items.PAIItem;
import net.pelnolix.forarmorpurposes.registry.ModItems;

class PAITest extends HostTest {
    private final Level level = new Level(false);
    private final ServerPlayer player = new ServerPlayer(level);
    private final ItemStack pai = new ItemStack(ModItems.PAI_ITEM.get());

    @BeforeEach
    void holdPai() {
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true));
        player.m_8061_(EquipmentSlot.MAINHAND, pai);
    }

    /**
     * Calls the item's use method with the server player and returns the menu left open on that
     * player.
     */
    private AbstractContainerMenu use() {
        pai.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        return player.f_36096_;
    }

    @Test
    void paiKeepsArmorInItsTagAndOpensItsScreenOnTheClient() {
        AbstractContainerMenu menu = use();
        assertInstanceOf(PAIItem.PAIMenu.class, menu);
        assertEquals(27 + 27 + 9, menu.f_38839_.size());
        // Placing a helmet in PAI slot 4 must write the "Inventory" entry into the held stack's
        // tag.
        menu.f_38839_.get(4).m_5852_(new ItemStack(Items.IRON_HELMET));
        assertTrue(pai.m_41783_().m_128441_("Inventory"));

        // A second use builds a new menu, which reads the helmet back from the tag into slot 4.
        assertEquals(Items.IRON_HELMET, use().f_38839_.get(4).m_7993_().m_41720_());
        PAIScreen screen = assertInstanceOf(PAIScreen.class, Minecraft.m_91087_().f_91080_);
        // The screen's menu is the client player's open menu, not the server-side one.
        assertSame(Minecraft.m_91087_().f_91074_.f_36096_, screen.getMenu());
        assertEquals(63, screen.getMenu().f_38839_.size());

        // The menu stays valid while the PAI is held; split(1) empties the one-item stack, and
        // then it is not.
        assertTrue(menu.m_6875_(player));
        pai.split(1);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void paiSlotsTakeArmorOnlyAndShiftClickMovesArmorBothWays() {
        AbstractContainerMenu menu = use();
        Inventory inventory = player.m_150109_();
        ItemStack diamond = new ItemStack(Items.f_42415_);
        SlotItemHandler paiSlot = (SlotItemHandler) menu.f_38839_.get(0);
        // Both the slot and its item handler refuse a diamond.
        assertFalse(paiSlot.m_5857_(diamond));
        assertFalse(paiSlot.getItemHandler().isItemValid(0, diamond));

        inventory.m_6836_(9, new ItemStack(Items.IRON_CHESTPLATE));
        inventory.m_6836_(1, diamond);
        // Menu index 27 is inventory slot 9, the first after the hotbar; shift-clicking it moves
        // the chestplate into the first PAI slot and returns it.
        assertEquals(Items.IRON_CHESTPLATE, menu.m_7648_(player, 27).m_41720_());
        assertEquals(Items.IRON_CHESTPLATE, paiSlot.m_7993_().m_41720_());
        assertTrue(inventory.m_8020_(9).m_41619_());
        // Index 55 is hotbar slot 1, which holds the diamond; it is not armor, so nothing moves,
        // an empty stack is returned and the same stack object stays in place.
        assertTrue(menu.m_7648_(player, 55).m_41619_());
        assertSame(diamond, inventory.m_8020_(1));

        assertEquals(Items.IRON_CHESTPLATE, menu.m_7648_(player, 0).m_41720_());
        assertTrue(paiSlot.m_7993_().m_41619_());
        // The chestplate lands in inventory slot 8, the hotbar's last, so moving out fills the
        // player's slots from the end.
        assertEquals(Items.IRON_CHESTPLATE, inventory.m_8020_(8).m_41720_());
    }
}
