/*
 * Defines an elytra item that also adds armor, and optionally armor toughness, when worn in the
 * CHEST slot. The constructor builds one immutable modifier map from its two numeric arguments.
 * m_7167_ returns that map for CHEST and defers to ElytraItem for every other slot, and
 * canElytraFly allows flight for any stack.
 */
package net.pelnolix.forarmorpurposes.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;

public class ArmoredElytraItem extends ElytraItem {
    private final int armorValue;
    private final float toughnessValue;
    /**
     * Built once in the constructor and never rebuilt. It holds one armor entry, plus a toughness
     * entry only when toughness is above zero.
     */
    private final Multimap<Attribute, AttributeModifier> attributeModifiers;

    // Unique UUIDs for each attribute modifier
    private static final UUID ARMOR_MODIFIER_UUID = UUID.fromString("dbfe7211-477d-48dc-86e6-9a03ab5ff31c");
    /**
     * These are static, so every ArmoredElytraItem instance, whatever its tier, attaches its
     * modifiers under these same two UUIDs.
     */
    private static final UUID ARMOR_TOUGHNESS_MODIFIER_UUID = UUID.fromString("85eba418-5cdf-444b-8033-1baca17fa5c4");

    public ArmoredElytraItem(Properties properties, int armorValue, float toughnessValue) {
        super(properties);
        this.armorValue = armorValue;
        this.toughnessValue = toughnessValue;

        // Create the immutable multimap builder for attribute modifiers
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        // Add the armor attribute modifier using a unique UUID
        builder.put(Attributes.f_22284_,
                new AttributeModifier(
                        ARMOR_MODIFIER_UUID,
                        "Armor modifier",
                        this.armorValue,
                        AttributeModifier.Operation.ADDITION
                )
        );

        // Add the armor toughness modifier if applicable
        if (toughnessValue > 0) {
            // Skipped at zero or below. For example, the copper tier registered with (5, 0) gets
            // only the armor entry, while diamond with (8, 2) gets both.
            builder.put(Attributes.f_22285_,
                    new AttributeModifier(
                            ARMOR_TOUGHNESS_MODIFIER_UUID,
                            "Armor toughness",
                            toughnessValue,
                            AttributeModifier.Operation.ADDITION
                    )
            );
        }

        // Build the immutable multimap and store it
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.CHEST) {
            return this.attributeModifiers;
        }
        return super.m_7167_(slot);
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        // Ignores the stack and entity entirely, so the result never depends on the item's own
        // state.
        return true;
    }
}
