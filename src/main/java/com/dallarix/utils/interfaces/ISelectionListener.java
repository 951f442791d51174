package com.dallarix.utils.interfaces;

/**
 * Functional interface for a selection listener. Listens for a selection event and then
 * executes some code with the given selection object
 */
public interface ISelectionListener<T> {

    /**
     * Called with the item that was just selected.
     */
    void onSelection(T selectedItem);

}
