/*
 * Implements a carried item with a 27-slot, armor-only inventory that is stored in the item
 * stack's own NBT. Using the item on the server builds a PAIContainer around the held stack. The
 * container loads saved contents from the stack's "Inventory" tag into an ItemStackHandler and
 * writes the whole handler back into that tag after each slot change. The container then creates a
 * PAIMenu, which lays out the 27 storage slots, then the player's inventory and hotbar, and moves
 * shift-clicked stacks between the two regions.
 */
package net.pelnolix.forarmorpurposes.items;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.network.NetworkHooks;
import net.pelnolix.forarmorpurposes.registry.ModMenuTypes;

public class PAIItem extends Item {
    /**
     * 3 rows × 9 columns. PAIMenu's slot loops must stay equal to this.
     */
    public static final int INVENTORY_SIZE = 27;

    public PAIItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The menu opens only when level.f_46443_ is false and the player is a ServerPlayer. In
        // every case the stack is returned through m_19090_.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            PAIContainer container = new PAIContainer(stack);
            NetworkHooks.openScreen(serverPlayer, container);
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    public static class PAIContainer implements MenuProvider {
        /**
         * This is the stack passed in at construction, and onContentsChanged writes into its tag.
         */
        private final ItemStack paiStack;
        private final ItemStackHandler inventory;

        public PAIContainer(ItemStack paiStack) {
            this.paiStack = paiStack;
            this.inventory = createInventory();
        }

        private ItemStackHandler createInventory() {
            ItemStackHandler handler = new ItemStackHandler(INVENTORY_SIZE) {
                @Override
                public boolean isItemValid(int slot, ItemStack stack) {
                    // The armor-only rule is enforced by the handler itself, so inserts that
                    // bypass the menu slots are held to it too.
                    return stack.m_41720_() instanceof ArmorItem;
                }

                @Override
                protected void onContentsChanged(int slot) {
                    // Save inventory contents to PAI item's NBT
                    CompoundTag tag = paiStack.m_41784_();
                    // Serializes every slot on each change, not just the slot that changed, and
                    // replaces the previous "Inventory" entry.
                    tag.m_128365_("Inventory", serializeNBT());
                }
            };

            // Load inventory contents from PAI item's NBT
            CompoundTag tag = paiStack.m_41783_();
            // A stack with no tag, or a tag without "Inventory", leaves the handler with 27 empty
            // slots.
            if (tag != null && tag.m_128441_("Inventory")) {
                handler.deserializeNBT(tag.m_128469_("Inventory"));
            }

            return handler;
        }

        @Override
        public Component m_5446_() {
            return Component.m_237115_("item.forarmorpurposes.pai_item");
        }

        @Override
        public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
            // Every menu built from this container shares the single handler created in the
            // constructor.
            return new PAIMenu(id, playerInventory, this.inventory);
        }
    }

    public static class PAIMenu extends AbstractContainerMenu {
        private final ItemStackHandler paiInventory;
        private final Inventory playerInventory;

        public PAIMenu(int id, Inventory playerInventory, ItemStackHandler paiInventory) {
            super(ModMenuTypes.PAI_MENU.get(), id);
            this.paiInventory = paiInventory;
            this.playerInventory = playerInventory;

            // Add PAI inventory slots
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 9; j++) {
                    // The handler index is column + row * 9. For row 1, column 2 that gives 11,
                    // drawn at x = 8 + 2 * 18 = 44 and y = 18 + 1 * 18 = 36. These become menu
                    // slots 0-26.
                    this.m_38897_(new SlotItemHandler(paiInventory, j + i * 9, 8 + j * 18, 18 + i * 18) {
                        @Override
                        public boolean m_5857_(ItemStack stack) {
                            return stack.m_41720_() instanceof ArmorItem;
                        }
                    });
                }
            }

            // Add player inventory slots
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 9; j++) {
                    // Adding 9 skips player inventory indexes 0-8, which the hotbar loop below
                    // uses. Menu slots 27-53 therefore map to indexes 9-35.
                    this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
                }
            }

            // Add player hotbar slots
            for (int i = 0; i < 9; i++) {
                // Menu slots 54-62 map to player inventory indexes 0-8 in a single row at y = 142.
                this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
            }
        }

        @Override
        public ItemStack m_7648_(Player player, int index) {
            ItemStack original = ItemStack.f_41583_;
            Slot slot = this.f_38839_.get(index);

            if (slot.m_6657_()) {
                ItemStack slotStack = slot.m_7993_();
                original = slotStack.m_41777_();

                if (index < INVENTORY_SIZE) {
                    // A stack in a storage slot (index below 27) is sent to the player range, 27
                    // up to the slot count. A false result returns the empty stack.
                    if (!this.m_38903_(slotStack, INVENTORY_SIZE, this.f_38839_.size(), true)) {
                        return ItemStack.f_41583_;
                    }
                } else {
                    // Non-armor stacks in the player region are refused outright, matching the
                    // armor-only storage slots they would target.
                    if (!(slotStack.m_41720_() instanceof ArmorItem)) {
                        return ItemStack.f_41583_;
                    }
                    if (!this.m_38903_(slotStack, 0, INVENTORY_SIZE, false)) {
                        return ItemStack.f_41583_;
                    }
                }

                // An emptied slotStack clears the slot. After a partial move the slot keeps the
                // remainder and m_6654_ is called on it.
                if (slotStack.m_41619_()) {
                    slot.m_5852_(ItemStack.f_41583_);
                } else {
                    slot.m_6654_();
                }
            }

            // Returns the copy taken before the move, or the empty stack when the slot held
            // nothing.
            return original;
        }

        @Override
        public boolean m_6875_(Player player) {
            // The menu stays open only while a hand still holds a PAI, so a PAI taken out of its
            // slot cannot be dropped with the armor still saved in it.
            return player.m_21205_().m_41720_() instanceof PAIItem || player.m_21120_(InteractionHand.OFF_HAND).m_41720_() instanceof PAIItem;
        }
    }
}
