// Stand-in for Minecraft's Inventory: 36 items (0-8 the hotbar), then 4 armor (36 feet to 39 head), then the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(41, ItemStack.f_41583_));
    public int selected;

    public ItemStack m_36052_(int slot) {
        return slots.get(36 + slot);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slots.get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        slots.set(slot, stack);
    }

    /** Merges into like stacks first, then takes the first empty slot, as the game does. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack held = slots.get(i);
            if (ItemStack.isSameItemSameTags(held, stack)) {
                int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (slots.get(i).m_41619_()) {
                slots.set(i, stack.split(stack.getCount()));
            }
        }
        return stack.m_41619_();
    }
}
