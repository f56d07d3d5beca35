package mekanism.common.capabilities.fluid;

import java.util.function.BiPredicate;
import java.util.function.IntSupplier;
import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.fluid.IExtendedFluidTank;

import net.neoforged.neoforge.fluids.FluidStack;

/** Stand-in for Mekanism's VariableCapacityFluidTank, as the fuel tank, which stores nothing, uses it. */
public abstract class VariableCapacityFluidTank implements IExtendedFluidTank {

    private final Predicate<FluidStack> validator;

    /**
     * Ignores capacity, both predicates and listener, unlike Mekanism's tank.
     */
    protected VariableCapacityFluidTank(IntSupplier capacity, BiPredicate<FluidStack, AutomationType> canExtract,
                                        BiPredicate<FluidStack, AutomationType> canInsert, Predicate<FluidStack> validator,
                                        IContentsListener listener) {
        this.validator = validator;
    }

    public boolean isFluidValid(FluidStack stack) {
        return validator.test(stack);
    }

    @Override
    public FluidStack extract(int amount, Action action, AutomationType automationType) {
        // Always empty, with a null fluid, unlike Mekanism's.
        return new FluidStack(null, 0);
    }
}
