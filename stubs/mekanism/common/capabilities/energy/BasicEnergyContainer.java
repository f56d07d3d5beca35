package mekanism.common.capabilities.energy;

import mekanism.api.Action;
import mekanism.api.AutomationType;

/** Stand-in for Mekanism's BasicEnergyContainer: holds FE up to its capacity. */
public class BasicEnergyContainer {

    private final long maxEnergy;
    private long energy;

    public BasicEnergyContainer(long maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    /**
     * Returns the FE that could not be taken; only EXECUTE stores it.
     */
    public long insert(long amount, Action action, AutomationType automationType) {
        long toAdd = Math.max(0, Math.min(amount, getNeeded()));
        if (action.execute()) {
            // Ignores automationType, which Mekanism's container checks.
            energy += toAdd;
        }
        return amount - toAdd;
    }

    public long getEnergy() {
        return energy;
    }

    public long getMaxEnergy() {
        return maxEnergy;
    }

    public long getNeeded() {
        return maxEnergy - energy;
    }
}
