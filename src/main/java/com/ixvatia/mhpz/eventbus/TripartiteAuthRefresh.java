package com.ixvatia.mhpz.eventbus;

/**
 * Tells the third-party sign-in screen to close. The type alone is the message.
 */
public class TripartiteAuthRefresh {
}
