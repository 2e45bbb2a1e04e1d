// Stand-in for Minecraft's DamageSources: makes the damage sources of the kinds the mod deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269374_(Entity source) {
        return new DamageSource(source);
    }
}
