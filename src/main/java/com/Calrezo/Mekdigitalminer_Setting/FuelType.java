/*
 * Fuel kinds the config may name; fromString matches them case-insensitively and throws
 * IllegalArgumentException for any other word.
 */
package com.Calrezo.Mekdigitalminer_Setting;

public enum FuelType {
    ENERGY,
    FLUID,
    CHEMICAL;

    public static FuelType fromString(String value) {
        return switch (value.toLowerCase()) {
            case "energy" -> ENERGY;
            case "fluid" -> FLUID;
            case "chemical" -> CHEMICAL;
            default -> throw new IllegalArgumentException("Unknown fuel type: " + value);
        };
    }
}
