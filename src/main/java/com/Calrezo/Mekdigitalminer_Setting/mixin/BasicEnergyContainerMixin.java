/*
 * Hooks the head of every BasicEnergyContainer insert. For the miner's container only, it refuses
 * external FE while a fluid or chemical fuel is active. Inserts from the fuel-converting tanks use
 * AutomationType.INTERNAL, so they pass through.
 */
package com.Calrezo.Mekdigitalminer_Setting.mixin;

import com.Calrezo.Mekdigitalminer_Setting.DigitalMinerFuelManager;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.common.capabilities.energy.BasicEnergyContainer;
import mekanism.common.capabilities.energy.MinerEnergyContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Rejects external FE input into the Digital Miner's energy container when a fluid or chemical fuel
 * is configured and direct FE input is not allowed.
 */
@Mixin(value = BasicEnergyContainer.class, remap = false)
public abstract class BasicEnergyContainerMixin {

    @Inject(method = "insert", at = @At("HEAD"), cancellable = true, remap = false)
    private void mekdigitalminer_setting$blockExternalEnergyInput(
            long amount,
            Action action,
            AutomationType automationType,
            CallbackInfoReturnable<Long> cir
    ) {
        // The mixin applies to every BasicEnergyContainer, so this check limits the effect to
        // MinerEnergyContainer instances.
        if (!((Object) this instanceof MinerEnergyContainer)) {
            return;
        }

        if (!DigitalMinerFuelManager.isEnabled()) {
            return;
        }

        // Energy mode keeps normal FE input.
        if (DigitalMinerFuelManager.isEnergyMode()) {
            return;
        }

        if (DigitalMinerFuelManager.allowDirectFe()) {
            return;
        }

        // insert returns the amount not accepted, so returning the full amount reports that
        // nothing was taken. Other automation types fall through to the normal insert.
        if (automationType == AutomationType.EXTERNAL) {
            cir.setReturnValue(amount);
        }
    }
}
