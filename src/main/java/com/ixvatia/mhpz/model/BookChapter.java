package com.ixvatia.mhpz.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A chapter kept on the device, looked up by chapter_id.
 */
@Entity
public class BookChapter {
    @Id(assignable = true)
    public long chapter_id;
    public String chapter_title;
}
