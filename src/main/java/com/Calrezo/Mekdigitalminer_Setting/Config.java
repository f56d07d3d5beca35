/*
 * Builds the NeoForge config spec for this mod in a static initializer, so SPEC and every value
 * handle exist as soon as the class loads, before the spec is registered. All five keys sit in one
 * "digital_miner" section. DigitalMinerFuelManager reads the values on each call and caches only
 * the parsed fuel string.
 */
package com.Calrezo.Mekdigitalminer_Setting;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.ConfigValue<String> DIGITAL_MINER_FUEL;
    public static final ModConfigSpec.LongValue FUEL_TO_FE;
    public static final ModConfigSpec.BooleanValue ALLOW_DIRECT_FE;
    public static final ModConfigSpec.IntValue BAR_COLOR;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push opens the "digital_miner" section and the pop below closes it. Keys defined between
        // them are nested under it, so moving a define outside the pair changes its path in the
        // file.
        builder.push("digital_miner");

        ENABLED = builder
                .comment("Enable Digital Miner fuel rework.")
                .define("enabled", true);

        DIGITAL_MINER_FUEL = builder
                .comment("""
                        Fuel accepted by the Digital Miner energy input.
                        Format:
                          energy:forge_energy
                          fluid:<namespace:path>
                          chemical:<namespace:path>
                        Examples:
                          energy:forge_energy
                          fluid:immersiveengineering:biodiesel
                          chemical:mekanism:hydrogen
                        """)
                .define("digitalminer_fuel", "chemical:mekanism:hydrogen");

        // The lower bound of 1 keeps the divisor positive in the tanks' rounding step.
        FUEL_TO_FE = builder
                .comment("""
                        Conversion rate from configured fuel to FE.
                        For energy mode, this value is ignored.
                        For fluid mode: 1 mB = fuel_to_fe FE.
                        For chemical mode: 1 mB = fuel_to_fe FE.
                        """)
                .defineInRange("fuel_to_fe", 256L, 1L, Long.MAX_VALUE);

        ALLOW_DIRECT_FE = builder
                .comment("""
                        If true, direct FE input is allowed even when the configured fuel is fluid or chemical.
                        Recommended false for modpacks.
                        """)
                .define("allow_direct_fe", false);

        // The range 0x000000 to 0xFFFFFF admits only 24-bit RGB, with no alpha byte.
        BAR_COLOR = builder
                .comment("Energy/fuel bar color as RGB integer. Example: 0xE3B341")
                .defineInRange("bar_color", 0x7FE8FF, 0x000000, 0xFFFFFF);

        builder.pop();

        SPEC = builder.build();
    }

    private Config() {
    }
}
