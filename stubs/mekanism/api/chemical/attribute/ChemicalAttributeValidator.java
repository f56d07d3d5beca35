package mekanism.api.chemical.attribute;

import mekanism.api.chemical.Chemical;

/** Stand-in for Mekanism's ChemicalAttributeValidator. */
public interface ChemicalAttributeValidator {

    ChemicalAttributeValidator ALWAYS_ALLOW = chemical -> true;

    boolean validate(Chemical chemical);
}
