package com.ixvatia.mhpz.eventbus;

/**
 * Asks the "mine" page to reload; type tells what changed.
 */
public class RefreshMine {
    public int type;

    public RefreshMine(int type) {
        this.type = type;
    }
}
