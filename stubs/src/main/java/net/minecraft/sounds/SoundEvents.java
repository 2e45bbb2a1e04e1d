// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12508_ = new SoundEvent(new ResourceLocation("entity.villager.trade"));
    public static final SoundEvent f_12510_ = new SoundEvent(new ResourceLocation("entity.villager.work_armorer"));
    public static final SoundEvent f_12018_ = new SoundEvent(new ResourceLocation("entity.item.break"));
}
