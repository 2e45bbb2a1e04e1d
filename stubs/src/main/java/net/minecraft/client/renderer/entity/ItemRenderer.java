// Stand-in for Minecraft's ItemRenderer: the armor buffer, drawn into the glint buffer too when the stack glints.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    public static VertexConsumer m_115184_(MultiBufferSource buffer, RenderType renderType, boolean noEntity, boolean withGlint) {
        if (!withGlint) return buffer.getBuffer(renderType);
        VertexConsumer glint = buffer.getBuffer(new RenderType(noEntity ? "armor_glint" : "armor_entity_glint", null));
        VertexConsumer base = buffer.getBuffer(renderType);
        return (x, y, z) -> {
            glint.vertex(x, y, z);
            base.vertex(x, y, z);
        };
    }
}
