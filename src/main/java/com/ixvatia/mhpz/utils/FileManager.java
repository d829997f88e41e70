package com.ixvatia.mhpz.utils;

import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.model.BaseComicImage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The app's files on external storage: root, downloaded start-page images and comic pages, each
 * named after its URL.
 */
public class FileManager {

    public static String getSDCardRoot() {
        File dir = BWNApplication.applicationContext.getExternalFilesDir(null);
        return (dir != null ? dir : BWNApplication.applicationContext.getFilesDir()).getAbsolutePath();
    }

    /**
     * Where the image of url is (or would be) kept; the file need not exist.
     */
    public static File getLocalPathFile(String url) {
        return new File(getSDCardRoot() + "/image/", fileName(url));
    }

    /**
     * The stored copy of a comic page, or null when the page has no image URL.
     */
    public static File getLocalComicImageFile(BaseComicImage image) {
        if (image == null || image.image == null || image.image.isEmpty()) {
            return null;
        }
        return new File(getSDCardRoot() + "/comic/", fileName(image.image));
    }

    public static byte[] readFile(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static String fileName(String url) {
        return Integer.toHexString(String.valueOf(url).hashCode());
    }
}
