/*
 * Fluid counterpart of FuelConvertingChemicalTank. It holds no fluid and converts each accepted
 * insert into FE in the miner's energy container at the configured rate, then returns the
 * unconsumed part. The energy container is looked up through the supplier at insert time, and
 * energy goes in as INTERNAL, so the direct-FE block in BasicEnergyContainerMixin does not apply.
 */
package com.Calrezo.Mekdigitalminer_Setting;

import java.util.function.Predicate;
import java.util.function.Supplier;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.common.capabilities.energy.MinerEnergyContainer;
import mekanism.common.capabilities.fluid.VariableCapacityFluidTank;

import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FuelConvertingFluidTank extends VariableCapacityFluidTank {

    private final Supplier<MinerEnergyContainer> energyContainerSupplier;
    private final IContentsListener listener;

    public FuelConvertingFluidTank(Supplier<MinerEnergyContainer> energyContainerSupplier,
                                   Predicate<@NotNull FluidStack> validator,
                                   @Nullable IContentsListener listener) {
        // Reports Integer.MAX_VALUE capacity. The overridden insert never stores anything, so the
        // tank always reads empty.
        super(
                () -> Integer.MAX_VALUE,
                (stack, automationType) -> false,
                (stack, automationType) -> true,
                validator,
                listener
        );
        this.energyContainerSupplier = energyContainerSupplier;
        this.listener = listener;
    }

    @Override
    @NotNull
    public FluidStack insert(@NotNull FluidStack stack, Action action, AutomationType automationType) {
        // Empty stacks, and fluids other than the configured fuel, are handed back whole, which
        // tells the caller nothing was taken.
        if (stack.isEmpty() || !isFluidValid(stack)) {
            return stack;
        }

        MinerEnergyContainer energyContainer = energyContainerSupplier.get();
        if (energyContainer == null) {
            return stack;
        }

        long fuelToFe = DigitalMinerFuelManager.getFuelToFe();
        long neededFe = energyContainer.getNeeded();
        if (fuelToFe <= 0 || neededFe <= 0) {
            return stack;
        }

        // Whole mB needed, rounded up: 300 FE at 256 FE per mB needs 2 mB. The cast to int is
        // bounded because the min includes the stack's int amount.
        int fuelToUse = (int) Math.min(stack.getAmount(), (neededFe + fuelToFe - 1) / fuelToFe);
        if (fuelToUse <= 0) {
            return stack;
        }

        // The product is a long, so it cannot overflow int before the cap to the energy actually
        // needed.
        long desiredFe = Math.min(neededFe, fuelToUse * fuelToFe);

        // Only an execute pushes energy; a simulate computes the same remainder without touching
        // the container.
        if (action.execute()) {
            long remaining = energyContainer.insert(desiredFe, Action.EXECUTE, AutomationType.INTERNAL);
            if (remaining < desiredFe && listener != null) {
                listener.onContentsChanged();
            }
        }

        // The remainder is a copy of the input, shrunk by the mB consumed, even if the container
        // took less FE than offered.
        FluidStack remainder = stack.copy();
        remainder.shrink(fuelToUse);
        return remainder;
    }
}
