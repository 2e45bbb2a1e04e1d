// Stand-in for Minecraft's PlayerRenderer: the renderer of one player skin.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, PlayerModel<Player>> {
    public PlayerRenderer(boolean slim) {
        super(new PlayerModel<>(new ModelPart(), slim));
    }
}
