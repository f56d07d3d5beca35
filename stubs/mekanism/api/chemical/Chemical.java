package mekanism.api.chemical;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Mekanism's Chemical, known by its registry id. */
public record Chemical(ResourceLocation id) {

    public Component getTextComponent() {
        return Component.translatable("chemical." + id.getNamespace() + "." + id.getPath());
    }
}
