// Stand-in for lzy ImagePicker (com.lzy.imagepicker): picker settings and camera capture.
// takePicture(activity, requestCode) starts the system camera; the photo goes through a MediaStore
// entry (no FileProvider needed) and is copied to getTakeImageFile() the first time that is read
// after the camera returns. ui.ImageGridActivity picks images with the system picker.
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImagePicker {
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";

    private static volatile ImagePicker sInstance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    /**
     * Only stored here: nothing in these files reads crop or showCamera, while the library's grid
     * screen uses them for its crop step and its camera tile.
     */
    private boolean crop = true;
    private boolean showCamera = true;
    private File takeImageFile;
    private Uri pendingCaptureUri;
    private Context appContext;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (sInstance == null) {
            synchronized (ImagePicker.class) {
                if (sInstance == null) sInstance = new ImagePicker();
            }
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** The file of the last photo taken with takePicture (filled once the camera has returned). */
    public File getTakeImageFile() {
        copyPendingCapture();
        return takeImageFile;
    }

    public void setTakeImageFile(File file) {
        takeImageFile = file;
        pendingCaptureUri = null;
    }

    /** Starts the camera for a full-size photo; read the result from getTakeImageFile(). */
    public void takePicture(Activity activity, int requestCode) {
        appContext = activity.getApplicationContext();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(activity.getFilesDir(), "pictures");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        takeImageFile = new File(dir, name);
        pendingCaptureUri = null;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            pendingCaptureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            pendingCaptureUri = null;
        }
        if (pendingCaptureUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCaptureUri);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyPendingCapture() {
        Uri uri = pendingCaptureUri;
        if (uri == null || appContext == null || takeImageFile == null) return;
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            if (in == null) return;
            try (OutputStream out = new FileOutputStream(takeImageFile)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            if (takeImageFile.length() > 0) pendingCaptureUri = null;
        } catch (Exception ignored) {
            // Camera not finished or cancelled: leave the file as it is.
        }
    }

    /** Asks the media scanner to index the file so it appears in the gallery. */
    public static void galleryAddPic(Context context, File file) {
        if (context == null || file == null) return;
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mediaScanIntent);
    }
}
