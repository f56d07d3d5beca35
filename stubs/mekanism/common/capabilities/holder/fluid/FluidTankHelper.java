package mekanism.common.capabilities.holder.fluid;

import java.util.function.Supplier;

import mekanism.api.RelativeSide;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.common.capabilities.holder.BasicHolder;

import net.minecraft.core.Direction;

/** Stand-in for Mekanism's FluidTankHelper: builds a fluid tank holder side by side. */
public class FluidTankHelper extends BasicHolder<IExtendedFluidTank> {

    private FluidTankHelper(Supplier<Direction> facingSupplier) {
        super(facingSupplier);
    }

    public static FluidTankHelper forSide(Supplier<Direction> facingSupplier) {
        return new FluidTankHelper(facingSupplier);
    }

    public void addTank(IExtendedFluidTank tank, RelativeSide... sides) {
        add(tank, sides);
    }

    public IFluidTankHolder build() {
        return this::get;
    }
}
