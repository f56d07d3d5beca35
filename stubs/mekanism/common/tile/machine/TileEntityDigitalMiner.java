package mekanism.common.tile.machine;

import mekanism.common.capabilities.energy.MinerEnergyContainer;
import mekanism.common.tile.base.TileEntityMekanism;

/** Stand-in for Mekanism's Digital Miner tile. */
public class TileEntityDigitalMiner extends TileEntityMekanism {

    private final MinerEnergyContainer energyContainer = new MinerEnergyContainer(50_000);

    public MinerEnergyContainer getEnergyContainer() {
        return energyContainer;
    }
}
