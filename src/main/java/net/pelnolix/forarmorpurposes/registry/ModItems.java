/*
 * Registers five items, one PAIItem and four ArmoredElytraItem tiers, through a DeferredRegister
 * in the "forarmorpurposes" namespace, and lists them in a creative tab. Each supplier builds its
 * item with properties given m_41487_(1). register attaches the deferred entries to an event bus,
 * and the class annotation subscribes addCreative on the MOD bus.
 */
package net.pelnolix.forarmorpurposes.registry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.pelnolix.forarmorpurposes.items.ArmoredElytraItem;
import net.pelnolix.forarmorpurposes.items.PAIItem;

@Mod.EventBusSubscriber(modid = "forarmorpurposes", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "forarmorpurposes");

    public static final RegistryObject<Item> PAI_ITEM = ITEMS.register("pai_item",
            () -> new PAIItem(new Item.Properties().m_41487_(1)));

    // Register Copper Armored Elytra
    public static final RegistryObject<Item> COPPER_ARMORED_ELYTRA = ITEMS.register("copper_armored_elytra",
            () -> new ArmoredElytraItem(new Item.Properties().m_41487_(1), 5, 0));

    // Register Iron Armored Elytra
    public static final RegistryObject<Item> IRON_ARMORED_ELYTRA = ITEMS.register("iron_armored_elytra",
            () -> new ArmoredElytraItem(new Item.Properties().m_41487_(1), 6, 0));

    // Register Diamond Armored Elytra
    public static final RegistryObject<Item> DIAMOND_ARMORED_ELYTRA = ITEMS.register("diamond_armored_elytra",
            () -> new ArmoredElytraItem(new Item.Properties().m_41487_(1), 8, 2));

    // Register Netherite Armored Elytra
    public static final RegistryObject<Item> NETHERITE_ARMORED_ELYTRA = ITEMS.register("netherite_armored_elytra",
            () -> new ArmoredElytraItem(new Item.Properties().m_41487_(1), 8, 3));

    /**
     * Hands ITEMS to the given bus. Until that bus processes registration, the suppliers above are
     * not invoked.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Both checks test the same tab key, so all five items land in tab f_256869_: the PAI
        // first, then the elytras from copper to netherite.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(PAI_ITEM);
        }
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(COPPER_ARMORED_ELYTRA);
            event.accept(IRON_ARMORED_ELYTRA);
            event.accept(DIAMOND_ARMORED_ELYTRA);
            event.accept(NETHERITE_ARMORED_ELYTRA);
        }
    }
}
