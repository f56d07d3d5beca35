package net.minecraft.client.gui.components;

/** Stand-in for Minecraft's AbstractWidget: keeps the tooltip it is given. */
public abstract class AbstractWidget {

    private Tooltip tooltip;

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }
}
