package mekanism.api;

import net.minecraft.core.Direction;

/** Stand-in for Mekanism's RelativeSide: a side of a block relative to the way it faces. */
public enum RelativeSide {
    FRONT, LEFT, BACK, RIGHT, TOP, BOTTOM;

    public static RelativeSide fromDirections(Direction facing, Direction side) {
        if (side == Direction.UP || side == Direction.DOWN) {
            return side == Direction.UP ? TOP : BOTTOM;
        }
        RelativeSide relative = FRONT;
        for (Direction turned = facing; turned != side; turned = turned.getClockWise()) {
            relative = values()[relative.ordinal() + 1];
        }
        return relative;
    }
}
