/*
 * Holds two values of independent types, fixed by the constructor and only read back afterwards;
 * either may be null, as nothing checks them.
 */
package com.dallarix.utils.tuple;

/**
 * A pair of two values, for methods that return two results at once
 */
public final class Tuple<A, B> {

    private final A first;
    private final B second;

    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Get the first value of the pair
     */
    public A getFirst() {
        return first;
    }

    /**
     * Get the second value of the pair
     */
    public B getSecond() {
        return second;
    }

}
