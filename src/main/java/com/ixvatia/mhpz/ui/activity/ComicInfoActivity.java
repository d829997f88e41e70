package com.ixvatia.mhpz.ui.activity;

/**
 * A comic's page (extra "comic_id"), from /comic/info; its way out is the comments.
 */
public class ComicInfoActivity extends BookInfoActivity {

    public ComicInfoActivity() {
        productType = 2;
        kind = "comic";
    }
}
