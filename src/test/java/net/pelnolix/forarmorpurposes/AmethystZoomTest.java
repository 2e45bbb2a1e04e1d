/*
 * Checks that holding Z narrows the view only while an amethyst-trimmed helmet is worn. Real key
 * events go to the client's GLFW window through the xdotool command. fovAfterTick then waits until
 * GLFW reports the wanted key state, posts an end-phase client tick and a 70-degree FOV event to
 * the mod's handlers, and reads back the FOV they leave. The window id comes from GLFW's X11
 * access, so the test needs an X display.
 */
package net.pelnolix.forarmorpurposes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWNativeX11;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;

/** Holds Z in the client's real GLFW window with xdotool, so it runs under an X display (xvfb-run). */
class AmethystZoomTest extends HostTest {
    /**
     * A player on a client-side level, which the test installs as the game's current player before
     * equipping it.
     */
    private final LocalPlayer player = new LocalPlayer(new Level(true));
    private final long window = Minecraft.m_91087_().m_91268_().m_85439_();

    private void xdotool(String action) throws Exception {
        String id = Long.toString(GLFWNativeX11.glfwGetX11Window(window));
        // A non-zero exit from xdotool fails the test here, so a missing tool or display is not
        // mistaken for a key that was never read.
        assertEquals(0, new ProcessBuilder("xdotool", action, "--window", id, "z").inheritIO().start().waitFor());
    }

    /** Polls events as the game's loop does until GLFW sees the key as expected, ticks, then computes a 70 FOV. */
    private double fovAfterTick(boolean zHeld) throws Exception {
        // At most 400 polls 5 ms apart, about two seconds, for the key event to reach GLFW. If it
        // never arrives the loop still ends, and the FOV assertion that follows fails.
        for (int i = 0; i < 400 && (GLFW.glfwGetKey(window, GLFW.GLFW_KEY_Z) == GLFW.GLFW_PRESS) != zHeld; i++) {
            GLFW.glfwPollEvents();
            Thread.sleep(5);
        }
        // The tick is posted before the FOV event, so whatever the mod does with the key state on
        // tick is done before the FOV is computed.
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(new Camera(player), 70.0);
        post(event);
        return event.getFOV();
    }

    @Test
    void holdingZWithAnAmethystHelmetZooms() throws Exception {
        Minecraft.m_91087_().f_91074_ = player;
        player.m_8061_(EquipmentSlot.HEAD, trimmed(Items.IRON_HELMET, "amethyst"));
        try {
            xdotool("keydown");
            // 56 is 70 × 0.8; the delta absorbs floating-point error from that product.
            assertEquals(56.0, fovAfterTick(true), 1e-4);
        } finally {
            // Releasing Z in finally keeps the key from staying held when an assertion fails.
            xdotool("keyup");
        }
        assertEquals(70.0, fovAfterTick(false));

        // An untrimmed helmet replaces the amethyst one, so holding Z must now leave the FOV at
        // 70.
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        try {
            xdotool("keydown");
            assertEquals(70.0, fovAfterTick(true));
        } finally {
            xdotool("keyup");
        }
    }
}
