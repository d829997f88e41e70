package com.ixvatia.mhpz.model;

/**
 * An audio book in a recommendation list.
 */
public class Audio {
}
