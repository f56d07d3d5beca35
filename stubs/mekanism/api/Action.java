package mekanism.api;

/** Stand-in for Mekanism's Action: whether an operation is carried out or only simulated. */
public enum Action {
    EXECUTE, SIMULATE;

    public boolean execute() {
        return this == EXECUTE;
    }
}
