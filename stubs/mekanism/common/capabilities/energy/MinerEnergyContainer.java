package mekanism.common.capabilities.energy;

/** Stand-in for Mekanism's MinerEnergyContainer; it keeps the base insert. */
public class MinerEnergyContainer extends BasicEnergyContainer {

    public MinerEnergyContainer(long maxEnergy) {
        super(maxEnergy);
    }
}
