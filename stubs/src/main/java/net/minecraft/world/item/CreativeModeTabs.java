// Stand-in for Minecraft's CreativeModeTabs: the keys of the vanilla tabs.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /**
     * Only ten keys, lacking the game's search, hotbar, inventory and operator tabs.
     */
    private static final List<ResourceKey<CreativeModeTab>> TABS = new ArrayList<>();
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = create("building_blocks");
    public static final ResourceKey<CreativeModeTab> COLORED_BLOCKS = create("colored_blocks");
    public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = create("natural_blocks");
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = create("functional_blocks");
    public static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS = create("redstone_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = create("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = create("combat");
    public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = create("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = create("ingredients");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = create("spawn_eggs");

    private static ResourceKey<CreativeModeTab> create(String name) {
        ResourceKey<CreativeModeTab> key = new ResourceKey<>(new ResourceLocation(name));
        TABS.add(key);
        return key;
    }

    /**
     * Gives keys, where the game's list holds the tabs.
     */
    public static List<ResourceKey<CreativeModeTab>> allTabs() {
        return TABS;
    }
}
