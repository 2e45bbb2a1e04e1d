// Stand-in for Minecraft's Player: its armor and hands live in its inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu f_36096_;

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.add(stack);
    }

    private int inventorySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.selected : slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.m_20749_();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.m_8020_(inventorySlot(slot));
    }

    /**
     * The game's version also checks the stack and runs its equip step, which can play the equip
     * sound; this stub only stores it.
     */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        inventory.m_6836_(inventorySlot(slot), stack);
    }
}
