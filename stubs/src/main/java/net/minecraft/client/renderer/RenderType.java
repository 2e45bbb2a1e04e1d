// Stand-in for Minecraft's RenderType: how something is drawn, and with which texture.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, @Nullable ResourceLocation texture) {
    public static RenderType m_110431_(ResourceLocation texture) {
        return new RenderType("armor_cutout_no_cull", texture);
    }
}
