/*
 * openCamera and openPhotoAlbum start a picker for a result, and the caller's onActivityResult
 * must pass the same request code on to resultCamera. resultCamera finds the picture, has decode
 * shrink it, shows it and can upload it. The camera path and resultCamera share one cache file, so
 * the camera must be started with request code 1078 for its picture to be found there.
 */
package com.ixvatia.mhpz.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.ixvatia.mhpz.eventbus.RefreshMineListItem;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Takes a picture or picks one from the album for the avatar. The result is scaled down, shown,
 * and (upload) sent to /user/set-avatar as a JPEG data URL; success posts RefreshMineListItem
 * with the picture's local URI.
 */
public class MyOpenCameraAlbum {

    /**
     * Longest side, in pixels, that decode allows; the uploaded JPEG is at most this size.
     */
    private static final int AVATAR_SIZE = 200;

    private static File cameraFile(Activity activity) {
        // One fixed name, so each new camera shot overwrites the previous one.
        return new File(activity.getCacheDir(), "avatar_camera.jpg");
    }

    public static void openCamera(Activity activity, int requestCode) {
        // The camera app writes into the app's cache through a content URI whose authority is the
        // package name plus ".fileprovider".
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile(activity));
        // The grant flags let the camera app write the full-size picture to that URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPhotoAlbum(Activity activity, int requestCode) {
        // The picked picture's URI comes back in the result's data, which resultCamera reads for
        // any code other than 1078.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*"), requestCode);
    }

    /**
     * 1078 is the camera (the picture is in its file); any other code reads the picture's URI
     * from data. Nothing happens unless the picker returned RESULT_OK.
     */
    public static void resultCamera(Activity activity, int requestCode, int resultCode, Intent data, ImageView imageView, boolean upload) {
        // A cancelled picker leaves the shown picture and the server avatar unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera returns no URI, so its picture is read back from the shared cache file
        // instead of data.
        Uri uri = requestCode == 1078 ? Uri.fromFile(cameraFile(activity)) : data == null ? null : data.getData();
        // A missing URI, or a file that can't be opened or decoded, gives null and ends the call
        // quietly.
        Bitmap bitmap = uri == null ? null : decode(activity, uri);
        if (bitmap == null) {
            return;
        }
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (upload) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 85 of the already shrunk bitmap keeps the data URL small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            ReaderParams params = new ReaderParams(activity);
            // NO_WRAP keeps the Base64 on one line, as a data URL needs.
            params.putExtraParams("avatar", "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/set-avatar", params.generateParamsJson(), new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String json) {
                    // The event carries the local picture's URI, not a server address.
                    EventBus.getDefault().post(new RefreshMineListItem(uri.toString()));
                }

                @Override
                public void onErrorResponse(String error) {
                    MyToast.ToastError(activity, error);
                }
            });
        }
    }

    /** The picture scaled so that its longer side is at most AVATAR_SIZE. */
    private static Bitmap decode(Activity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // A 1000x800 picture gives scale 0.2 and becomes 200x160; a 100x50 one gives min(1, 2)
            // = 1 and keeps its size, so pictures are never enlarged. The max(1, …) keeps a very
            // thin picture, such as 4000x5 scaled to 200x0.25, at least one pixel high.
            float scale = Math.min(1f, (float) AVATAR_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        } catch (Exception e) {
            return null;
        }
    }
}
