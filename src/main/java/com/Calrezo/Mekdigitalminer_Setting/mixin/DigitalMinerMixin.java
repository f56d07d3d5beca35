/*
 * Replaces the Digital Miner's initial fluid or chemical tank holder with a single fuel-converting
 * tank when the rework is on and the matching fuel type is configured. Both injections sit in
 * TileEntityMekanism's holder factories and act only when the instance is a
 * TileEntityDigitalMiner; otherwise they return and the original method runs. Each tank gets the
 * miner's energy container through a method-reference supplier, plus a validator that compares the
 * stack's registry id with the current FuelSpec. Fluid and chemical modes exclude each other, so
 * at most one injection replaces its holder.
 */
package com.Calrezo.Mekdigitalminer_Setting.mixin;

import com.Calrezo.Mekdigitalminer_Setting.DigitalMinerFuelManager;
import com.Calrezo.Mekdigitalminer_Setting.FuelConvertingChemicalTank;
import com.Calrezo.Mekdigitalminer_Setting.FuelConvertingFluidTank;

import mekanism.api.IContentsListener;
import mekanism.api.RelativeSide;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.fluid.FluidTankHelper;
import mekanism.common.capabilities.holder.fluid.IFluidTankHolder;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.machine.TileEntityDigitalMiner;

import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TileEntityMekanism.class, remap = false)
public abstract class DigitalMinerMixin {

    /**
     * These fields exist on every TileEntityMekanism instance but are assigned only for Digital
     * Miners in the matching mode; otherwise they stay null.
     */
    private IExtendedFluidTank mekdigitalminer_setting$fuelTank;
    private IChemicalTank mekdigitalminer_setting$chemicalTank;

    @Inject(method = "getInitialFluidTanks",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private void mekdigitalminer_setting$getInitialFluidTanks(IContentsListener listener, CallbackInfoReturnable<IFluidTankHolder> cir) {
        // The mode is read when this factory runs. A later config change alters the accepted id
        // through the validator but does not rebuild the holder.
        if ((Object) this instanceof TileEntityDigitalMiner digitalMiner) {

            // Keep the default tanks unless the rework is enabled with a fluid fuel
            if (!DigitalMinerFuelManager.isEnabled() || !DigitalMinerFuelManager.isFluidMode()) {
                return;
            }

            // Single fuel tank that converts inserted fluid into energy
            FluidTankHelper builder = FluidTankHelper.forSide(digitalMiner.facingSupplier);
            // digitalMiner::getEnergyContainer defers the lookup to each insert; while it yields
            // null, the tank returns the stack unchanged.
            mekdigitalminer_setting$fuelTank = new FuelConvertingFluidTank(
                    digitalMiner::getEnergyContainer,
                    this::mekdigitalminer_setting$isValidFuel,
                    listener
            );
            // The tank is exposed on the left, right and bottom sides, relative to the facing
            // given by facingSupplier.
            builder.addTank(mekdigitalminer_setting$fuelTank, RelativeSide.LEFT, RelativeSide.RIGHT, RelativeSide.BOTTOM);
            // Setting the return value cancels the original method, so the miner's default fluid
            // tanks are not created.
            cir.setReturnValue(builder.build());
        }
    }

    @Inject(method = "getInitialChemicalTanks",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private void mekdigitalminer_setting$getInitialChemicalTanks(IContentsListener listener, CallbackInfoReturnable<IChemicalTankHolder> cir) {
        if ((Object) this instanceof TileEntityDigitalMiner digitalMiner) {

            // Keep the default tanks unless the rework is enabled with a chemical fuel
            if (!DigitalMinerFuelManager.isEnabled() || !DigitalMinerFuelManager.isChemicalMode()) {
                return;
            }

            // Single fuel tank that converts inserted chemical into energy
            ChemicalTankHelper builder = ChemicalTankHelper.forSide(digitalMiner.facingSupplier);
            mekdigitalminer_setting$chemicalTank = new FuelConvertingChemicalTank(
                    digitalMiner::getEnergyContainer,
                    this::mekdigitalminer_setting$isValidChemicalFuel,
                    listener
            );
            builder.addTank(mekdigitalminer_setting$chemicalTank, RelativeSide.LEFT, RelativeSide.RIGHT, RelativeSide.BOTTOM);
            // As in the fluid case, the miner's default chemical tanks are skipped once this
            // holder is returned.
            cir.setReturnValue(builder.build());
        }
    }

    /**
     * Accepts a fluid only if its holder has a registry key equal to the configured id; a holder
     * with no key gives false. The spec is read on every call, so after a reload the accepted
     * fluid follows the new id.
     */
    private boolean mekdigitalminer_setting$isValidFuel(@NotNull FluidStack stack) {
        return stack.getFluidHolder().unwrapKey()
                .map(key -> key.location().equals(DigitalMinerFuelManager.getFuelSpec().id()))
                .orElse(false);
    }

    /**
     * Same key match as the fluid validator, applied to the chemical's holder.
     */
    private boolean mekdigitalminer_setting$isValidChemicalFuel(@NotNull ChemicalStack stack) {
        return stack.getChemicalHolder().unwrapKey()
                .map(key -> key.location().equals(DigitalMinerFuelManager.getFuelSpec().id()))
                .orElse(false);
    }
}
