/*
 * Declares the mod's two custom enchantments through a Forge DeferredRegister keyed by
 * ForArmorPurposes.MOD_ID, and exposes register to attach that register to the mod event bus.
 */
package net.pelnolix.forarmorpurposes;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.pelnolix.forarmorpurposes.enchantments.ThornsIVEnchantment;
import net.pelnolix.forarmorpurposes.enchantments.ThornsVEnchantment;

public class ModEnchantments {
    // Register enchantments to the correct registry
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ForArmorPurposes.MOD_ID);

    // Register your custom enchantments
    public static final RegistryObject<Enchantment> THORNS_IV = ENCHANTMENTS.register("thorns_iv",
            ThornsIVEnchantment::new);
    /**
     * RegistryObject values resolve only after registration, which is why the anvil and hurt
     * handlers call get() when events arrive.
     */
    public static final RegistryObject<Enchantment> THORNS_V = ENCHANTMENTS.register("thorns_v",
            ThornsVEnchantment::new);

    // Register method to be called in main mod class
    public static void register(IEventBus eventBus) {
        // Called once from the ForArmorPurposes constructor, before the item and menu registers
        // are attached.
        ENCHANTMENTS.register(eventBus);
    }
}
