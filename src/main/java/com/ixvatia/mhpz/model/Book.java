package com.ixvatia.mhpz.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A book kept on the device, looked up by book_id.
 */
@Entity
public class Book {
    @Id(assignable = true)
    public long book_id;
    public String name;
    public String author;
}
