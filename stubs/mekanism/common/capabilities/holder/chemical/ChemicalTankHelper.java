package mekanism.common.capabilities.holder.chemical;

import java.util.function.Supplier;

import mekanism.api.RelativeSide;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.capabilities.holder.BasicHolder;

import net.minecraft.core.Direction;

/** Stand-in for Mekanism's ChemicalTankHelper: builds a chemical tank holder side by side. */
public class ChemicalTankHelper extends BasicHolder<IChemicalTank> {

    private ChemicalTankHelper(Supplier<Direction> facingSupplier) {
        super(facingSupplier);
    }

    public static ChemicalTankHelper forSide(Supplier<Direction> facingSupplier) {
        return new ChemicalTankHelper(facingSupplier);
    }

    public void addTank(IChemicalTank tank, RelativeSide... sides) {
        add(tank, sides);
    }

    public IChemicalTankHolder build() {
        return this::get;
    }
}
