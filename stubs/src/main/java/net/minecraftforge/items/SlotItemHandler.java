// Stand-in for Forge's SlotItemHandler: a menu slot over a slot of an ItemStackHandler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final ItemStackHandler itemHandler;

    public SlotItemHandler(ItemStackHandler itemHandler, int index, int x, int y) {
        // The container is null here, where Forge passes an empty SimpleContainer.
        super(null, index, x, y);
        this.itemHandler = itemHandler;
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && itemHandler.isItemValid(getContainerSlot(), stack);
    }

    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(getContainerSlot());
    }

    @Override
    public void m_5852_(ItemStack stack) {
        itemHandler.setStackInSlot(getContainerSlot(), stack);
        m_6654_();
    }
}
