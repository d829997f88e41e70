/*
 * Static helpers that load images through Glide into ImageViews or an Observer, each choosing
 * placeholder, error image, size, transforms and caching for one use. Most first return when the
 * activity is null, finishing or destroyed. Several switch their placeholder between a white and a
 * black default via SystemUtil.isAppDarkMode. Comic images are looked up first as a local file
 * from FileManager and loaded as raw bytes with Glide's disk cache off, falling back to the image
 * URL. Plain string URLs end in setGlide, which swallows any Throwable Glide raises.
 */
package com.ixvatia.mhpz.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.model.BaseComicImage;
import com.ixvatia.mhpz.utils.FileManager;
import com.ixvatia.mhpz.utils.SystemUtil;

import java.io.File;
import java.util.Observer;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyGlide {

    /**
     * Called by the sized comic loader only when Glide reports a failed load.
     */
    public interface OnGlideLoadListener{
        void  loadFail();
    }
    public static void GlideCicleHead(Activity mActivity, String glideStr, ImageView imageView) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        // A null or empty URL skips Glide and sets the default head resource directly, without the
        // circle crop.
        if (glideStr != null && !TextUtils.isEmpty(glideStr)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_def_head)
                    .error(R.mipmap.icon_def_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Merges the circle crop with the head placeholders and full disk caching into one set
            // of options, which setGlide then uses.
            RequestOptions requestCicleOptions = RequestOptions.circleCropTransform().apply(requestOptions);
            setGlide(mActivity, glideStr, imageView, requestCicleOptions);
        } else {
            imageView.setImageResource(R.mipmap.icon_def_head);
        }
    }

    /**
     * Loads a comic page at width by height. Nothing loads when FileManager returns no file, or
     * when the local file is absent and path.image is empty, so the view keeps whatever it showed.
     */
    public static void GlideImage(Activity mActivity, int width, int height, BaseComicImage path, ImageView imageView, final OnGlideLoadListener listener) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        // Glide's own disk cache is off in both branches below; only its memory cache can hold the
        // result.
        File cacheImage = FileManager.getLocalComicImageFile(path);
        if (cacheImage != null) {
            if (cacheImage.exists()) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.icon_comic_def)
                        .error(R.mipmap.icon_comic_def)
                        .skipMemoryCache(false)
                        .override(width, height)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        //禁用glide磁盘缓存
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                String imagePath = cacheImage.getAbsolutePath();
                // The whole file is read into memory and handed to Glide as a byte array rather
                // than as a path.
                byte[] imageData = FileManager.readFile(imagePath);
                Glide.with(mActivity).load(imageData).apply(requestOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (listener != null){
                                    listener.loadFail();
                                }
                                // Returning false lets Glide go on to show the error drawable
                                // after the callback runs.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // false leaves Glide to set the drawable on the view as usual.
                                return false;
                            }
                        }).into(imageView);

            } else {
                String glideStr = path.image;
                if (glideStr != null && glideStr.length() != 0) {
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.icon_comic_def)
                            .error(R.mipmap.icon_comic_def)
                            .skipMemoryCache(false)
                            .override(width, height)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            //禁用glide磁盘缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // Same listener as the local branch, so the callback also fires when the
                    // remote load fails.
                    Glide.with(mActivity).load(glideStr).apply(requestOptions).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (listener != null){
                                listener.loadFail();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(imageView);
                }

            }
        }
    }


    public static void GlideImageHeadNoSize(Activity mActivity, String glideStr, ImageView imageView) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        // The placeholder follows dark mode; no error image is set here.
        int placeholder = R.mipmap.icon_def_white_image;
        if (SystemUtil.isAppDarkMode(mActivity)) {
            placeholder = R.mipmap.icon_def_black_image;
        }
        if (TextUtils.isEmpty(glideStr)) {
            // With no URL, the default head resource itself is loaded and circle-cropped, so the
            // view still shows a round avatar.
            Glide.with(mActivity).load(R.mipmap.icon_def_head).placeholder(placeholder).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        } else {
            Glide.with(mActivity).load(glideStr).placeholder(placeholder).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }
    }

    /**
     * Picks the dark-mode placeholder and delegates; activity state is checked only in the
     * overload it calls.
     */
    public static void GlideImageNoSize(Activity mActivity, String glideStr, ImageView imageView) {
        int placeholder = R.mipmap.icon_def_white_image;
        if (SystemUtil.isAppDarkMode(mActivity)) {
            placeholder = R.mipmap.icon_def_black_image;
        }
        GlideImageNoSize(mActivity, glideStr, imageView, placeholder);
    }

    public static void GlideImageNoSize(Activity mActivity, String glideStr, ImageView imageView, int placeholder) {
        // A null or empty URL returns without touching the view, so a reused view keeps its
        // previous image.
        if (glideStr == null || TextUtils.isEmpty(glideStr) || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setGlide(mActivity, glideStr, imageView, requestOptions);
    }

    /**
     * Same local-file-then-URL order as the sized comic loader, but it decodes at the original
     * size and takes no failure callback. Disk caching is switched off after the shared options
     * are applied.
     */
    public static void GlideImage(Activity mActivity, BaseComicImage path, ImageView imageView) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        int placeholder = R.mipmap.icon_def_white_image;
        if (SystemUtil.isAppDarkMode(mActivity)) {
            placeholder = R.mipmap.icon_def_black_image;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)//先用空图片显示
                .error(placeholder)
                .skipMemoryCache(false)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)  // 不指定大小，为图片原始大小
                .format(DecodeFormat.PREFER_ARGB_8888);
        File cacheImage = FileManager.getLocalComicImageFile(path);
        if (cacheImage != null) {
            String glideStr;
            if (cacheImage.exists()) {
                String imagePath = cacheImage.getAbsolutePath();
                byte[] imgFile = FileManager.readFile(imagePath);
                Glide.with(mActivity).load(imgFile).apply(requestOptions)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            } else {
                glideStr = path.image;
                if (glideStr != null && !TextUtils.isEmpty(glideStr)) {
                    // The URL is parsed to a Uri here, while the other helpers pass the string as
                    // is.
                    Glide.with(mActivity).load(Uri.parse(glideStr)).apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                }
            }
        }
    }

    public static void GlideImage(Activity mActivity, String glideStr, ImageView imageView, int width, int height) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        int placeholder = R.mipmap.icon_def_white_image;
        if (SystemUtil.isAppDarkMode(mActivity)) {
            placeholder = R.mipmap.icon_def_black_image;
        }
        // override then centerCrop: the image is scaled and cropped to exactly width by height.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .override(width, height)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setGlide(mActivity, glideStr, imageView, requestOptions);
    }

    public static void GlideImageRoundedCorners(int radius, Activity mActivity, String glideStr, ImageView imageView, int width, int height) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        int placeholder = R.mipmap.icon_def_white_image;
        if (SystemUtil.isAppDarkMode(mActivity)) {
            placeholder = R.mipmap.icon_def_black_image;
        }
        // CenterCrop runs before the rounding, so the corners are cut on the cropped image. The
        // radius is given in dp, converted through ImageUtil.dp2px, and the margin is 0.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .override(width, height)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCornersTransformation(ImageUtil.dp2px(mActivity, radius), 0));
        setGlide(mActivity, glideStr, imageView, requestOptions);
    }

    public static void GlideImageRoundedCornersNoSize(int radius, Activity mActivity, String glideStr, ImageView imageView) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        int placeholder = R.mipmap.icon_def_white_image;
        if (SystemUtil.isAppDarkMode(mActivity)) {
            placeholder = R.mipmap.icon_def_black_image;
        }
        // Like the sized variant but with no override, so the crop fits the view's own bounds.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCornersTransformation(ImageUtil.dp2px(mActivity, radius), 0));
        setGlide(mActivity, glideStr, imageView, requestOptions);
    }

    @SuppressLint("CheckResult")
    public static void GlideImageRoundedGasoMohu(Activity mActivity, String glideStr, ImageView imageView) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        int placeholder = R.mipmap.icon_def_white_image;
        if (SystemUtil.isAppDarkMode(mActivity)) {
            placeholder = R.mipmap.icon_def_black_image;
        }
        // Blurs with radius 7 and sampling 8 and skips the memory cache. No disk strategy is set,
        // so Glide's default applies.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new BlurTransformation(7, 8))
                .skipMemoryCache(true);//禁止glide的内存缓存
        setGlide(mActivity, glideStr, imageView, requestOptions);
    }

    @SuppressLint("CheckResult")
    public static void setBackground(final Activity hostActivity, String glideStr, int blurRadius, final Observer updateObserver) {
        try {
            RequestBuilder<Drawable> requestBuilder = Glide.with(hostActivity).load(glideStr);
            // A radius of 0 or less loads the image unblurred.
            if (blurRadius > 0) {
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(blurRadius));
                requestBuilder.apply(requestOptions);//模糊效果
            }
            requestBuilder.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<?
                        super Drawable> transition) {
                    updateObserver.update(null, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    //设置默认背景，适应亮/夜间模式
                    if (SystemUtil.isAppDarkMode(hostActivity)) {
                        // On failure the observer still receives a drawable: a shape from MyShape
                        // filled black in dark mode, or gray_9 otherwise.
                        updateObserver.update(null, MyShape.setMyShape(hostActivity, 0, ContextCompat.getColor(hostActivity, R.color.black)));
                    } else {
                        updateObserver.update(null, MyShape.setMyShape(hostActivity, 0, ContextCompat.getColor(hostActivity, R.color.gray_9)));
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Shared end point for URL loads. The string goes to Glide unchanged, even when null or empty,
     * and errors thrown while starting the request are ignored.
     */
    public static void setGlide(Activity mActivity, String glideStr, ImageView imageView, RequestOptions requestOptions) {
        try {
            Glide.with(mActivity).load(glideStr).apply(requestOptions).into(imageView);
        } catch (Throwable ignored) {
        }
    }
}
