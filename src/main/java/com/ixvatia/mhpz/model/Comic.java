package com.ixvatia.mhpz.model;

/**
 * A comic in a recommendation list.
 */
public class Comic {
}
