package net.neoforged.neoforge.fluids;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.material.Fluid;

/** Stand-in for NeoForge's FluidStack: an amount in mB of one fluid. */
public class FluidStack {

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Holder<Fluid> getFluidHolder() {
        return new Holder<>(Optional.of(new ResourceKey<>(fluid.id())));
    }

    public Component getHoverName() {
        return Component.translatable("block." + fluid.id().getNamespace() + "." + fluid.id().getPath());
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Only the amount counts here, whereas NeoForge's FluidStack is also empty when its fluid is
     * the empty fluid.
     */
    public boolean isEmpty() {
        return amount <= 0;
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }

    public void shrink(int amount) {
        this.amount -= amount;
    }
}
