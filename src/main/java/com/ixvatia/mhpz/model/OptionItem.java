package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * One page of books, comics or audio books.
 */
public class OptionItem extends PublicPage {
    public List<BaseBookComic> list;
}
