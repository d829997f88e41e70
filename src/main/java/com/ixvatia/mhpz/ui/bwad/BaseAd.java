package com.ixvatia.mhpz.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.List;

/**
 * An ad config from the server. ad_type 1 is the server's own image ad (ad_image, opening
 * ad_skip_url), 2 an SDK ad keyed by ad_android_key; list rows with ad_type 0 are no ad.
 */
public class BaseAd {
    public int ad_type;
    public String advert_id;
    public String ad_android_key;
    public String ad_title;
    public String ad_image;
    public String ad_skip_url;
    /**
     * 2 opens ad_skip_url in the system browser, anything else in the app's web view.
     */
    public int ad_url_type;
    public int ad_width;
    public int ad_height;

    /**
     * Fills a list's ad slot with the ad bean describes. The list and the row position are not
     * read. An SDK ad that fails leaves the default ad image in the slot.
     */
    public static void lordSdkAd(Activity activity, List<?> viewList, FrameLayout adLayout, BaseAd bean, int position) {
        if (activity == null || adLayout == null || bean == null) return;
        if (bean.ad_type == 1) {
            WebAdShow.webAdShow(activity, adLayout, bean, 1, null);
        } else if (bean.ad_type == 2 && !TextUtils.isEmpty(bean.ad_android_key)) {
            new TTAdShow(activity, bean, bean.ad_android_key, 1, adLayout, null).loadAd();
        }
    }
}
