/*
 * Adds the configured fuel and, for fluid or chemical fuel, the conversion rate to the energy
 * tab's tooltip list. The ModifyVariable hook captures the first List local right after the first
 * List.add call in updateTooltip. It appends to that list in place, so the added lines follow
 * whatever that first add wrote.
 */
package com.Calrezo.Mekdigitalminer_Setting.mixin;

import com.Calrezo.Mekdigitalminer_Setting.DigitalMinerFuelManager;
import com.Calrezo.Mekdigitalminer_Setting.FuelSpec;

import java.util.List;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.Chemical;
import mekanism.client.gui.element.tab.GuiEnergyTab;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = GuiEnergyTab.class, remap = false)
public abstract class GuiEnergyTabMixin {

    @ModifyVariable(method = "updateTooltip",
            at = @At(value = "INVOKE",
                    target = "Ljava/util/List;add(Ljava/lang/Object;)Z",
                    ordinal = 0,
                    shift = At.Shift.AFTER
            ),
            ordinal = 0,
            remap = false
    )
    private List<Component> mekdigitalminer_setting$addFuelTooltip(List<Component> info) {

        // When the rework is disabled, the list is returned unchanged.
        if (!DigitalMinerFuelManager.isEnabled()) {
            return info;
        }

        FuelSpec fuel = DigitalMinerFuelManager.getFuelSpec();

        Component fuelName = this.getFuelName(fuel);

        info.add(Component.translatable("tooltip.mekdigitalminer_setting.fuel", fuelName));

        if (!fuel.isEnergy()) {
            info.add(Component.translatable("tooltip.mekdigitalminer_setting.conversion", DigitalMinerFuelManager.getFuelToFe()));
        }

        return info;
    }

    /**
     * Chemical names here come from the registered chemical's own text component. Fluids use a 1
     * mB stack's hover name, and energy shows "FE".
     */
    private Component getFuelName(FuelSpec fuel) {
        if (fuel.isFluid()) {
            Fluid fluid = BuiltInRegistries.FLUID.get(fuel.id());
            return new FluidStack(fluid, 1).getHoverName();
        }

        if (fuel.isChemical()) {
            Chemical chemical = MekanismAPI.CHEMICAL_REGISTRY.get(fuel.id());
            return chemical.getTextComponent();
        }

        return Component.literal("FE");
    }
}
