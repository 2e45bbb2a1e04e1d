/*
 * Registers the one menu type used by the PAI item, through a DeferredRegister that register
 * attaches to an event bus.
 */
package net.pelnolix.forarmorpurposes.registry;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.pelnolix.forarmorpurposes.items.PAIItem;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "forarmorpurposes");

    /**
     * This factory ignores the extra data buffer and gives the menu a new empty 27-slot handler,
     * so its slot layout matches the one PAIContainer builds.
     */
    public static final RegistryObject<MenuType<PAIItem.PAIMenu>> PAI_MENU = MENUS.register("pai_menu",
            () -> IForgeMenuType.create((id, inv, data) -> new PAIItem.PAIMenu(id, inv, new ItemStackHandler(PAIItem.INVENTORY_SIZE))));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
