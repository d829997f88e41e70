package com.ixvatia.mhpz.model;

import java.util.List;

/**
 * Category reply: the filter rows and one page of results.
 */
public class CategoryItem {
    public List<SearchBox> search_box;
    public OptionItem list;
}
