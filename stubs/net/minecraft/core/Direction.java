package net.minecraft.core;

/** Stand-in for Minecraft's Direction: the six sides of a block. */
public enum Direction {
    DOWN, UP, NORTH, EAST, SOUTH, WEST;

    /**
     * The next horizontal direction clockwise, seen from above; for horizontal directions only.
     */
    public Direction getClockWise() {
        // UP or DOWN gives a side here; Minecraft's throws instead.
        return values()[2 + (ordinal() - 1) % 4];
    }
}
