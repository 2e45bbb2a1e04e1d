// Stand-in for Minecraft's MobEffects: the vanilla effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19595_ = new MobEffect();
}
