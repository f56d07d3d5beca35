package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.level.material.Fluid;

/** Stand-in for Minecraft's built-in registries: the fluids only. */
public final class BuiltInRegistries {

    public static final DefaultedRegistry<Fluid> FLUID = new DefaultedRegistry<>(Fluid::new, "minecraft", "empty", "water", "lava");

    private BuiltInRegistries() {
    }
}
