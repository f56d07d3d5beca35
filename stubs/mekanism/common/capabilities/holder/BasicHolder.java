package mekanism.common.capabilities.holder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import mekanism.api.RelativeSide;

import net.minecraft.core.Direction;

/** Stand-in for the base of Mekanism's side-aware holders: contents by relative side. */
public class BasicHolder<T> {

    private final Supplier<Direction> facingSupplier;
    private final Map<RelativeSide, List<T>> bySide = new EnumMap<>(RelativeSide.class);

    protected BasicHolder(Supplier<Direction> facingSupplier) {
        this.facingSupplier = facingSupplier;
    }

    protected void add(T content, RelativeSide... sides) {
        for (RelativeSide side : sides) {
            bySide.computeIfAbsent(side, key -> new ArrayList<>()).add(content);
        }
    }

    protected List<T> get(Direction side) {
        return bySide.getOrDefault(RelativeSide.fromDirections(facingSupplier.get(), side), List.of());
    }
}
