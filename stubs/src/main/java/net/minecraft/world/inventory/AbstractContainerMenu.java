// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots and the game's rule for moving a stack into them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    /**
     * Merges the stack into like stacks of the slots from start (inclusive) to end (exclusive), then puts what is
     * left into the first empty slot that accepts it; backwards when reverse. True when anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.m_7993_();
                int max = Math.min(slot.getMaxStackSize(), stack.getMaxStackSize());
                if (pass == 0 && ItemStack.isSameItemSameTags(stack, target) && target.getCount() < max) {
                    int count = Math.min(stack.getCount(), max - target.getCount());
                    target.grow(count);
                    stack.m_41774_(count);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && target.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(Math.min(stack.getCount(), max)));
                    return true;
                }
            }
        }
        return moved;
    }
}
