package com.ixvatia.mhpz.eventbus;

/**
 * Posted when another shelf page is selected. The type alone is the message.
 */
public class ShelfDeleteRefresh {
}
