/*
 * Central access to the rework's settings. The fuel string is parsed once into a FuelSpec and
 * cached, while the rate, flags and colour are read from Config on every call. The config load and
 * reload events call reload, and getFuelSpec also parses lazily if it is asked first.
 */
package com.Calrezo.Mekdigitalminer_Setting;

public final class DigitalMinerFuelManager {

    private static FuelSpec cachedFuelSpec;

    private DigitalMinerFuelManager() {
    }

    public static void reload() {
        // Parsing runs before the assignment, so an IllegalArgumentException from a malformed
        // string leaves the previous spec, or null, in place.
        cachedFuelSpec = FuelSpec.parse(Config.DIGITAL_MINER_FUEL.get());
        System.out.println("[Mekdigitalminer Setting] Fuel reloaded: " + cachedFuelSpec.type() + " / " + cachedFuelSpec.id() + ", fuel_to_fe = " + getFuelToFe());
    }

    public static FuelSpec getFuelSpec() {
        if (cachedFuelSpec == null) {
            reload();
        }
        return cachedFuelSpec;
    }

    public static long getFuelToFe() {
        return Config.FUEL_TO_FE.get();
    }

    public static boolean allowDirectFe() {
        return Config.ALLOW_DIRECT_FE.get();
    }

    public static int getBarColor() {
        return Config.BAR_COLOR.get();
    }

    public static boolean isEnabled() {
        return Config.ENABLED.get();
    }

    public static boolean isEnergyMode() {
        return getFuelSpec().isEnergy();
    }

    public static boolean isFluidMode() {
        return getFuelSpec().isFluid();
    }

    public static boolean isChemicalMode() {
        return getFuelSpec().isChemical();
    }
}
