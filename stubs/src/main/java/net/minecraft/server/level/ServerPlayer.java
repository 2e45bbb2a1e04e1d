// Stand-in for Minecraft's ServerPlayer: a player on the server, which keeps the messages it is sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final List<Component> receivedMessages = new ArrayList<>();

    public ServerPlayer(Level level) {
        super(level);
    }

    @Override
    public void m_213846_(Component message) {
        receivedMessages.add(message);
    }
}
