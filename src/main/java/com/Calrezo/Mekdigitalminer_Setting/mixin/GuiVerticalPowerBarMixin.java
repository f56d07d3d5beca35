/*
 * Tints Mekanism's vertical power bar by hooking the start and end of its overlay rendering. When
 * DigitalMinerFuelManager reports fuel mode, the start hook sets the GuiGraphics colour multiplier
 * from the fuel colour, and the end hook sets it back to white.
 */
package com.Calrezo.Mekdigitalminer_Setting.mixin;

import com.Calrezo.Mekdigitalminer_Setting.DigitalMinerFuelManager;

import mekanism.client.gui.element.bar.GuiVerticalPowerBar;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap is false because the target is a Mekanism class, so its method name is matched as written.
 */
@Mixin(value = GuiVerticalPowerBar.class, remap = false)
public abstract class GuiVerticalPowerBarMixin {

    // Tints the bar with the fuel colour when the miner runs on fuel instead of energy
    @Inject(method = "renderBarOverlay", at = @At("HEAD"), remap = false)
    private void mekdigitalminer_setting$beforeRenderBar(GuiGraphics guiGraphics, int mouseX, int mouseY,
            float partialTicks, double handlerLevel, CallbackInfo ci) {
        if (DigitalMinerFuelManager.isEnabled() && !DigitalMinerFuelManager.isEnergyMode()) {
            int color = DigitalMinerFuelManager.getBarColor();
            // Unpacks 0xRRGGBB into 0..1 channels; 0xFF8000 gives r=1.0, g≈0.502, b=0. Any alpha
            // byte is ignored and alpha is forced to 1.0.
            float r = ((color >> 16) & 0xFF) / 255.0F;
            float g = ((color >> 8) & 0xFF) / 255.0F;
            float b = (color & 0xFF) / 255.0F;
            guiGraphics.setColor(r, g, b, 1.0F);
        }
    }

    // Restores the default colour so the tint does not leak into later rendering
    @Inject(method = "renderBarOverlay", at = @At("RETURN"), remap = false)
    private void mekdigitalminer_setting$afterRenderBar(GuiGraphics guiGraphics, int mouseX, int mouseY,
            float partialTicks, double handlerLevel, CallbackInfo ci) {
        // Runs whether or not a tint was applied, and resets to white rather than to the previous
        // colour.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
