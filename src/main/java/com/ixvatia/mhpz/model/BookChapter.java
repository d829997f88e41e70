package com.ixvatia.mhpz.model;

/**
 * A chapter kept on the device, looked up by chapter_id.
 */
public class BookChapter {
    public long chapter_id;
    public String chapter_title;
}
