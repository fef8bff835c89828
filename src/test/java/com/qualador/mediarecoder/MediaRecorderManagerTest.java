/*
 * Drives MediaRecorderManager's single instance through two recorder pages under Robolectric. Each
 * test asks the manager to open its page from a plain activity, checks which activity the started
 * intent names, then builds that activity from the intent and follows the recording through the
 * listener's callbacks and getCurrentStatus. Set-up seeds one back Camera1 camera with camcorder
 * profiles and grants camera and audio permissions. The listener writes into the shared result
 * array, which the tests poll with TestApp.waitFor, and tear-down restores the manager's settings
 * for the next test.
 */
package com.qualador.mediarecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.camera.core.VideoCapture;
import androidx.camera.view.PreviewView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Preview;
import com.qualador.mediarecoder.camerax.CameraXRecorderActivity;
import com.qualador.mediarecoder.natario.NatarioRecorderActivity;
import com.qualador.opt.TestApp;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

/** A video is recorded through the recorder page that MediaRecorderManager opens (Natario on Camera1, CameraX on camera2). */
@RunWith(RobolectricTestRunner.class)
public class MediaRecorderManagerTest {
    /**
     * One instance for the whole process, so auto-start, the listener and the camera type set by
     * one test carry into the next unless reset() undoes them.
     */
    private final MediaRecorderManager manager = MediaRecorderManager.INSTANCE;
    /**
     * JUnit builds a new test instance for each test method, so every test starts with all three
     * slots null; the waits depend on slots 0 and 1 starting null.
     */
    private final String[] result = new String[3]; // success path, failure, started path

    @Before
    public void backCamera() throws Exception {
        // Runs first, so that the permissions and camera below are added to this test's
        // application.
        TestApp.freshInstall();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is the only Camera1 camera, facing back, so the NATARIO page has one camera
        // to open.
        ShadowCamera.addCameraInfo(0, back);
        // Each of the three qualities gets the same 640x480 H.264/AAC MPEG-4 profile, so whichever
        // of them the recorder asks for on camera 0 is found.
        for (int q : new int[] {CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_480P}) {
            ShadowCamcorderProfile.addProfile(0, q, ShadowCamcorderProfile.createProfile(30, q, MediaRecorder.OutputFormat.MPEG_4,
                    MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96_000, 1, 44_100));
        }
        manager.setAutoStart(false); // an earlier test's recorder page may have left it on
        // Only start, success and fail are recorded; cancel, close and button clicks are ignored.
        manager.setMediaRecorderListener(new MediaRecorderListener() {
            public void onRecorderStart(String path, MediaInfoModel m) { result[2] = path; }
            public void onRecorderCancel(MediaInfoModel m) { }
            public void onRecorderSuccess(String path, MediaInfoModel m) { result[0] = path; }
            public void onRecorderFail(String error, MediaInfoModel m) { result[1] = error; }
            public void onRecorderClose(MediaInfoModel m) { }
            public void onRecorderButtonClick(MediaRecorderButton b, String id) { }
        });
    }

    /**
     * Auto-start goes off and the listener holding this test's array is dropped. The camera type
     * goes back to CAMERAX, which the second test uses because it sets no type.
     */
    @After
    public void reset() {
        manager.setAutoStart(false);
        manager.setMediaRecorderListener(null);
        manager.getVideoConfig().setCameraType(CameraType.CAMERAX);
    }

    @Test
    public void natarioPageRecordsAndReportsTheVideoFile() throws Exception {
        // as the local video service starts it: the camera type, auto-start, then the page from an activity
        manager.getVideoConfig().setCameraType(CameraType.NATARIO);
        manager.setAutoStart(true);
        // startRecorderPage only launches an intent from this bare activity; Robolectric records
        // that intent instead of starting the page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        manager.startRecorderPage(caller);
        Intent page = shadowOf(caller).getNextStartedActivity();
        assertEquals(NatarioRecorderActivity.class.getName(), page.getComponent().getClassName());

        // Only create() runs here, so the preview mode can be changed before start() and resume()
        // open the camera.
        ActivityController<NatarioRecorderActivity> controller = Robolectric.buildActivity(NatarioRecorderActivity.class, page).create();
        CameraView camera = controller.get().findViewById(R.id.cameraView);
        camera.setPreview(Preview.SURFACE); // the host has no OpenGL for the default GL preview
        controller.start().postCreate(null).resume().visible();
        // The fake holder reports a 320x320 surface, as a real window would, so the camera can
        // open on it.
        shadowOf(surfaceIn(camera)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 320);
        TestApp.waitFor(camera::isOpened);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page's auto-start delay
        TestApp.waitFor(() -> manager.getCurrentStatus() == RecorderStatus.RECORDING);
        assertEquals(RecorderStatus.RECORDING, manager.getCurrentStatus());
        assertTrue(camera.isTakingVideo());

        // Stopping makes the page finish the file and report success or failure. The wait ends on
        // either result, and the next line rules failure out.
        manager.stopVideoRecording();
        TestApp.waitFor(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);
        File video = new File(result[0]);
        // The file lands in the save directory the manager derives for the caller activity, and
        // the status returns to IDLE after success.
        assertEquals(manager.getVideoSaveDirectoryPath(caller), video.getParent());
        assertTrue(video.getName().endsWith(".mp4"));
        assertEquals(RecorderStatus.IDLE, manager.getCurrentStatus());
        controller.pause().stop().destroy();
    }

    @Test
    public void theDefaultTypeOpensTheCameraXPageThatRecordsOnTheHostCameraWhenAsked() throws Exception {
        TestApp.hostCamera2();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // No camera type is set in this test, so reset()'s CAMERAX value applies and the CameraX
        // page is started.
        manager.startRecorderPage(caller);
        Intent page = shadowOf(caller).getNextStartedActivity();
        assertEquals(CameraXRecorderActivity.class.getName(), page.getComponent().getClassName());

        // setup() runs the whole lifecycle to resumed at once, because no preview mode has to be
        // changed before the camera opens.
        ActivityController<CameraXRecorderActivity> controller = Robolectric.buildActivity(CameraXRecorderActivity.class, page).setup();
        Activity recorder = controller.get();
        PreviewView preview = recorder.findViewById(R.id.cameraView);
        TestApp.streamPreview(preview); // preview and video are bound to the host camera together
        assertEquals(PreviewView.StreamState.STREAMING, preview.getPreviewStreamState().getValue());
        assertEquals(RecorderStatus.IDLE, manager.getCurrentStatus());

        // A click on iv_action starts a recording. onRecorderStart reports a path in result[2]
        // before the failure arrives in result[1].
        recorder.findViewById(R.id.iv_action).performClick();
        TestApp.waitFor(() -> result[1] != null);
        // The started path lies in the save directory, here derived for the recorder activity.
        assertEquals(manager.getVideoSaveDirectoryPath(recorder), new File(result[2]).getParent());
        // the host's VideoCapture (the stand-in) records nothing: it answers the start with an error
        assertEquals(VideoCapture.MESSAGE_UNAVAILABLE, result[1]);
        assertNull(result[0]);
        // After a failed start the status stays RECORD_ERROR rather than IDLE, and no success path
        // is reported.
        assertEquals(RecorderStatus.RECORD_ERROR, manager.getCurrentStatus());
        // The alert comes up after the failure callback, so the test waits for the application's
        // latest popup window.
        TestApp.waitFor(() -> shadowOf(recorder.getApplication()).getLatestPopupWindow() != null);
        PopupWindow alert = shadowOf(recorder.getApplication()).getLatestPopupWindow();
        assertTrue(alert.getContentView().isAttachedToWindow()); // shown from the UI thread
        assertTrue(TestApp.showsText(alert.getContentView(), "拍摄异常，请重试或更换设备"));
        // Confirming the alert finishes the recorder page.
        alert.getContentView().findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm).performClick();
        assertTrue(recorder.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * Depth-first search for the first SurfaceView at or below view, with children in index order,
     * or null when there is none. The ViewGroup check sits in the loop condition, so a plain view
     * that is not a surface returns null at once.
     */
    private static SurfaceView surfaceIn(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SurfaceView found = surfaceIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
