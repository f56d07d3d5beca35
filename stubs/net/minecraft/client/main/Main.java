package net.minecraft.client.main;

import static mekanism.api.Action.EXECUTE;
import static mekanism.api.AutomationType.EXTERNAL;

import java.nio.file.Path;
import java.util.Arrays;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;
import mekanism.client.gui.element.bar.GuiVerticalPowerBar;
import mekanism.client.gui.element.tab.GuiEnergyTab;
import mekanism.common.capabilities.energy.MinerEnergyContainer;
import mekanism.common.tile.machine.TileEntityDigitalMiner;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Stand-in for the game client, the README's example: loads the mod from a game folder, pushes
 * each input (fluid:id:mB, chemical:id:mB or energy:FE) into a Digital Miner and shows its GUI.
 */
public final class Main {

    /**
     * Minecraft's Main starts the game; this one only loads the mod, pushes each argument after
     * the game folder into one miner, and prints the power bar and energy tab as text.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of(args[0]));
        TileEntityDigitalMiner miner = new TileEntityDigitalMiner();
        MinerEnergyContainer energy = miner.getEnergyContainer();
        for (String input : Arrays.copyOfRange(args, 1, args.length)) {
            String[] part = input.split(":");
            long amount = Long.parseLong(part[part.length - 1]);
            ResourceLocation id = ResourceLocation.tryParse(part[1] + ":" + part[part.length - 2]);
            String back = switch (part[0]) {
                case "fluid" -> miner.getFluidTanks(Direction.DOWN).get(0)
                        .insert(new FluidStack(BuiltInRegistries.FLUID.get(id), (int) amount), EXECUTE, EXTERNAL).getAmount() + " mB";
                case "chemical" -> miner.getChemicalTanks(Direction.DOWN).get(0)
                        .insert(new ChemicalStack(MekanismAPI.CHEMICAL_REGISTRY.get(id), amount), EXECUTE, EXTERNAL).getAmount() + " mB";
                default -> energy.insert(amount, EXECUTE, EXTERNAL) + " FE";
            };
            System.out.println(input + ": " + back + " came back, the miner holds " + energy.getEnergy() + " FE");
        }
        GuiVerticalPowerBar bar = new GuiVerticalPowerBar(energy);
        GuiEnergyTab tab = new GuiEnergyTab(energy);
        GuiGraphics graphics = new GuiGraphics();
        bar.updateTooltip(0, 0);
        tab.updateTooltip(0, 0);
        bar.renderWidget(graphics, 0, 0, 0);
        System.out.println("Power bar:\n" + bar.getTooltip().message().getString() + "\ndrawn in " + Arrays.toString(graphics.filledIn)
                + ", then " + Arrays.toString(graphics.color) + "\nEnergy tab:\n" + tab.getTooltip().message().getString());
    }
}
