/*
 * Maps armor trim materials to effects. Each constant carries a material id, toughness and armor
 * amounts, and a helmet-only flag that HelmetTrimEffects reads.
 */
package net.pelnolix.forarmorpurposes.trim;

import net.minecraft.world.item.armortrim.TrimMaterial;

public enum TrimEffect {
    COPPER("minecraft:copper", 0.5f, 1f, false),       // Toughness: 0.5, Armor: 1
    IRON("minecraft:iron", 1f, 1.5f, false),           // Toughness: 1, Armor: 1.5
    GOLD("minecraft:gold", 0f, 0f, false),             // Special effect only
    EMERALD("minecraft:emerald", 0f, 0f, false),       // Special effect only
    DIAMOND("minecraft:diamond", 2f, 2f, false),       // Toughness: 2, Armor: 2
    NETHERITE("minecraft:netherite", 3f, 3f, false),   // Toughness: 3, Armor: 3

    REDSTONE("minecraft:redstone", 0f, 0f, true),      // Helmet-specific effect
    LAPIS("minecraft:lapis", 0f, 0f, true),            // Helmet-specific effect
    AMETHYST("minecraft:amethyst", 0f, 0f, true),      // Helmet-specific effect
    QUARTZ("minecraft:quartz", 0f, 0f, true);          // Helmet-specific effect

    private final String materialName;
    private final float toughness;
    private final float armor;
    private final boolean helmetOnly;

    /**
     * The arguments run id, toughness, armor, flag, so each constant's second number is toughness,
     * not armor.
     */
    TrimEffect(String materialName, float toughness, float armor, boolean helmetOnly) {
        this.materialName = materialName;
        this.toughness = toughness;
        this.armor = armor;
        this.helmetOnly = helmetOnly;
    }

    public static TrimEffect fromMaterial(TrimMaterial material) {
        // Matches by substring against the lowercased toString of the material and takes the first
        // constant, in declaration order, whose id it contains. For example, any string containing
        // "minecraft:iron" returns IRON.
        String materialId = material.toString().toLowerCase();
        for (TrimEffect effect : values()) {
            if (materialId.contains(effect.materialName)) {
                return effect;
            }
        }
        // With no match, it prints to standard output and returns null, which callers must check
        // before using the result.
        System.out.println("No matching trim effect found for material: " + materialId);
        return null;
    }


    public float getToughness() {
        return toughness;
    }

    public float getArmor() {
        return armor;
    }

    public boolean isHelmetOnly() {
        return helmetOnly;
    }
}
