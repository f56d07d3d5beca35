package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's Holder: a registry entry's key, if it is registered. */
public record Holder<T>(Optional<ResourceKey<T>> unwrapKey) {
}
