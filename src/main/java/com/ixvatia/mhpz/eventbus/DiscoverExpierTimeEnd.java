package com.ixvatia.mhpz.eventbus;

/**
 * Posted when a store block's countdown runs out. The type alone is the message.
 */
public class DiscoverExpierTimeEnd {
}
