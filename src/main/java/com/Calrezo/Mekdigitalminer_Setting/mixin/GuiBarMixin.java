/*
 * Rewrites the tooltip of vertical power bars while the rework is enabled. It appends the
 * configured fuel name and, for fluid or chemical fuel, the FE conversion rate. The injection runs
 * at the head of GuiBar.updateTooltip, builds the text from the handler's own tooltip, sets it on
 * the bar and cancels the original update.
 */
package com.Calrezo.Mekdigitalminer_Setting.mixin;

import com.Calrezo.Mekdigitalminer_Setting.DigitalMinerFuelManager;
import com.Calrezo.Mekdigitalminer_Setting.FuelSpec;

import mekanism.client.gui.element.bar.GuiBar;
import mekanism.client.gui.element.bar.GuiVerticalPowerBar;

import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GuiBar.class, remap = false)
public abstract class GuiBarMixin {

    /**
     * Shadowed from GuiBar so the handler's tooltip can be reused as the first line.
     */
    @Shadow
    @Final
    protected GuiBar.IBarInfoHandler handler;

    @Inject(method = "updateTooltip",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private void mekdigitalminer_setting$updateTooltip(int mouseX, int mouseY, CallbackInfo ci) {

        // The check looks only at the bar's class, so every GuiVerticalPowerBar gets the extra
        // lines.
        if ((Object) this instanceof GuiVerticalPowerBar powerBar) {

            if (!DigitalMinerFuelManager.isEnabled()) {
                return;
            }

            FuelSpec fuel = DigitalMinerFuelManager.getFuelSpec();

            Component original = this.handler.getTooltip();
            Component fuelName = this.getFuelName(fuel);

            // The translation keys receive the fuel name and the rate as arguments; with the
            // default config, the rate shown is 256.
            MutableComponent tooltip = Component.empty()
                    .append(original)
                    .append("\n")
                    .append(Component.translatable("tooltip.mekdigitalminer_setting.fuel", fuelName));

            if (!fuel.isEnergy()) {
                tooltip.append("\n");
                tooltip.append(Component.translatable("tooltip.mekdigitalminer_setting.conversion", DigitalMinerFuelManager.getFuelToFe()));
            }

            powerBar.setTooltip(Tooltip.create(tooltip));
            // Cancelling stops GuiBar's own update from overwriting the tooltip just set.
            ci.cancel();
        }
    }

    /**
     * Chemical names use the key "chemical.<namespace>.<path>", so mekanism:hydrogen gives
     * chemical.mekanism.hydrogen. Fluids take the hover name of a 1 mB stack, and energy mode
     * shows the literal "FE".
     */
    private Component getFuelName(FuelSpec fuel) {
        if (fuel.isFluid()) {
            Fluid fluid = BuiltInRegistries.FLUID.get(fuel.id());
            return new FluidStack(fluid, 1).getHoverName();
        }

        if (fuel.isChemical()) {
            return Component.translatable("chemical." + fuel.id().getNamespace() + "." + fuel.id().getPath());
        }

        return Component.literal("FE");
    }
}
