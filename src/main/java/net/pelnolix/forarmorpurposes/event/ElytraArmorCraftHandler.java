/*
 * When a player crafts Items.f_42741_, counts five item kinds in the first nine slots of the
 * crafting inventory. If exactly one f_42741_ sits there with eight of one of four materials, it
 * builds the matching ModItems armored elytra. It copies the grid stack's tag and damage onto the
 * new stack, empties the crafted result and passes the new stack to the player.
 */
package net.pelnolix.forarmorpurposes.event;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelnolix.forarmorpurposes.registry.ModItems;

@Mod.EventBusSubscriber(modid = "forarmorpurposes")
public class ElytraArmorCraftHandler {
    @SubscribeEvent
    public static void onElytraArmorCraft(PlayerEvent.ItemCraftedEvent event) {
        ItemStack crafted = event.getCrafting();
        // Any other crafted item leaves the handler at once.
        if (crafted.m_41720_() != Items.f_42741_) return;

        int copper = 0, iron = 0, diamond = 0, netherite = 0, elytra = 0;
        ItemStack gridElytra = ItemStack.f_41583_;
        // Only slots 0 to 8 are read; empty slots and items of other kinds add to no counter.
        for (int i = 0; i < 9; ++i) {
            ItemStack slot = event.getInventory().m_8020_(i);
            if (slot.m_41619_()) continue;
            // gridElytra keeps the last elytra seen, which is the only one once elytra == 1 is
            // checked below.
            if (slot.m_41720_() == Items.f_42741_) { elytra++; gridElytra = slot; }
            else if (slot.m_41720_() == Items.f_151052_) copper++;
            else if (slot.m_41720_() == Items.f_42416_) iron++;
            else if (slot.m_41720_() == Items.f_42415_) diamond++;
            else if (slot.m_41720_() == Items.f_42419_) netherite++;
        }

        if (elytra == 1) {
            ItemStack newElytra = null;
            // The first count of exactly 8 wins. With one elytra among nine slots, at most one
            // material count can reach 8.
            if (copper == 8) newElytra = new ItemStack(ModItems.COPPER_ARMORED_ELYTRA.get());
            else if (iron == 8) newElytra = new ItemStack(ModItems.IRON_ARMORED_ELYTRA.get());
            else if (diamond == 8) newElytra = new ItemStack(ModItems.DIAMOND_ARMORED_ELYTRA.get());
            else if (netherite == 8) newElytra = new ItemStack(ModItems.NETHERITE_ARMORED_ELYTRA.get());

            // A grid such as 7 iron and 1 diamond leaves newElytra null, and the plain result is
            // kept.
            if (newElytra != null) {
                // Copy the grid elytra's NBT/damage if needed
                if (gridElytra.m_41782_()) newElytra.m_41751_(gridElytra.m_41783_().m_6426_());
                // Damage is carried over only when the grid elytra reports it.
                if (gridElytra.m_41768_()) newElytra.m_41721_(gridElytra.m_41773_());
                // Empty the plain elytra result and hand the armored one to the player
                crafted.m_41764_(0);
                event.getEntity().m_36356_(newElytra);
            }
        }
    }
}
