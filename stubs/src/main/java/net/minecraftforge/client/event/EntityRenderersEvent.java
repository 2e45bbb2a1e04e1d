// Stand-in for Forge's EntityRenderersEvent, with AddLayers: the player renderers by skin name.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, ? extends LivingEntityRenderer<?, ?>> skins;

        public AddLayers(Map<String, ? extends LivingEntityRenderer<?, ?>> skins) {
            this.skins = skins;
        }

        public Set<String> getSkins() {
            return skins.keySet();
        }

        @SuppressWarnings("unchecked")
        public <R extends LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>>> R getSkin(String skinName) {
            return (R) skins.get(skinName);
        }
    }
}
