package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's DefaultedRegistry: an unknown id gives the first entry. */
public class DefaultedRegistry<T> {

    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final T defaultValue;

    public DefaultedRegistry(Function<ResourceLocation, T> factory, String namespace, String... paths) {
        for (String path : paths) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path);
            byId.put(id, factory.apply(id));
        }
        defaultValue = byId.get(ResourceLocation.fromNamespaceAndPath(namespace, paths[0]));
    }

    public T get(ResourceLocation id) {
        return byId.getOrDefault(id, defaultValue);
    }
}
