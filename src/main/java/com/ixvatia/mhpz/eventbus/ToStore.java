package com.ixvatia.mhpz.eventbus;

/**
 * Moves the store pager: either to the tab of a product type (0-based PRODUCT), or one page
 * forward (IsOneScroll true) or back.
 */
public class ToStore {
    public int PRODUCT;
    public boolean oneScroll;
    public boolean IsOneScroll;
}
