/*
 * Implements the image picker's ImageLoader interface by passing the activity, target view and
 * path from both display methods to GlideLoader.load; neither method uses the requested width or
 * height.
 */
package com.qualador.opt;

import android.app.Activity;
import android.widget.ImageView;

import com.qualador.framelibrary.utils.GlideLoader;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePickerLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideLoader.load(activity, imageView, path);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideLoader.load(activity, imageView, path);
    }

    public void clearMemoryCache() {
    }
}
