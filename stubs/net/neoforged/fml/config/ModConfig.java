package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in for NeoForge's ModConfig, read from config/<mod id>-<type>.toml. */
public record ModConfig(Type type, ModConfigSpec spec, String modId) {

    public String getModId() {
        return modId;
    }

    /**
     * SERVER too; NeoForge reads it per world.
     */
    public String getFileName() {
        return modId + "-" + type.name().toLowerCase() + ".toml";
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
