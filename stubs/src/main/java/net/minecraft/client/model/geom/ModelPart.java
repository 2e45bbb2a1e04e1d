// Stand-in for Minecraft's ModelPart: a part at a position, drawn as one vertex.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    public float x, y, z;

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(x / 16.0F, y / 16.0F, z / 16.0F);
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        consumer.vertex(x, y, z);
    }
}
