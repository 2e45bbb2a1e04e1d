// Stand-in for Minecraft's PlayerModel: the player's body part.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102810_;

    /**
     * Ignores slim and keeps the root itself; the game keeps a child part.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        this.f_102810_ = root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        f_102810_.render(poseStack, consumer, packedLight, packedOverlay);
    }
}
