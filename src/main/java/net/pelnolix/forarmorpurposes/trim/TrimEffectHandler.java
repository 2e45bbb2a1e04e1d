/*
 * Keeps trim-based armor and toughness bonuses in line with what an entity wears in its armor
 * slots. onEquipmentChange reacts to each slot change by first stripping that slot's trim
 * modifiers. Then, if the new stack has a trim whose material maps to a TrimEffect, it passes the
 * effect to applyTrimEffect. That method reads the slot again from the entity and adds flat
 * modifiers only if the worn trim still gives the same effect. Both steps find a slot's modifiers
 * through the per-slot UUID arrays, so removal and addition must index them the same way.
 */
package net.pelnolix.forarmorpurposes.trim;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "forarmorpurposes", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TrimEffectHandler {
    
    /**
     * Each armor slot has one fixed UUID, picked by the slot index, apart from the UUIDs the game
     * gives a worn piece's own armor and toughness. A slot's modifier is added and
     * removed under the same UUID, so changing or reordering these entries leaves modifiers
     * already on entities unreachable.
     */
    private static final UUID[] TRIM_TOUGHNESS_UUIDS = {
        UUID.fromString("119D5944-D656-4240-9D79-5E1F558D41D2"),
        UUID.fromString("9DFB51E3-E498-48C5-81DE-3BA31AA254E7"),
        UUID.fromString("4D6F1722-3600-4D25-8B7B-3EB463F53A99"),
        UUID.fromString("4BC8351F-5C11-4C7F-92B3-712B4255A447")
    };

    /**
     * Armor counterpart of the toughness UUIDs, read with the same slot index; both arrays need an
     * entry for every index an armor slot can report, or the lookups throw.
     */
    private static final UUID[] TRIM_ARMOR_UUIDS = {
        UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"),
        UUID.fromString("ED430E3F-290D-4BF4-9B63-9A7426EE1123"),
        UUID.fromString("A5FD7A2D-54F8-4089-B474-842F8DCEA3A5"),
        UUID.fromString("D37E2D1F-8982-4F6E-88A9-6A4F38BDFAC8")
    };
    
    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        ItemStack oldStack = event.getFrom();
        ItemStack newStack = event.getTo();
        EquipmentSlot slot = event.getSlot();
        
        // Hand slots stop here, which also keeps the per-slot UUID arrays from being indexed by a
        // non-armor slot.
        if (slot.m_20743_() != EquipmentSlot.Type.ARMOR) return;
        
        // Remove old trim effects
        removeArmorModifiers(event.getEntity(), slot);
        
        // Apply new trim effects
        if (!newStack.m_41619_()) {
            // Only reached for a non-empty stack; when a trimmed piece is taken off, the removal
            // above is all that runs, so its bonus disappears.
            Optional<ArmorTrim> trimOptional = ArmorTrim.m_266285_(
                event.getEntity().m_9236_().m_9598_(), 
                newStack
            );
            
            if (trimOptional.isPresent()) {
                ArmorTrim trim = trimOptional.get();
                TrimEffect effect = TrimEffect.fromMaterial(trim.m_266210_().get());
                
                // A null effect means the material gives no bonus. A helmet-only effect on a
                // chestplate, for example, passes this check but adds nothing below.
                if (effect != null) {
                    // Apply to any piece if it's not helmet-only, or apply helmet if it is helmet-only
                    if (!effect.isHelmetOnly() || slot == EquipmentSlot.HEAD) {
                        applyTrimEffect(event.getEntity(), effect, slot);
                    }
                }
            }
        }
    }
    
    /**
     * Removes by UUID only, so whatever trim modifier this handler left on the slot is cleared no
     * matter which trim added it. Each attribute is null-checked since the entity may not have it.
     */
    private static void removeArmorModifiers(LivingEntity entity, EquipmentSlot slot) {
        if (entity.m_21051_(Attributes.f_22285_) != null) {
            entity.m_21051_(Attributes.f_22285_).m_22120_(TRIM_TOUGHNESS_UUIDS[slot.m_20749_()]);
        }
        if (entity.m_21051_(Attributes.f_22284_) != null) {
            entity.m_21051_(Attributes.f_22284_).m_22120_(TRIM_ARMOR_UUIDS[slot.m_20749_()]);
        }
    }
    
    /**
     * Reads the slot's current stack instead of trusting the event's, and gives up if that stack
     * carries no trim or a trim with a different effect.
     */
    private static void applyTrimEffect(LivingEntity entity, TrimEffect effect, EquipmentSlot slot) {
        ItemStack currentArmor = entity.m_6844_(slot);
        Optional<ArmorTrim> currentTrim = ArmorTrim.m_266285_(
            entity.m_9236_().m_9598_(), 
            currentArmor
        );
        
        if (currentTrim.isEmpty()) return;
        
        TrimEffect currentEffect = TrimEffect.fromMaterial(currentTrim.get().m_266210_().get());
        if (currentEffect != effect) return; // Trim changed
        
        // Apply toughness
        if (effect.getToughness() > 0 || effect.getArmor() > 0) {
            if (effect.getToughness() > 0 && entity.m_21051_(Attributes.f_22285_) != null) {
                // ADDITION adds the value flat: an effect with toughness 2 adds 2 for this slot,
                // so four pieces sharing it add 8 in total.
                AttributeModifier toughnessModifier = new AttributeModifier(
                    TRIM_TOUGHNESS_UUIDS[slot.m_20749_()],
                    "Trim armor toughness",
                    effect.getToughness(),
                    AttributeModifier.Operation.ADDITION
                );
                entity.m_21051_(Attributes.f_22285_).m_22118_(toughnessModifier);
            }
            
            // Apply armor
            if (effect.getArmor() > 0 && entity.m_21051_(Attributes.f_22284_) != null) {
                // Keyed by TRIM_ARMOR_UUIDS at the same index, which is what lets
                // removeArmorModifiers find it on the next change of this slot.
                AttributeModifier armorModifier = new AttributeModifier(
                    TRIM_ARMOR_UUIDS[slot.m_20749_()],
                    "Trim armor",
                    effect.getArmor(),
                    AttributeModifier.Operation.ADDITION
                );
                entity.m_21051_(Attributes.f_22284_).m_22118_(armorModifier);
            }
        }
        
    }
}
