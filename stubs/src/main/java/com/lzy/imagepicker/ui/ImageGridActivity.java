// Stand-in for lzy ImagePicker (com.lzy.imagepicker): image chooser screen. With extra "TAKE" = true
// it takes a photo with the camera, otherwise it opens the system image picker. It finishes with
// RESULT_CODE_ITEMS and an ArrayList<ImageItem> (local file copies) in "extra_result_items".
// Must be declared in the app's AndroidManifest.xml (the stand-in has no manifest).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";
    private static final int REQUEST_PICK = 2001;
    private static final int REQUEST_TAKE = 2002;
    private static final String STATE_TAKE_PATH = "take_path";

    private String takePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            takePath = savedInstanceState.getString(STATE_TAKE_PATH);
            return; // the camera / picker started before recreation will deliver the result
        }
        ImagePicker picker = ImagePicker.getInstance();
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            picker.takePicture(this, REQUEST_TAKE);
            File f = picker.getTakeImageFile();
            takePath = f == null ? null : f.getAbsolutePath();
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (picker.isMultiMode() && picker.getSelectLimit() > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_TAKE_PATH, takePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE) {
                File file = ImagePicker.getInstance().getTakeImageFile();
                if (file == null && takePath != null) file = new File(takePath);
                if (file != null && file.length() > 0) {
                    ImagePicker.galleryAddPic(this, file);
                    // No crop step follows, unlike the library, which opens its crop screen after
                    // a photo when crop is on.
                    items.add(toItem(file, "image/jpeg"));
                }
            } else if (requestCode == REQUEST_PICK && data != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                int limit = ImagePicker.getInstance().isMultiMode() ? ImagePicker.getInstance().getSelectLimit() : 1;
                for (Uri uri : uris) {
                    if (limit > 0 && items.size() >= limit) break;
                    ImageItem item = copyToCache(uri);
                    if (item != null) items.add(item);
                }
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private ImageItem copyToCache(Uri uri) {
        String mime = getContentResolver().getType(uri);
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(getCacheDir(), "imagepicker");
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } catch (Exception e) {
            return null;
        }
        return toItem(file, mime);
    }

    private static ImageItem toItem(File file, String mime) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.size = file.length();
        item.mimeType = mime;
        item.addTime = file.lastModified();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, o);
        item.width = o.outWidth;
        item.height = o.outHeight;
        return item;
    }
}
