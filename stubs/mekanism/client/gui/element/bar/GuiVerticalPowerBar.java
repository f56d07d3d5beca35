package mekanism.client.gui.element.bar;

import mekanism.common.capabilities.energy.BasicEnergyContainer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in for Mekanism's GuiVerticalPowerBar. */
public class GuiVerticalPowerBar extends GuiBar {

    public GuiVerticalPowerBar(BasicEnergyContainer container) {
        super(new IBarInfoHandler() {
            @Override
            public Component getTooltip() {
                return Component.literal(container.getEnergy() + " / " + container.getMaxEnergy() + " FE");
            }

            @Override
            public double getLevel() {
                return (double) container.getEnergy() / container.getMaxEnergy();
            }
        });
    }

    @Override
    protected void renderBarOverlay(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks, double handlerLevel) {
        // Fills plain white; Mekanism's power bar draws its energy texture.
        guiGraphics.fill(0, 52 - (int) (handlerLevel * 52), 6, 52, 0xFFFFFFFF);
    }
}
