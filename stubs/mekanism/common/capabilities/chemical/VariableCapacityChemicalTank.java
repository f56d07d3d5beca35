package mekanism.common.capabilities.chemical;

import java.util.function.BiPredicate;
import java.util.function.LongSupplier;
import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;

/** Stand-in for Mekanism's VariableCapacityChemicalTank, as the fuel tank, which stores nothing, uses it. */
public abstract class VariableCapacityChemicalTank implements IChemicalTank {

    private final Predicate<ChemicalStack> validator;
    private final ChemicalAttributeValidator attributeValidator;

    /**
     * Ignores capacity, both predicates and listener, which Mekanism's tank uses.
     */
    protected VariableCapacityChemicalTank(LongSupplier capacity, BiPredicate<ChemicalStack, AutomationType> canExtract,
                                           BiPredicate<ChemicalStack, AutomationType> canInsert, Predicate<ChemicalStack> validator,
                                           ChemicalAttributeValidator attributeValidator, IContentsListener listener) {
        this.validator = validator;
        this.attributeValidator = attributeValidator;
    }

    public boolean isValid(ChemicalStack stack) {
        return validator.test(stack) && attributeValidator.validate(stack.getChemical());
    }

    @Override
    public ChemicalStack extract(long amount, Action action, AutomationType automationType) {
        // Always empty, with a null chemical, unlike Mekanism's, which extracts stored contents.
        return new ChemicalStack(null, 0);
    }
}
