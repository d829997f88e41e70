package com.ixvatia.mhpz.eventbus;

/**
 * Carries the night-mode flag after it was switched.
 */
public class UseNightModeEvent {
    public boolean useNightMode;

    public UseNightModeEvent(boolean useNightMode) {
        this.useNightMode = useNightMode;
    }
}
