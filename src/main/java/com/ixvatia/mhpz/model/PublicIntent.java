package com.ixvatia.mhpz.model;

import android.app.Activity;
import android.content.Intent;

/**
 * A target the app can open: the start page (splash ad) or a pushed message. skip_type 5 is an
 * SDK ad keyed by ad_android_key; the others show image and open content when tapped.
 */
public class PublicIntent {
    public int skip_type;
    public String image;
    public String ad_android_key;
    public String content;
    public String title;

    /**
     * Type 1 opens content as a web page, 2, 3 and 4 open the book, comic or audio book whose
     * id is content. Any other type, or an id that is not a number, gives null.
     */
    public static Intent intentTo(Activity activity, int skip_type, String content, String title) {
        Intent intent = new Intent();
        if (skip_type == 1) {
            intent.setClassName(activity, "com.ixvatia.mhpz.ui.activity.WebViewActivity");
            intent.putExtra("url", content);
            intent.putExtra("title", title);
            return intent;
        }
        String[] screens = {"BookInfoActivity", "ComicInfoActivity", "AudioInfoActivity"};
        String[] keys = {"book_id", "comic_id", "audio_id"};
        if (skip_type < 2 || skip_type > 4) return null;
        try {
            intent.putExtra(keys[skip_type - 2], Long.parseLong(content));
        } catch (NumberFormatException e) {
            return null;
        }
        return intent.setClassName(activity, "com.ixvatia.mhpz.ui.activity." + screens[skip_type - 2]);
    }
}
