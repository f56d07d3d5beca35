package mekanism.api;

/** Stand-in for Mekanism's IContentsListener: told when a tank or container changes. */
public interface IContentsListener {

    void onContentsChanged();
}
