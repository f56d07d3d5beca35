package mekanism.api;

/** Stand-in for Mekanism's AutomationType. */
public enum AutomationType {
    /**
     * No MANUAL constant, unlike Mekanism's AutomationType.
     */
    EXTERNAL, INTERNAL
}
