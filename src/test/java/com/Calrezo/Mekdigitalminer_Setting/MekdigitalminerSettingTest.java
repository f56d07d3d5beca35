/*
 * Checks the mod's Digital Miner fuel setting from config file to GUI. Each test writes a
 * [digital_miner] TOML file under target/game/config and has ModLoader read it. It then inspects
 * one of three things: what DigitalMinerFuelManager reports, how a new TileEntityDigitalMiner's
 * tanks and energy container react, or what Main prints for the GUI. The loader sits in a static
 * field, so after the first configure every call reloads the same loader, and all tests share one
 * config file. Each test therefore builds its miners only after configure, because a miner sets up
 * its tanks when it is made.
 */
package com.Calrezo.Mekdigitalminer_Setting;

import static mekanism.api.Action.EXECUTE;
import static mekanism.api.Action.SIMULATE;
import static mekanism.api.AutomationType.EXTERNAL;
import static mekanism.api.AutomationType.INTERNAL;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.common.capabilities.energy.BasicEnergyContainer;
import mekanism.common.capabilities.energy.MinerEnergyContainer;
import mekanism.common.tile.machine.TileEntityDigitalMiner;

import net.minecraft.client.main.Main;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

/** The mod's jobs, loaded by the stand-in loader with the mixins applied. */
class MekdigitalminerSettingTest {

    /**
     * Arrays.toString of an untinted RGBA colour: the colour the GUI graphics are expected to hold
     * after the bar is drawn, and whenever no tint applies.
     */
    private static final String WHITE = "[1.0, 1.0, 1.0, 1.0]";
    private static final Path GAME = Path.of("target", "game");
    /**
     * Created by the first configure call and reused, so later calls read the configs again as a
     * reload on the same loader.
     */
    private static ModLoader loader;

    /** Writes the fuel and other [digital_miner] settings to the config file and reads it again. */
    private static void configure(String fuel, String... settings) throws Exception {
        // The fuel is quoted as a TOML string and each extra setting is written raw on its own
        // line. For example, configure("energy:forge_energy", "enabled = 1") writes
        // digitalminer_fuel = "energy:forge_energy" and then enabled = 1.
        write("mekdigitalminer_setting", "digitalminer_fuel = \"" + fuel + "\"\n" + String.join("\n", settings));
        if (loader == null) {
            loader = ModLoader.load(GAME);
        }
        // A bad fuel value is expected to make this throw IllegalArgumentException and leave the
        // earlier fuel in force.
        loader.readConfigs(ModConfigEvent.Reloading::new);
    }

    private static void write(String modId, String settings) throws Exception {
        Files.createDirectories(GAME.resolve("config"));
        // The file is named <modId>-common.toml, is overwritten each time and always starts with
        // the [digital_miner] header.
        Files.writeString(GAME.resolve("config/" + modId + "-common.toml"), "[digital_miner]\n" + settings);
    }

    private static String fuel() {
        FuelSpec fuel = DigitalMinerFuelManager.getFuelSpec();
        // Gives, for example, FLUID minecraft:lava 256: the type, the id, then FE per mB.
        return fuel.type() + " " + fuel.id() + " " + DigitalMinerFuelManager.getFuelToFe();
    }

    @Test
    void configIsReadFromTheGameFolder() throws Exception {
        write("mekdigitalminer_setting", "digitalminer_fuel = \"chemical:mekanism:oxygen\"\nfuel_to_fe = 300");
        // Loaded directly and not kept in loader, so this checks that loading alone reads the
        // file.
        ModLoader.load(GAME);
        assertEquals("CHEMICAL mekanism:oxygen 300", fuel());

        // This file has no fuel_to_fe line, and the ratio is expected to read back as 256.
        configure("fluid:minecraft:lava");
        assertEquals("FLUID minecraft:lava 256", fuel());

        // A second mod registers the same spec and reads its own othermod-common.toml; its energy
        // fuel must not replace this mod's lava.
        ModContainer other = new ModContainer("othermod");
        other.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        write("othermod", "digitalminer_fuel = \"energy:forge_energy\"");
        new ModLoader(loader.configDir(), loader.bus(), other).readConfigs(ModConfigEvent.Reloading::new);
        assertEquals("FLUID minecraft:lava 256", fuel());

        // An unknown type, an unknown energy name, a blank value and an id with spaces and
        // capitals are each rejected, and lava stays in place.
        for (String bad : new String[]{"gas:x", "energy:foo", " ", "fluid:Not An Id"}) {
            assertThrows(IllegalArgumentException.class, () -> configure(bad));
            assertEquals("FLUID minecraft:lava 256", fuel());
        }

        // enabled = 1 is not a boolean, and fuel_to_fe = 0 and bar_color = 16777216 are expected
        // to fall back: the result shows 256, colour 8382719 and enabled true, with forge_energy
        // reading back as neoforge:energy.
        configure("energy:forge_energy", "enabled = 1", "fuel_to_fe = 0", "bar_color = 16777216");
        assertEquals("ENERGY neoforge:energy 256 8382719 true", fuel() + " " + DigitalMinerFuelManager.getBarColor() + " " + DigitalMinerFuelManager.isEnabled());
    }

    @Test
    void fuelBecomesTheFeTheMinerNeeds() throws Exception {
        configure("fluid:minecraft:lava");
        TileEntityDigitalMiner miner = new TileEntityDigitalMiner();
        // Sizes are in Direction order DOWN, UP, NORTH, EAST, SOUTH, WEST, so the north-facing
        // miner offers one fuel tank below it and on its east and west sides only.
        assertEquals("[1, 0, 0, 1, 0, 1]", Arrays.toString(Arrays.stream(Direction.values()).mapToInt(side -> miner.getFluidTanks(side).size()).toArray()));
        IExtendedFluidTank tank = miner.getFluidTanks(Direction.DOWN).get(0);
        MinerEnergyContainer energy = miner.getEnergyContainer();
        // Leaves 300 of the 50,000 FE free, so a little fuel fills it.
        energy.insert(49_700, EXECUTE, INTERNAL);
        // Water is not the fuel, so all 5 mB come back.
        assertEquals(5, tank.insert(fluid("water", 5), EXECUTE, EXTERNAL).getAmount());
        // At 256 FE per mB, covering 300 FE takes 2 mB (512 FE), so 8 of the 10 mB come back;
        // SIMULATE leaves the 300 FE still needed.
        assertEquals(8, tank.insert(fluid("lava", 10), SIMULATE, EXTERNAL).getAmount());
        assertEquals(300, energy.getNeeded());
        assertEquals(8, tank.insert(fluid("lava", 10), EXECUTE, EXTERNAL).getAmount());
        // The container is now full, so all 5 mB are refused.
        assertEquals(5, tank.insert(fluid("lava", 5), EXECUTE, EXTERNAL).getAmount());
        // Both terms must be 0: the container is full, and the tank holds no fluid to extract, so
        // accepted fuel is not stored.
        assertEquals(0, energy.getNeeded() + tank.extract(5, EXECUTE, EXTERNAL).getAmount());

        configure("chemical:mekanism:hydrogen");
        TileEntityDigitalMiner chemicalMiner = new TileEntityDigitalMiner();
        IChemicalTank chemicalTank = chemicalMiner.getChemicalTanks(Direction.WEST).get(0);
        energy = chemicalMiner.getEnergyContainer();
        energy.insert(49_700, EXECUTE, INTERNAL);
        assertEquals(5, chemicalTank.insert(chemical("oxygen", 5), EXECUTE, EXTERNAL).getAmount());
        // No fuel_to_fe is set, so hydrogen also gives 256 FE per mB: 2 mB cover the 300 FE and 8
        // come back.
        assertEquals(8, chemicalTank.insert(chemical("hydrogen", 10), EXECUTE, EXTERNAL).getAmount());
        assertEquals(0, energy.getNeeded());
    }

    @Test
    void directFeIsRefusedFromOutsideTheMinerInFuelModeOnly() throws Exception {
        configure("chemical:mekanism:hydrogen");
        MinerEnergyContainer miner = new TileEntityDigitalMiner().getEnergyContainer();
        // With chemical fuel, an external insert of 100 FE comes back whole.
        assertEquals(100, miner.insert(100, EXECUTE, EXTERNAL));
        // Internal inserts still work, and a plain BasicEnergyContainer still accepts external FE,
        // so only the miner's container refuses it.
        assertEquals(0, miner.insert(100, EXECUTE, INTERNAL) + new BasicEnergyContainer(100).insert(100, EXECUTE, EXTERNAL));
        configure("energy:forge_energy");
        // With FE as the fuel, external FE is accepted again.
        assertEquals(0, new TileEntityDigitalMiner().getEnergyContainer().insert(100, EXECUTE, EXTERNAL));
        // Either setting also lets external FE in; the assertion message names the setting that
        // failed.
        for (String settings : new String[]{"allow_direct_fe = true", "enabled = false"}) {
            configure("chemical:mekanism:hydrogen", settings);
            assertEquals(0, new TileEntityDigitalMiner().getEnergyContainer().insert(100, EXECUTE, EXTERNAL), settings);
        }
        // The last config has enabled = false, so no chemical fuel tank is offered.
        assertEquals(List.of(), new TileEntityDigitalMiner().getChemicalTanks(Direction.DOWN));
    }

    @Test
    void guiShowsTheFuel() throws Exception {
        configure("chemical:mekanism:hydrogen", "bar_color = 16711680");
        // 16711680 is 0xFF0000, so the bar is filled in [1.0, 0.0, 0.0, 1.0] and the colour is
        // reset to white afterwards; both tooltips carry the fuel name and its FE rate.
        assertEquals("0 / 50000 FE\nFuel: Hydrogen\n1 mB = 256 FE\ndrawn in [1.0, 0.0, 0.0, 1.0], then " + WHITE
                + "\nEnergy tab:\nStored: 0 FE\nFuel: Hydrogen\n1 mB = 256 FE\nNeeded: 50000 FE\n", example());
        configure("energy:forge_energy", "bar_color = 16711680");
        // With FE as the fuel there is no rate line, and bar_color is not applied.
        assertEquals("0 / 50000 FE\nFuel: FE\ndrawn in " + WHITE + ", then " + WHITE + "\nEnergy tab:\nStored: 0 FE\nFuel: FE\nNeeded: 50000 FE\n", example());
        configure("chemical:mekanism:hydrogen", "enabled = false");
        // When disabled, the GUI shows no fuel lines at all.
        assertEquals("0 / 50000 FE\ndrawn in " + WHITE + ", then " + WHITE + "\nEnergy tab:\nStored: 0 FE\nNeeded: 50000 FE\n", example());
    }

    private static FluidStack fluid(String path, int amount) {
        // An id missing from the registry gives its first entry, minecraft:empty.
        return new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.fromNamespaceAndPath("minecraft", path)), amount);
    }

    private static ChemicalStack chemical(String path, long amount) {
        return new ChemicalStack(MekanismAPI.CHEMICAL_REGISTRY.get(ResourceLocation.fromNamespaceAndPath("mekanism", path)), amount);
    }

    /** What the README's example prints of the GUI, for a miner fed nothing. */
    private static String example() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Main prints everything to System.out, so its output is captured here.
        System.setOut(new PrintStream(out));
        try {
            // Only the game folder is passed, so nothing is fed to the miner, and Main loads the
            // config just written.
            Main.main(new String[]{GAME.toString()});
        } finally {
            // Restored in finally so that a failing run does not leave System.out redirected for
            // later tests.
            System.setOut(console);
        }
        // Keeps only the text after the "Power bar:" heading and drops the lines printed before
        // it.
        return out.toString().split("Power bar:\n")[1];
    }
}
