package com.dallarix.utils.interfaces;

/**
 * Functional interface for a change listener. Monitors changes from a generic variable from an instance
 */
public interface IChangeListener<T> {

    /**
     * Called with the value before and after the change.
     */
    void onChange(T oldValue, T newValue);

}
