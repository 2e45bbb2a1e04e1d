// Stand-in for Minecraft's ArmorMaterials: the vanilla materials with their durability multipliers.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER(5), CHAIN(15), IRON(15), GOLD(7), DIAMOND(33), NETHERITE(37);

    private final int durabilityMultiplier;

    ArmorMaterials(int durabilityMultiplier) {
        this.durabilityMultiplier = durabilityMultiplier;
    }

    @Override
    public int getDurabilityForType(ArmorItem.Type type) {
        return type.durability * durabilityMultiplier;
    }
}
