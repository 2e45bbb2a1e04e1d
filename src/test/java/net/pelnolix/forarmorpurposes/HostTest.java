/*
 * Base class for the tests: loads the mod for the client dist before a test class runs, and gives
 * helpers that post events on the Forge bus and build the stacks and placed entities the handlers
 * read. Tests call handlers by posting events directly, so a test's setup is just these helpers'
 * results.
 */
package net.pelnolix.forarmorpurposes;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod through the stand-in loader (client dist) and builds what the game hands its events. */
abstract class HostTest {
    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    /**
     * Returns the Forge bus result, true when a listener cancelled the event.
     */
    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static void tick(LivingEntity entity) {
        post(new LivingEvent.LivingTickEvent(entity));
    }

    /**
     * Sets the position first, then adds the entity to its own level, and returns it so building
     * and placing fit in one expression.
     */
    static <T extends Entity> T at(T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        entity.m_9236_().addFreshEntity(entity);
        return entity;
    }

    /**
     * Writes a "Trim" compound with material minecraft:<material> and the fixed pattern
     * minecraft:coast into the stack's tag.
     */
    static ItemStack trimmed(Item item, String material) {
        ItemStack stack = new ItemStack(item);
        CompoundTag trim = new CompoundTag();
        trim.putString("material", "minecraft:" + material);
        trim.putString("pattern", "minecraft:coast");
        stack.m_41784_().m_128365_("Trim", trim);
        return stack;
    }

    /** A stack with the enchantments given as pairs of enchantment and level. */
    static ItemStack enchanted(Item item, Object... enchantmentLevels) {
        ItemStack stack = new ItemStack(item);
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        // Arguments alternate enchantment then level. An odd count throws on the missing level, a
        // wrong type throws ClassCastException, and a repeated enchantment keeps its last level.
        for (int i = 0; i < enchantmentLevels.length; i += 2) {
            enchantments.put((Enchantment) enchantmentLevels[i], (Integer) enchantmentLevels[i + 1]);
        }
        EnchantmentHelper.m_44865_(enchantments, stack);
        return stack;
    }
}
