/*
 * Shows a server-configured image ad in a FrameLayout and opens its link on tap. webAdShow reuses
 * the layout's list_ad_view_img ImageView or builds one, chooses a default image from adType and
 * dark mode, and passes it to lordImage. lordImage loads ad_image through Glide with rounded
 * corners, then resizes the layout or trims a banner. With adType 0 and a callback, it reports the
 * view to the caller instead. Taps go through ClickWebAd behind one static 700 ms throttle shared
 * by every ad.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.WebViewActivity;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.SystemUtil;
import com.ixvatia.mhpz.utils.webUtils.WebJsEvent;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class WebAdShow {
    public static void ClickWebAd(Activity activity, BaseAd baseAd, int positionFlag) {
        Intent intent = new Intent();
        //ad_url_type 为 2 时用系统浏览器打开，否则跳转到 WebView
        if (baseAd.ad_url_type != 2) {
            // Passes url, title, advert_id and ad_url_type as extras to WebViewActivity.
            intent.setClass(activity, WebViewActivity.class);
            intent.putExtra("url", baseAd.ad_skip_url);
            intent.putExtra("title", baseAd.ad_title);
            intent.putExtra("advert_id", baseAd.advert_id);
            intent.putExtra("ad_url_type", baseAd.ad_url_type);
            activity.startActivity(intent);
        } else {
            WebJsEvent.openOutWeb(activity, baseAd.ad_skip_url);
        }
    }

    /**
     * Time of the last accepted tap in milliseconds, shared by all ads; it starts at 0, so the
     * first tap always passes.
     */
    private static long ClickTime;

    @SuppressLint("CheckResult")
    public static void webAdShow(Activity activity, FrameLayout flCsjVideoLayout, BaseAd ad, int adType, SdkAdLoadResult sdkAdLoadResult) {
        if (activity == null || activity.isFinishing()) return;
        ImageView imgView = flCsjVideoLayout.findViewById(R.id.list_ad_view_img);
        // If that view is absent, all children are cleared and a new ImageView fills the layout; a
        // non-zero ad_width or ad_height in pixels replaces MATCH_PARENT.
        if (imgView == null) {
            flCsjVideoLayout.removeAllViews();
            imgView = new ImageView(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (ad.ad_width != 0) params.width = ad.ad_width;
            if (ad.ad_height != 0) params.height = ad.ad_height;
            flCsjVideoLayout.addView(imgView, params);
        }
        // Stays 0 for adType 0, so no default image is set; types 3 and -1 always use white on
        // white_ad, and others follow dark mode.
        int resId = 0;
        if (adType != 0) {
            if (adType != 3 && adType != -1) {
                if (SystemUtil.isAppDarkMode(activity)) {
                    resId = R.mipmap.icon_def_ad_black_bg;
                    imgView.setImageResource(R.mipmap.icon_def_ad_black_bg);
                } else {
                    resId = R.mipmap.icon_def_ad_white_bg;
                    imgView.setImageResource(R.mipmap.icon_def_ad_white_bg);
                }
            } else {
                flCsjVideoLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_ad));
                resId = R.mipmap.icon_def_ad_white_bg;
                imgView.setImageResource(R.mipmap.icon_def_ad_white_bg);
            }
        }
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setVisibility(View.VISIBLE);
        lordImage(activity, flCsjVideoLayout, ad, adType, sdkAdLoadResult, imgView, resId);

        //设置点击跳转
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ad.ad_skip_url)) {
                    //设置点击间隔时间
                    long now = System.currentTimeMillis();
                    // After a tap at 1000 ms, a tap at 1500 is ignored (500 ≤ 700) and one at 1800
                    // opens the ad (800 > 700).
                    if (now - ClickTime > 700) {
                        ClickTime = now;
                        ClickWebAd(activity, ad, adType);
                    }
                } else {
                    MyToast.ToastError(activity, R.string.web_ad_url_error);
                }
            }
        });
    }

    /**
     * The default image serves as both placeholder and error image; corners are rounded 8dp except
     * for adType 3, which stays square.
     */
    private static void lordImage(Activity activity, FrameLayout flCsjVideoLayout, BaseAd ad, int adType, SdkAdLoadResult sdkAdLoadResult, ImageView finalImgView, int resId) {
        //圆角设置
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .error(resId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransformation(adType == 3 ? 0 : ImageUtil.dp2px(activity, 8.0F), 0));
        // GIF frames are decoded as ARGB_8888.
        Glide.with(activity).load(ad.ad_image).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888).apply(requestOptions)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // For adType 0 with a callback, failure and success both report the view
                        // with the configured size; returning true here keeps Glide from applying
                        // the error drawable.
                        if (adType == 0 && sdkAdLoadResult != null) {
                            sdkAdLoadResult.onRenderSuccess(finalImgView, ad.ad_width, ad.ad_height);
                            return true;
                        }
                        if (adType == 3) {
                            int count = flCsjVideoLayout.getChildCount();
                            // A failed banner keeps only its first child.
                            if (count > 1) flCsjVideoLayout.removeViews(1, count - 1);
                        } else if (adType != -1) {
                            //按 1500:500 的比例调整广告位高度
                            ViewGroup.LayoutParams layoutParams = flCsjVideoLayout.getLayoutParams();
                            // A view 900px wide gives a 300px height; an unmeasured view has width
                            // 0, so the height becomes 0.
                            layoutParams.height = finalImgView.getWidth() * 500 / 1500;
                            flCsjVideoLayout.setLayoutParams(layoutParams);
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false in this method lets Glide place the drawable into the
                        // view.
                        if (adType == 0 && sdkAdLoadResult != null) {
                            sdkAdLoadResult.onRenderSuccess(finalImgView, ad.ad_width, ad.ad_height);
                            return false;
                        }
                        if (adType == 3) {
                            // A loaded banner image is stretched to fill the layout.
                            ViewGroup.LayoutParams lp = finalImgView.getLayoutParams();
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            finalImgView.setLayoutParams(lp);
                        }
                        return false;
                    }
                }).into(finalImgView);
    }
}
