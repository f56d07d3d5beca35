package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's Fluid, known by its registry id. */
public record Fluid(ResourceLocation id) {
}
