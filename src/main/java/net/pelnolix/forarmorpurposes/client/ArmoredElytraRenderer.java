/*
 * Draws an elytra model, using the vanilla elytra texture, on players whose chest slot holds an
 * ArmoredElytraItem. On the client mod bus, onAddLayers passes a new ArmoredElytraLayer to
 * m_115326_ of each player skin renderer the event reports. Each layer builds its own ElytraModel
 * once. On every m_6494_ call it checks the entity, moves the poseStack to follow the player
 * model's f_102810_ part, offsets and scales it, poses the model from the entity's motion values
 * and writes it to a VertexConsumer taken from the buffer.
 */
package net.pelnolix.forarmorpurposes.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelnolix.forarmorpurposes.items.ArmoredElytraItem;

/**
 * Subscribes on the mod event bus and only in the client distribution, so a dedicated server never
 * loads this rendering code.
 */
@Mod.EventBusSubscriber(modid = "forarmorpurposes", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ArmoredElytraRenderer {

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        event.getSkins().forEach(skinName -> {
            LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>> renderer = event.getSkin(skinName);
            // getSkin can return null for a reported skin name; such names are skipped instead of
            // getting a layer.
            if (renderer != null) {
                renderer.m_115326_(new ArmoredElytraLayer(renderer));
            }
        });
    }

    public static class ArmoredElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
        /**
         * Shared by every layer instance, so each armored elytra kind is drawn with the same
         * vanilla texture.
         */
        private static final ResourceLocation ELYTRA_TEXTURE = new ResourceLocation("minecraft:textures/entity/elytra.png");
        private final ElytraModel<T> elytraModel;

        public ArmoredElytraLayer(RenderLayerParent<T, M> renderer) {
            super(renderer);
            // The model is built once per layer here from ModelLayers.f_171141_ and reused on
            // every frame.
            this.elytraModel = new ElytraModel<>(
                    Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171141_)
            );
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                            float limbSwing, float limbSwingAmount, float partialTick,
                            float ageInTicks, float netHeadYaw, float headPitch) {
            // These early returns come before m_85836_, so the poseStack is left untouched when
            // nothing is drawn.
            if (!(entity instanceof Player player)) return;
            ItemStack chestItem = player.m_6844_(EquipmentSlot.CHEST);
            if (!(chestItem.m_41720_() instanceof ArmoredElytraItem)) return;

            poseStack.m_85836_();
            // Only a PlayerModel parent moves the pose to its f_102810_ part; with any other
            // parent, the elytra is placed relative to the entity's own pose.
            if (this.m_117386_() instanceof PlayerModel<?> playerModel) {
                playerModel.f_102810_.m_104299_(poseStack);
            }
            // Translating and then scaling doubles model coordinates before the shift, e.g. a
            // model point at y = 0.75 lands at 2 × 0.75 − 1.5 = 0.
            poseStack.m_85837_(0.0D, -1.5D, 0.125D);
            poseStack.m_85841_(2.0F, 2.0F, 2.0F);

            // The model is posed with the same motion values this layer received, before it is
            // drawn.
            this.elytraModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

            VertexConsumer vertexConsumer = ItemRenderer.m_115184_(
                    buffer,
                    RenderType.m_110431_(ELYTRA_TEXTURE),
                    false,
                    chestItem.m_41790_()
            );

            this.elytraModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            // This closes the m_85836_ call above. The two must stay paired so later layers get an
            // unchanged poseStack.
            poseStack.m_85849_();
        }
    }
}
