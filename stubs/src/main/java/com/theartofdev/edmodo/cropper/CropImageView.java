// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): shows a bitmap with a movable,
// resizable crop window; getCroppedImage() / getCroppedImageAsync() cut that window out of the bitmap.
// The inner ImageView carries the app resource id "ImageView_image" when the app defines it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a bitmap under a CropOverlayView and keeps the crop window in bitmap pixels, mapping it to
 * and from overlay coordinates through the Host methods. Unlike the library, it takes bitmaps
 * only: there is no Uri loading or saving, no rotation or flipping, no zoom and no aspect-ratio
 * setting.
 */
public class CropImageView extends FrameLayout implements CropOverlayView.Host {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public interface OnSetCropOverlayReleasedListener {
        void onCropOverlayReleased(Rect rect);
    }

    /** Result of a crop: the cropped bitmap (or the error) and the crop window in bitmap pixels. */
    public static class CropResult {
        private final Bitmap mOriginalBitmap;
        private final Bitmap mBitmap;
        private final Exception mError;
        private final Rect mCropRect;

        CropResult(Bitmap originalBitmap, Bitmap bitmap, Exception error, Rect cropRect) {
            mOriginalBitmap = originalBitmap;
            mBitmap = bitmap;
            mError = error;
            mCropRect = cropRect;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        public Bitmap getOriginalBitmap() {
            return mOriginalBitmap;
        }

        /**
         * Always null here, whereas the library returns the Uri the image was loaded from.
         */
        public Uri getOriginalUri() {
            return null;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        /**
         * Always null here, whereas the library returns the Uri the cropped image was saved to.
         */
        public Uri getUri() {
            return null;
        }

        public Exception getError() {
            return mError;
        }

        public Rect getCropRect() {
            return mCropRect;
        }

        /**
         * Always 0 here, whereas the library reports the rotation applied to the image.
         */
        public int getRotation() {
            return 0;
        }
    }

    private static final ExecutorService CROP_EXECUTOR = Executors.newSingleThreadExecutor();

    private final ImageView mImageView;
    private final CropOverlayView mCropOverlayView;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Bitmap mBitmap;
    /** Crop window in bitmap pixels. */
    private final RectF mCropRect = new RectF();
    private OnCropImageCompleteListener mOnCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        int id = context.getResources().getIdentifier("ImageView_image", "id", context.getPackageName());
        mImageView.setId(id != 0 ? id : View.generateViewId());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCropOverlayView = new CropOverlayView(context);
        mCropOverlayView.setHost(this);
        addView(mCropOverlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ------------------------------------------------------------------ image

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            mCropRect.set(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        } else {
            mCropRect.setEmpty();
        }
        mCropOverlayView.invalidate();
    }

    public void clearImage() {
        setImageBitmap(null);
    }

    public ImageView.ScaleType getScaleType() {
        return mImageView.getScaleType();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mImageView.setScaleType(scaleType);
        mCropOverlayView.invalidate();
    }

    // ------------------------------------------------------------------ crop window

    /** Crop window in bitmap pixels (null without an image). */
    public Rect getCropRect() {
        if (mBitmap == null) return null;
        Rect r = new Rect();
        mCropRect.round(r);
        r.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        return r;
    }

    /** Sets the crop window in bitmap pixels (clipped to the image). */
    public void setCropRect(Rect rect) {
        if (mBitmap == null || rect == null) return;
        RectF r = new RectF(rect);
        if (!r.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) return;
        mCropRect.set(r);
        mCropOverlayView.invalidate();
    }

    public Rect getWholeImageRect() {
        return mBitmap == null ? null : new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    }

    public void resetCropRect() {
        setImageBitmap(mBitmap);
    }

    // ------------------------------------------------------------------ cropping

    public Bitmap getCroppedImage() {
        Bitmap bitmap = mBitmap;
        Rect rect = getCropRect();
        if (bitmap == null || rect == null || rect.isEmpty()) return null;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        Bitmap cropped = getCroppedImage();
        if (cropped == null || reqWidth <= 0 || reqHeight <= 0) return cropped;
        float scale = Math.min(1f, Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight()));
        if (scale >= 1f) return cropped;
        return Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (cropped.getWidth() * scale)),
                Math.max(1, (int) (cropped.getHeight() * scale)), true);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    /** Crops on a worker thread and reports to the OnCropImageCompleteListener on the main thread. */
    public void getCroppedImageAsync() {
        final Bitmap bitmap = mBitmap;
        final Rect rect = getCropRect();
        CROP_EXECUTOR.execute(() -> {
            Bitmap out = null;
            Exception error = null;
            try {
                if (bitmap == null || rect == null || rect.isEmpty()) throw new IllegalStateException("No image to crop");
                out = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(bitmap, out, error, rect);
            mMain.post(() -> {
                if (mOnCropImageCompleteListener != null) mOnCropImageCompleteListener.onCropImageComplete(this, result);
            });
        });
    }

    // ------------------------------------------------------------------ overlay host

    @Override
    public RectF imageRectInView() {
        Drawable d = mImageView.getDrawable();
        if (mBitmap == null || d == null || mImageView.getWidth() == 0) return null;
        RectF r;
        if (mImageView.getScaleType() == ImageView.ScaleType.FIT_XY) {
            r = new RectF(mImageView.getPaddingLeft(), mImageView.getPaddingTop(),
                    mImageView.getWidth() - mImageView.getPaddingRight(), mImageView.getHeight() - mImageView.getPaddingBottom());
        } else {
            r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            Matrix m = mImageView.getImageMatrix();
            if (m != null) m.mapRect(r);
            r.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        }
        r.offset(mImageView.getLeft() - mCropOverlayView.getLeft(), mImageView.getTop() - mCropOverlayView.getTop());
        return r;
    }

    @Override
    public RectF cropRectInView() {
        RectF image = imageRectInView();
        if (image == null) return new RectF();
        float sx = image.width() / mBitmap.getWidth(), sy = image.height() / mBitmap.getHeight();
        return new RectF(image.left + mCropRect.left * sx, image.top + mCropRect.top * sy,
                image.left + mCropRect.right * sx, image.top + mCropRect.bottom * sy);
    }

    @Override
    public void onCropWindowChanged(RectF viewRect) {
        RectF image = imageRectInView();
        if (image == null || image.width() <= 0 || image.height() <= 0) return;
        float sx = mBitmap.getWidth() / image.width(), sy = mBitmap.getHeight() / image.height();
        mCropRect.set((viewRect.left - image.left) * sx, (viewRect.top - image.top) * sy,
                (viewRect.right - image.left) * sx, (viewRect.bottom - image.top) * sy);
        mCropRect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCropOverlayView.invalidate();
    }
}
