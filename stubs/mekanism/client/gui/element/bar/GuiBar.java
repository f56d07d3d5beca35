package mekanism.client.gui.element.bar;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/** Stand-in for Mekanism's GuiBar: a bar whose handler gives its tooltip and how full it is. */
public abstract class GuiBar extends AbstractWidget {

    protected final IBarInfoHandler handler;

    protected GuiBar(IBarInfoHandler handler) {
        this.handler = handler;
    }

    /**
     * Draws only the overlay; Mekanism's bar also draws its background.
     */
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        renderBarOverlay(guiGraphics, mouseX, mouseY, partialTicks, handler.getLevel());
    }

    protected abstract void renderBarOverlay(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks, double handlerLevel);

    public void updateTooltip(int mouseX, int mouseY) {
        setTooltip(Tooltip.create(handler.getTooltip()));
    }

    public interface IBarInfoHandler {

        Component getTooltip();

        double getLevel();
    }
}
