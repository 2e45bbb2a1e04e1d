// Stand-in for Forge's NetworkHooks: the server opens the provider's menu as the player's menu; in the client dist
// the client then opens its own menu and screen, as when the game's open packet arrives.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        if (FMLEnvironment.dist.isClient()) {
            MenuScreens.create(menu.m_6772_(), Minecraft.m_91087_(), containerCounter, provider.m_5446_());
        }
    }
}
