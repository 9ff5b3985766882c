/*
 * Defines a final class that holds no state and has only an empty constructor.
 */
package com.briratro.work.data.model;

public final class EmptyHolder {

    public EmptyHolder() {
    }
}
