// Stand-in for Minecraft's MenuType: makes a side's menu from its factory.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /**
     * The factory gets a new buffer here, where Forge passes null.
     */
    public T m_39985_(int containerId, Inventory inventory) {
        return factory.create(containerId, inventory, new FriendlyByteBuf());
    }
}
