/*
 * On each player login, sends that player a fixed welcome text wrapped in a chat Component.
 */
package net.pelnolix.forarmorpurposes.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "forarmorpurposes")
public class ModEvents {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The same literal text goes to every player on every login; it is not translated or built
        // from player data.
        String welcomeMessage = "Hello! This is the creator of For Armor Purposes. If you have doubts about any mechanic in the game, make sure to visit the CurseForge page for this mod. Enjoy :)";
        event.getEntity().m_213846_(Component.m_237113_(welcomeMessage)); // This sends a private message to the player
    }
}
