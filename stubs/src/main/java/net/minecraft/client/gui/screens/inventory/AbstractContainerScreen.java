// Stand-in for Minecraft's AbstractContainerScreen: a screen over a menu; rendering draws its background.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T menu;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected int f_97729_ = 6;
    protected int f_97731_ = f_97727_ - 94;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    public T getMenu() {
        return menu;
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only draws the background; the game's render also draws slots, labels, the hovered-slot
        // highlight and the carried item.
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
    }

    /** Shows the tooltip of the hovered slot; nothing is hovered here. */
    protected void m_280072_(GuiGraphics guiGraphics, int x, int y) {
    }
}
