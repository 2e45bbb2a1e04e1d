package net.pelnolix.forarmorpurposes.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.pelnolix.forarmorpurposes.items.PAIItem;
import net.pelnolix.forarmorpurposes.registry.ModMenuTypes;

/**
 * Screen of the PAI menu: the vanilla chest background for three rows over the player inventory. Registered for
 * PAI_MENU at client setup, on the mod bus and only on the client.
 */
@Mod.EventBusSubscriber(modid = "forarmorpurposes", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class PAIScreen extends AbstractContainerScreen<PAIItem.PAIMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft:textures/gui/container/generic_54.png");
    private static final int ROWS = PAIItem.INVENTORY_SIZE / 9;

    public PAIScreen(PAIItem.PAIMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97727_ = 114 + ROWS * 18;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.PAI_MENU.get(), PAIScreen::new));
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The rows' part of the texture first, then its player inventory part below it.
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, ROWS * 18 + 17);
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_ + ROWS * 18 + 17, 0, 126, this.f_97726_, 96);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
}
