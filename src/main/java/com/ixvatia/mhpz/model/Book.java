package com.ixvatia.mhpz.model;

/**
 * A book kept on the device, looked up by book_id.
 */
public class Book {
    public long book_id;
    public String name;
    public String author;
}
