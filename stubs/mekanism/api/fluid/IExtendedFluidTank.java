package mekanism.api.fluid;

import mekanism.api.Action;
import mekanism.api.AutomationType;

import net.neoforged.neoforge.fluids.FluidStack;

/** Stand-in for Mekanism's IExtendedFluidTank: insert gives back what was not taken. */
public interface IExtendedFluidTank {

    FluidStack insert(FluidStack stack, Action action, AutomationType automationType);

    FluidStack extract(int amount, Action action, AutomationType automationType);
}
