package mekanism.api;

import mekanism.api.chemical.Chemical;

import net.minecraft.core.DefaultedRegistry;

/** Stand-in for Mekanism's API entry point: the chemical registry, with a few chemicals. */
public final class MekanismAPI {

    public static final DefaultedRegistry<Chemical> CHEMICAL_REGISTRY = new DefaultedRegistry<>(Chemical::new, "mekanism", "empty", "hydrogen", "oxygen");

    private MekanismAPI() {
    }
}
