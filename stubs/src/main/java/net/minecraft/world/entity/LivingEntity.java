// Stand-in for Minecraft's LivingEntity: health, equipment by slot, armor attributes and effects.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final RandomSource random = RandomSource.create();
    private float health = 20.0F;

    protected LivingEntity(Level level) {
        super(level);
        // Only armor and armor toughness exist here, so any other attribute gives null.
        attributes.put(Attributes.f_22284_, new AttributeInstance(Attributes.f_22284_));
        attributes.put(Attributes.f_22285_, new AttributeInstance(Attributes.f_22285_));
    }

    public RandomSource m_217043_() {
        return random;
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Takes the full amount off health, with no armor, toughness or invulnerability time as in
        // the game.
        health -= amount;
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    /** Tells watching clients that the piece in this slot broke; there are none here. */
    public void m_21166_(EquipmentSlot slot) {
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public final boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect, where the game merges it into the existing
        // one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }
}
