// Stand-in for CameraX's removed androidx.camera.core.VideoCapture (served camera-core 1.5.3 no
// longer has it). It is a UseCase that asks the camera for no stream (its config is an image
// analysis one), holds no camera and records nothing: startRecording answers
// OnVideoSavedCallback.onError(ERROR_UNKNOWN, ...) on the given executor. A test may instead call
// setSavedUriForTest(uri): startRecording then waits and stopRecording answers onVideoSaved(uri).
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.io.File;
import java.util.concurrent.Executor;

public class VideoCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;
    public static final String MESSAGE_UNAVAILABLE = "video recording unavailable (VideoCapture stand-in)";

    private static volatile Uri savedUriForTest;

    private final int videoFrameRate;
    private final int bitRate;
    private final int audioBitRate;
    private final int audioChannelCount;
    private final Size targetResolution;
    private final Size maxResolution;
    private volatile int targetRotation;

    private Executor pendingExecutor;
    private OnVideoSavedCallback pendingCallback;
    private Uri pendingUri;

    /**
     * The base UseCase gets an image analysis config in this stub, where CameraX's VideoCapture
     * uses a video capture config.
     */
    VideoCapture(Builder b) {
        super(new ImageAnalysis.Builder().getUseCaseConfig());
        this.videoFrameRate = b.videoFrameRate;
        this.bitRate = b.bitRate;
        this.audioBitRate = b.audioBitRate;
        this.audioChannelCount = b.audioChannelCount;
        this.targetResolution = b.targetResolution;
        this.maxResolution = b.maxResolution;
        this.targetRotation = b.targetRotation;
    }

    /**
     * Returns null whatever the arguments. CameraX's VideoCapture builds its default config from
     * the factory and its own defaults.
     */
    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return new ImageAnalysis.Builder();
    }

    /**
     * Nothing is recorded and outputFileOptions is never read, unlike CameraX, which writes the
     * video to that output. Without a test uri the callback gets onError(ERROR_UNKNOWN, ...) on
     * the executor; with one, the call only stores executor, callback and uri.
     */
    public void startRecording(final OutputFileOptions outputFileOptions, final Executor executor,
                               final OnVideoSavedCallback callback) {
        final Uri uri = savedUriForTest;
        if (uri != null) {
            synchronized (this) {
                pendingExecutor = executor;
                pendingCallback = callback;
                pendingUri = uri;
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_UNKNOWN, MESSAGE_UNAVAILABLE, null);
            }
        });
    }

    /**
     * Answers onVideoSaved only for a held startRecording and otherwise does nothing, where
     * CameraX ends the running recording.
     */
    public void stopRecording() {
        final Executor executor;
        final OnVideoSavedCallback callback;
        final Uri uri;
        synchronized (this) {
            executor = pendingExecutor;
            callback = pendingCallback;
            uri = pendingUri;
            pendingExecutor = null;
            pendingCallback = null;
            pendingUri = null;
        }
        if (callback != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onVideoSaved(new OutputFileResults(uri));
                }
            });
        }
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public int getVideoFrameRateForTest() { return videoFrameRate; }
    public int getBitRateForTest() { return bitRate; }
    public int getAudioBitRateForTest() { return audioBitRate; }
    public int getAudioChannelCountForTest() { return audioChannelCount; }
    public Size getTargetResolutionForTest() { return targetResolution; }
    public Size getMaxResolutionForTest() { return maxResolution; }

    /** Test hook: later recordings "succeed" with this uri when stopped; null restores onError. */
    public static void setSavedUriForTest(Uri uri) {
        savedUriForTest = uri;
    }

    public static final class Builder {
        private int videoFrameRate = 30;
        private int bitRate = 8 * 1024 * 1024;
        private int audioBitRate = 64000;
        private int audioChannelCount = 1;
        private Size targetResolution;
        private Size maxResolution;
        private int targetRotation = Surface.ROTATION_0;

        public Builder() {
        }

        public Builder setVideoFrameRate(int frameRate) { this.videoFrameRate = frameRate; return this; }
        public Builder setBitRate(int bitRate) { this.bitRate = bitRate; return this; }
        public Builder setAudioBitRate(int bitRate) { this.audioBitRate = bitRate; return this; }
        public Builder setAudioChannelCount(int count) { this.audioChannelCount = count; return this; }
        public Builder setTargetResolution(Size resolution) { this.targetResolution = resolution; return this; }
        public Builder setMaxResolution(Size resolution) { this.maxResolution = resolution; return this; }
        public Builder setTargetRotation(int rotation) { this.targetRotation = rotation; return this; }

        public VideoCapture build() {
            return new VideoCapture(this);
        }
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }
}
