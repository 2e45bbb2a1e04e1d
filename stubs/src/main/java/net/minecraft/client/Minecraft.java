// Stand-in for Minecraft's Minecraft: the client, with its player, screen, window and entity models.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public Screen f_91080_;
    private Window window;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(@Nullable Screen screen) {
        f_91080_ = screen;
    }

    /** The window is made on first use, so only code that asks for it needs a display. */
    public Window m_91268_() {
        if (window == null) window = new Window();
        return window;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }
}
