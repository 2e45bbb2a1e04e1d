// Stand-in for Minecraft's EntityRenderDispatcher: the player renderers by skin name.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;

public class EntityRenderDispatcher {
    private final Map<String, PlayerRenderer> playerRenderers = Map.of("default", new PlayerRenderer(false), "slim", new PlayerRenderer(true));

    public Map<String, PlayerRenderer> getSkinMap() {
        return playerRenderers;
    }
}
