/*
 * Converts dp to pixels, encodes text as a QR bitmap by copying ZXing's bit matrix pixel by pixel,
 * and snapshots a view into a bitmap.
 */
package com.ixvatia.mhpz.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ImageUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A black-on-white QR code of content, width x height pixels; deleteWhite drops the quiet
     * zone around it. Null when content cannot be encoded.
     */
    public static Bitmap Create2DCode(Context context, boolean deleteWhite, String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The margin is counted in QR modules: 1 leaves a one-module white border, 0 none.
        hints.put(EncodeHintType.MARGIN, deleteWhite ? 0 : 1);
        BitMatrix matrix;
        try {
            // ZXing scales the code to fill the requested size; it throws IllegalArgumentException
            // for empty content or a negative size, which gives null as well.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Pixels are stored row by row: with width 200, point (3, 2) goes to index 2 * 200 + 3 =
        // 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Draws a laid-out view into a bitmap of its size.
     */
    public static Bitmap loadBitmapFromView(View view) {
        // createBitmap rejects a zero size, so a view not laid out yet still yields a 1 x 1 bitmap
        // instead of throwing.
        int width = Math.max(view.getWidth(), 1), height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view draws itself and its children at its own origin, so the bitmap shows it as
        // currently laid out.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
