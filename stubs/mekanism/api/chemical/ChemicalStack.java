package mekanism.api.chemical;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

/** Stand-in for Mekanism's ChemicalStack: an amount in mB of one chemical. */
public class ChemicalStack {

    private final Chemical chemical;
    private long amount;

    public ChemicalStack(Chemical chemical, long amount) {
        this.chemical = chemical;
        this.amount = amount;
    }

    public Chemical getChemical() {
        return chemical;
    }

    public Holder<Chemical> getChemicalHolder() {
        return new Holder<>(Optional.of(new ResourceKey<>(chemical.id())));
    }

    public long getAmount() {
        return amount;
    }

    /**
     * Checks only the amount; Mekanism's stack is also empty when its chemical is empty.
     */
    public boolean isEmpty() {
        return amount <= 0;
    }

    public ChemicalStack copy() {
        return new ChemicalStack(chemical, amount);
    }

    public void shrink(long amount) {
        this.amount -= amount;
    }
}
