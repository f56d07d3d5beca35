package mekanism.common.tile.base;

import java.util.List;
import java.util.function.Supplier;

import mekanism.api.IContentsListener;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.fluid.IFluidTankHolder;

import net.minecraft.core.Direction;

/**
 * Stand-in for Mekanism's base tile, placed facing north: asks for its tanks when it is made (null
 * means none) and hands them out by side.
 */
public abstract class TileEntityMekanism {

    /**
     * Always north here; Mekanism's tile takes its facing from the block state.
     */
    public final Supplier<Direction> facingSupplier = () -> Direction.NORTH;
    private final IFluidTankHolder fluidTanks = getInitialFluidTanks(() -> { });
    private final IChemicalTankHolder chemicalTanks = getInitialChemicalTanks(() -> { });

    protected IFluidTankHolder getInitialFluidTanks(IContentsListener listener) {
        return null;
    }

    protected IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        return null;
    }

    public List<IExtendedFluidTank> getFluidTanks(Direction side) {
        return fluidTanks == null ? List.of() : fluidTanks.getTanks(side);
    }

    public List<IChemicalTank> getChemicalTanks(Direction side) {
        return chemicalTanks == null ? List.of() : chemicalTanks.getTanks(side);
    }
}
