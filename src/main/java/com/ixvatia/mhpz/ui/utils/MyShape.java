/*
 * Each method builds a new GradientDrawable with one fill colour and rounded corners, and differs
 * only in how the radius and colour are given. Dp values go through ImageUtil.dp2px, while
 * setMyshape takes pixels and parses a colour string.
 */
package com.ixvatia.mhpz.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Filled rounded rectangles used as view backgrounds.
 */
public class MyShape {

    public static Drawable setMyShape(Context context, int radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ImageUtil.dp2px(context, radiusDp));
        drawable.setColor(color);
        return drawable;
    }

    /**
     * radiusPx in pixels, color as "#AARRGGBB" or "#RRGGBB".
     */
    public static Drawable setMyshape(int radiusPx, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        // Color.parseColor throws IllegalArgumentException for a string it can't parse.
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * Corner radii in dp, clockwise from the top left.
     */
    public static Drawable setMyShapeRadiusWithBg(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        float tl = ImageUtil.dp2px(context, topLeft), tr = ImageUtil.dp2px(context, topRight);
        float br = ImageUtil.dp2px(context, bottomRight), bl = ImageUtil.dp2px(context, bottomLeft);
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable takes an x and a y radius for each corner, so every value appears
        // twice, in the order top left, top right, bottom right, bottom left.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        drawable.setColor(color);
        return drawable;
    }
}
