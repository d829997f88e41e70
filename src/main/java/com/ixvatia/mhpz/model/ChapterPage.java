package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * One page of a work's catalogue, with the work's chapter count.
 */
public class ChapterPage extends PublicPage {
    public int total_chapters;
    public List<BookChapter> list;
}
