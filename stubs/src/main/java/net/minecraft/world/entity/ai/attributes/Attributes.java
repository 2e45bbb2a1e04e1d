// Stand-in for Minecraft's Attributes: the vanilla attributes the mod changes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D);
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0.0D);
}
