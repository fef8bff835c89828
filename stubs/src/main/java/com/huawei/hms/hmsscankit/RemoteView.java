// Stand-in for Huawei Scan Kit (com.huawei.hms.hmsscankit.RemoteView): an empty FrameLayout with
// no camera and no decoder. It never produces a scan result by itself; a test hands one in with
// deliverResultForTest (or deliverErrorForTest). getLastCreatedForTest gives the newest view.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.lang.ref.WeakReference;

public class RemoteView extends FrameLayout {
    private static volatile WeakReference<RemoteView> lastCreated;

    private final Rect boundingBox;
    private final int[] formats;
    private final boolean continuouslyScan;
    private OnResultCallback resultCallback;
    private OnErrorCallback errorCallback;
    private boolean light;
    private boolean scanPaused;

    RemoteView(Context context, Rect boundingBox, int[] formats, boolean continuouslyScan) {
        super(context);
        this.boundingBox = boundingBox == null ? null : new Rect(boundingBox);
        this.formats = formats == null ? new int[0] : formats.clone();
        this.continuouslyScan = continuouslyScan;
        lastCreated = new WeakReference<>(this);
    }

    /**
     * All lifecycle methods here are empty, so the order or absence of these calls changes nothing
     * in this stub. The library's view needs the host to forward its lifecycle calls to start and
     * release the camera and decoding.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        light = false;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    public void setOnErrorCallback(OnErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    /** Toggles the recorded torch state (there is no torch behind it); returns the new state. */
    public boolean switchLight() {
        light = !light;
        return light;
    }

    public boolean getLightStatus() {
        return light;
    }

    // ---- test hooks -------------------------------------------------------------------------

    public static RemoteView getLastCreatedForTest() {
        WeakReference<RemoteView> ref = lastCreated;
        return ref == null ? null : ref.get();
    }

    /** Passes the given scans to the result callback, if one is set. */
    public void deliverResultForTest(HmsScan... result) {
        OnResultCallback cb = resultCallback;
        if (cb != null) {
            cb.onResult(result);
        }
    }

    public void deliverErrorForTest(int errorCode) {
        OnErrorCallback cb = errorCallback;
        if (cb != null) {
            cb.onError(errorCode);
        }
    }

    public boolean isScanPausedForTest() {
        return scanPaused;
    }

    public boolean isContinuouslyScanForTest() {
        return continuouslyScan;
    }

    public Rect getBoundingBoxForTest() {
        return boundingBox == null ? null : new Rect(boundingBox);
    }

    public int[] getFormatsForTest() {
        return formats.clone();
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int[] formats = new int[0];
        private boolean continuouslyScan;

        public Builder() {
        }

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            this.boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            int[] all = new int[1 + (moreFormats == null ? 0 : moreFormats.length)];
            all[0] = format;
            if (moreFormats != null) {
                System.arraycopy(moreFormats, 0, all, 1, moreFormats.length);
            }
            this.formats = all;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public RemoteView build() {
            if (context == null) {
                throw new IllegalStateException("RemoteView.Builder: setContext was not called");
            }
            return new RemoteView(context, boundingBox, formats, continuouslyScan);
        }
    }
}
