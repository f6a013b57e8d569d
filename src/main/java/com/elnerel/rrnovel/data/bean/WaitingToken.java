/*
 * An immutable flag passed to the observing screen; each show or hide sends a new instance.
 */
package com.elnerel.rrnovel.data.bean;

/**
 * Shows (waiting = true) or hides the loading dialog of the screen that observes it.
 */
public final class WaitingToken {
    private final boolean waiting;

    public WaitingToken(boolean waiting) { this.waiting = waiting; }

    public final boolean getWaiting() { return this.waiting; }
}
