package mekanism.common.capabilities.holder.fluid;

import java.util.List;

import mekanism.api.fluid.IExtendedFluidTank;

import net.minecraft.core.Direction;

/** Stand-in for Mekanism's IFluidTankHolder: the fluid tanks a side of a block offers. */
public interface IFluidTankHolder {

    List<IExtendedFluidTank> getTanks(Direction side);
}
