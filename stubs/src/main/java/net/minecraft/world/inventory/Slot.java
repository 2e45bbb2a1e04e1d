// Stand-in for Minecraft's Slot: one slot of a container, shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    private final Container container;
    public int index;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public int getContainerSlot() {
        return slot;
    }

    public ItemStack m_7993_() {
        return container.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    /** Marks the container changed; these containers save nothing on their own. */
    public void m_6654_() {
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public int getMaxStackSize() {
        return 64;
    }
}
