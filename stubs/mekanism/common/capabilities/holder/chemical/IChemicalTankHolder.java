package mekanism.common.capabilities.holder.chemical;

import java.util.List;

import mekanism.api.chemical.IChemicalTank;

import net.minecraft.core.Direction;

/** Stand-in for Mekanism's IChemicalTankHolder: the chemical tanks a side of a block offers. */
public interface IChemicalTankHolder {

    List<IChemicalTank> getTanks(Direction side);
}
