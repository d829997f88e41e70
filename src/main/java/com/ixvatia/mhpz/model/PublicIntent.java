package com.ixvatia.mhpz.model;

import android.app.Activity;
import android.content.Intent;

import com.ixvatia.mhpz.ui.activity.AudioInfoActivity;
import com.ixvatia.mhpz.ui.activity.BookInfoActivity;
import com.ixvatia.mhpz.ui.activity.ComicInfoActivity;
import com.ixvatia.mhpz.ui.activity.WebViewActivity;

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
        if (skip_type == 1) {
            return new Intent(activity, WebViewActivity.class).putExtra("url", content).putExtra("title", title);
        }
        Class<?>[] screens = {BookInfoActivity.class, ComicInfoActivity.class, AudioInfoActivity.class};
        String[] keys = {"book_id", "comic_id", "audio_id"};
        if (skip_type < 2 || skip_type > 4) return null;
        try {
            return new Intent(activity, screens[skip_type - 2]).putExtra(keys[skip_type - 2], Long.parseLong(content));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
