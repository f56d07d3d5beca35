/*
 * Parsed form of the digitalminer_fuel string: a fuel type plus a registry id. parse splits on the
 * first colon only, so "chemical:mekanism:hydrogen" becomes type CHEMICAL with id
 * mekanism:hydrogen. Every failure throws IllegalArgumentException.
 */
package com.Calrezo.Mekdigitalminer_Setting;

import net.minecraft.resources.ResourceLocation;

public record FuelSpec(
        FuelType type,
        ResourceLocation id
) {
    public static FuelSpec parse(String raw) {
        if (raw == null || raw.isBlank()) {
            throw new IllegalArgumentException("Fuel string is empty");
        }

        // A limit of 2 keeps the id's own colon intact; a string with no colon gives one part and
        // is rejected.
        String[] parts = raw.split(":", 2);
        if (parts.length != 2) {
            throw new IllegalArgumentException("Invalid fuel format: " + raw + ". Expected format: type:namespace:path");
        }

        FuelType type = FuelType.fromString(parts[0]);
        String idPart = parts[1];

        if (type == FuelType.ENERGY) {
            if (!idPart.equals("forge_energy")) {
                throw new IllegalArgumentException("Invalid energy fuel id: " + idPart + ". Expected energy:forge_energy");
            }

            // Energy mode accepts only "forge_energy" and maps it to the fixed id neoforge:energy.
            return new FuelSpec(type, ResourceLocation.fromNamespaceAndPath("neoforge", "energy"));
        }

        // tryParse returns null instead of throwing. An id with no namespace, such as "water",
        // gets the minecraft namespace.
        ResourceLocation id = ResourceLocation.tryParse(idPart);
        if (id == null) {
            throw new IllegalArgumentException("Invalid resource location: " + idPart);
        }

        return new FuelSpec(type, id);
    }

    public boolean isEnergy() {
        return type == FuelType.ENERGY;
    }

    public boolean isFluid() {
        return type == FuelType.FLUID;
    }

    public boolean isChemical() {
        return type == FuelType.CHEMICAL;
    }
}
