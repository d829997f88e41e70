package com.ixvatia.mhpz.model;

/**
 * Paging part of a list reply: the page sent and the number of pages.
 */
public class PublicPage {
    public int current_page;
    public int total_page;
}
