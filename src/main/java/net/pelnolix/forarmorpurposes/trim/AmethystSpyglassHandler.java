package net.pelnolix.forarmorpurposes.trim;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "forarmorpurposes", value = Dist.CLIENT)
public class AmethystSpyglassHandler {
    /**
     * Shared static flag. It is written only by onClientTick and read by onFOVModifier.
     */
    private static boolean isSpyglassActive = false; // Tracks spyglass activity
    private static final float SPYGLASS_FOV_MODIFIER = 0.8F; // Zoom factor for spyglass

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onFOVModifier(ViewportEvent.ComputeFov event) {
        final Player player = event.getCamera().m_90592_() instanceof Player p ? p : null;

        if (player == null) return; // Exit if no player exists

        // Apply spyglass zoom effect for Amethyst trim
        if (TrimEventHandler.hasTrimEffect(player, TrimEffect.AMETHYST) && isSpyglassActive) {
            // Scales the computed FOV. For example, 70 × 0.8 = 56.
            event.setFOV(event.getFOV() * SPYGLASS_FOV_MODIFIER);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Spyglass zoom is active while the key is held
        final Minecraft minecraft = Minecraft.m_91087_();
        // With no local player, the flag keeps its last value.
        if (minecraft.f_91074_ == null) return; // Exit if no player exists

        final Player player = minecraft.f_91074_;
        boolean hasAmethystTrim = TrimEventHandler.hasTrimEffect(player, TrimEffect.AMETHYST);
        // Polls the Z key directly from GLFW each call, so key rebinding has no effect.
        boolean isZoomKeyPressed = GLFW.glfwGetKey(minecraft.m_91268_().m_85439_(), GLFW.GLFW_KEY_Z) == GLFW.GLFW_PRESS; // Key "Z" for zoom

        // Enable spyglass logic if Amethyst trim is active and the zoom key is pressed
        if (hasAmethystTrim && isZoomKeyPressed) {
            // The flag clears as soon as either the trim or the key is gone.
            isSpyglassActive = true;
        } else {
            isSpyglassActive = false;
        }
    }
}
