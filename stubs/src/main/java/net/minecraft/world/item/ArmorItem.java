// Stand-in for Minecraft's ArmorItem: a piece of armor of a material and a type.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.durability(material.getDurabilityForType(type)));
        this.material = material;
    }

    public ArmorMaterial m_40401_() {
        return material;
    }

    public enum Type {
        HELMET(11), CHESTPLATE(16), LEGGINGS(15), BOOTS(13);

        final int durability;

        Type(int durability) {
            this.durability = durability;
        }
    }
}
