// Stand-in for Minecraft's ArmorTrim: the trim in an armor stack's "Trim" tag, its material resolved among the
// level's trim materials.
package net.minecraft.world.item.armortrim;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
    private final Holder<TrimMaterial> material;

    public ArmorTrim(Holder<TrimMaterial> material) {
        this.material = material;
    }

    public Holder<TrimMaterial> m_266210_() {
        return material;
    }

    public static Optional<ArmorTrim> m_266285_(RegistryAccess registries, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (!(stack.m_41720_() instanceof ArmorItem) || tag == null || !tag.m_128441_("Trim")) return Optional.empty();
        // Only the material is read here, where the game's trim also decodes a pattern and
        // requires it.
        String material = tag.m_128469_("Trim").getString("material");
        return registries.trimMaterial(new ResourceLocation(material)).map(ArmorTrim::new);
    }
}
