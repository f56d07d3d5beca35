package mekanism.api.chemical;

import mekanism.api.Action;
import mekanism.api.AutomationType;

/** Stand-in for Mekanism's IChemicalTank: insert gives back what was not taken. */
public interface IChemicalTank {

    ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType);

    ChemicalStack extract(long amount, Action action, AutomationType automationType);
}
