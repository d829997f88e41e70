package com.ixvatia.mhpz.model;

import com.ixvatia.mhpz.ui.bwad.BaseAd;

import java.util.List;

/**
 * A book, comic, audio book or drama in a list; a row with a non-zero ad_type is an ad slot.
 * Only the id of the item's kind is non-zero.
 */
public class BaseBookComic extends BaseAd {
    public long book_id;
    public long comic_id;
    public long audio_id;
    public long drama_id;
    public String name;
    public String cover;
    public String author;
    public String description;
    public String total_views;
    public String heat_number;
    public List<BaseTag> tag;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
