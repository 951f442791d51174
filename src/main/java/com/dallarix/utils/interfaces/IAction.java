package com.dallarix.utils.interfaces;

/**
 * Functional interface for an action which does something with the given item
 */
public interface IAction<T> {

    /**
     * Performs this action on the given item.
     */
    void execute(T item);

}
