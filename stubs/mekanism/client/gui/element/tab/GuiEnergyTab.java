package mekanism.client.gui.element.tab;

import java.util.ArrayList;
import java.util.List;

import mekanism.common.capabilities.energy.BasicEnergyContainer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

/** Stand-in for Mekanism's GuiEnergyTab: a tab whose tooltip tells the energy of a container. */
public class GuiEnergyTab extends AbstractWidget {

    private final BasicEnergyContainer container;

    public GuiEnergyTab(BasicEnergyContainer container) {
        this.container = container;
    }

    public void updateTooltip(int mouseX, int mouseY) {
        List<Component> info = new ArrayList<>();
        info.add(Component.literal("Stored: " + container.getEnergy() + " FE"));
        info.add(Component.literal("Needed: " + container.getNeeded() + " FE"));
        setTooltip(Tooltip.create(Component.literal(String.join("\n", info.stream().map(Component::getString).toList()))));
    }
}
