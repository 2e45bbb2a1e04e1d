// Stand-in for Minecraft's TrimMaterial: a record whose text names its asset name and its ingredient's id.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public record TrimMaterial(String assetName, Holder<Item> ingredient) {
}
