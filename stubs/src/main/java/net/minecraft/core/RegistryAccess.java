// Stand-in for Minecraft's RegistryAccess: the level's data-driven registries that the mod reads, here the
// ten vanilla trim materials.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraftforge.registries.ForgeRegistries;

public class RegistryAccess {
    private final Map<ResourceLocation, Holder<TrimMaterial>> trimMaterials = new HashMap<>();

    public RegistryAccess() {
        Object[][] materials = {{"quartz", Items.f_42692_}, {"iron", Items.f_42416_}, {"netherite", Items.NETHERITE_INGOT},
                {"redstone", Items.REDSTONE}, {"copper", Items.f_151052_}, {"gold", Items.GOLD_INGOT},
                {"emerald", Items.f_42616_}, {"diamond", Items.f_42415_}, {"lapis", Items.LAPIS_LAZULI},
                {"amethyst", Items.AMETHYST_SHARD}};
        for (Object[] material : materials) {
            Item item = (Item) material[1];
            Holder<Item> ingredient = new Holder.Reference<>("item", ForgeRegistries.ITEMS.getKey(item), item);
            ResourceLocation id = new ResourceLocation((String) material[0]);
            trimMaterials.put(id, new Holder.Reference<>("trim_material", id, new TrimMaterial(id.path(), ingredient)));
        }
    }

    /**
     * The game's RegistryAccess has no such method; trim materials come from registryOrThrow with
     * the trim material registry key.
     */
    public Optional<Holder<TrimMaterial>> trimMaterial(ResourceLocation id) {
        return Optional.ofNullable(trimMaterials.get(id));
    }
}
