// Stand-in for Minecraft's AttributeInstance: an entity's attribute, its base value plus its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public AttributeModifier getModifier(UUID id) {
        return modifiers.get(id);
    }

    public double getValue() {
        // Adds every amount to the default value, ignoring each modifier's operation, unlike the
        // game.
        return attribute.defaultValue() + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }
}
