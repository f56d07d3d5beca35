/*
 * Chemical tank that stores nothing. Each insert turns the offered chemical straight into FE in
 * the miner's energy container and reports only the consumed amount as taken. The rate comes from
 * DigitalMinerFuelManager, and the container is fetched through the supplier on every insert. FE
 * goes in as AutomationType.INTERNAL, which BasicEnergyContainerMixin lets through even when
 * external FE is refused.
 */
package com.Calrezo.Mekdigitalminer_Setting;

import java.util.function.Predicate;
import java.util.function.Supplier;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.common.capabilities.chemical.VariableCapacityChemicalTank;
import mekanism.common.capabilities.energy.MinerEnergyContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FuelConvertingChemicalTank extends VariableCapacityChemicalTank {

    // Inserted chemicals are converted straight into FE for this container
    private final Supplier<MinerEnergyContainer> energyContainerSupplier;
    private final IContentsListener listener;

    public FuelConvertingChemicalTank(Supplier<MinerEnergyContainer> energyContainerSupplier,
                                      Predicate<@NotNull ChemicalStack> validator,
                                      @Nullable IContentsListener listener) {
        // Capacity is reported as Long.MAX_VALUE, one access predicate is always false and the
        // other always true; because insert below never calls super, the stored stack stays empty.
        super(
                () -> Long.MAX_VALUE,
                (stack, automationType) -> false,
                (stack, automationType) -> true,
                validator,
                ChemicalAttributeValidator.ALWAYS_ALLOW,
                listener
        );
        this.energyContainerSupplier = energyContainerSupplier;
        this.listener = listener;
    }

    @Override
    @NotNull
    public ChemicalStack insert(@NotNull ChemicalStack stack, Action action, AutomationType automationType) {
        if (stack.isEmpty() || !isValid(stack)) {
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

        // Ceiling division: with fuel_to_fe at 256 and 1000 FE needed, (1000 + 255) / 256 = 4
        // units, so a 10-unit stack gives up 4 and keeps 6.
        long fuelToUse = Math.min(stack.getAmount(), (neededFe + fuelToFe - 1) / fuelToFe);
        if (fuelToUse <= 0) {
            return stack;
        }

        // Caps the FE at the need: 4 units times 256 is 1024, trimmed to 1000, so the excess from
        // the last partial unit is dropped rather than stored.
        long feToInsert = Math.min(neededFe, fuelToUse * fuelToFe);

        // A simulate returns the same remainder as an execute but leaves the container untouched.
        if (action.execute()) {
            long remaining = energyContainer.insert(feToInsert, Action.EXECUTE, AutomationType.INTERNAL);

            // The listener fires only if the container accepted at least some FE.
            if (remaining < feToInsert && listener != null) {
                listener.onContentsChanged();
            }
        }

        // Works on a copy so the caller's stack is not shrunk.
        ChemicalStack remainder = stack.copy();
        remainder.shrink(fuelToUse);
        return remainder;
    }
}
