/*
 * Drives the native-record flow from start to finish under Robolectric. The setup signs in and
 * grants camera, audio and storage permissions. It also mounts external storage with registered
 * space and hosts a camera. The test clicks start record and follows each activity started for a
 * result: the record method screen, then the scan screen, then the serial input screen. It feeds a
 * typed number back and checks that the backend received it and that the recorder page was started
 * bound to it. The scan screen has to finish before its result is replayed into the record method
 * screen.
 */
package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.qualador.mediarecoder.MediaRecorderManager;
import com.qualador.mediarecoder.RecorderStatus;
import com.qualador.mediarecoder.camerax.CameraXRecorderActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.opt_evidence.ui.MixScanActivity;
import com.qualador.opt.opt_evidence.ui.RecordMethodActivity;
import com.qualador.opt.opt_evidence.ui.recordmethod.NativeRecordFragment;
import com.raldabex.qrcodescanner.InputSerialNoActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * On the native-record tab a typed express number is matched by the backend and opens the CameraX recorder bound to
 * it, which starts recording on the host camera.
 */
@RunWith(RobolectricTestRunner.class)
public class EvidenceBindTest {

    @Before
    public void signedIn() throws Exception {
        // A fresh install has to come before agreeing and signing in, so every run starts from the
        // same empty app state.
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        TestApp.signIn("rt-pop");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers sizes for the external movies folder: 4,000,000 blocks in all, with 2,000,000
        // free and 2,000,000 available. Any space query made on that folder gets these figures.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), 4_000_000, 2_000_000, 2_000_000);
        // Provides the camera that the recorder page later records on.
        TestApp.hostCamera2();
    }

    @Test
    public void aTypedExpressNoFoundByTheBackendStartsRecordingForIt() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // This is the answer to the post that the scan screen sends with the typed number; the
        // assertion after the scan checks that post's body.
        backend.seed("/sj-api/business-monitor/monitor-data/info", "{\"overMonitorLimit\":false,\"totalCount\":0}");
        // The product lookup answers one product, so the number is matched and the recorder is
        // opened for it.
        backend.seed("/recycler-order-api/package/products/express/no", "[\"P100\"]");

        FragmentActivity method = Robolectric.buildActivity(RecordMethodActivity.class).setup().get();
        // get() throws if no NativeRecordFragment was added, so the test fails here rather than on
        // a null view.
        Fragment nativeTab = method.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NativeRecordFragment).findFirst().get();
        // performClick returns true only when a click listener handled the click.
        assertTrue(nativeTab.requireView().findViewById(com.qualador.opt.opt_evidence.R.id.btn_start_record).performClick());
        ShadowActivity.IntentForResult scanning = nextForResult(method);
        assertEquals(MixScanActivity.class.getName(), scanning.intent.getComponent().getClassName());

        Activity scan = Robolectric.buildActivity(MixScanActivity.class, scanning.intent).setup().get();
        scan.findViewById(com.qualador.opt.opt_evidence.R.id.tv_input_no).performClick();
        ShadowActivity.IntentForResult typing = nextForResult(scan);
        assertEquals(InputSerialNoActivity.class.getName(), typing.intent.getComponent().getClassName());
        // Answers the input screen's request as if the user typed the number, returning it under
        // the BAR_CODE extra.
        shadowOf(scan).receiveResult(typing.intent, Activity.RESULT_OK, new Intent().putExtra("BAR_CODE", "SF1234567890"));
        // The scan screen closes itself once the number is accepted, so waiting for finishing
        // comes before reading its result.
        TestApp.waitFor(scan::isFinishing);
        assertTrue(backend.posted("/sj-api/business-monitor/monitor-data/info").stream()
                .anyMatch(body -> body.contains("\"businessNo\":\"SF1234567890\"")));

        // Drops earlier starts so that nextStarted below returns the recorder and not an older
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Hands the scan screen's own result code and intent back to the record method screen,
        // keyed by the intent that started the scan.
        shadowOf(method).receiveResult(scanning.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Intent recorder = TestApp.nextStarted(method);
        assertEquals(CameraXRecorderActivity.class.getName(), recorder.getComponent().getClassName());
        // The recorder manager already holds the bound number before the recorder page is built.
        assertTrue(MediaRecorderManager.INSTANCE.getVideoInfo().getProductNo().endsWith(" SF1234567890"));

        ActivityController<CameraXRecorderActivity> controller = Robolectric.buildActivity(CameraXRecorderActivity.class, recorder).setup();
        Activity page = controller.get();
        assertTrue(TestApp.showsText(page.getWindow().getDecorView(), " SF1234567890"));
        TestApp.streamPreview(page.findViewById(com.qualador.mediarecoder.R.id.cameraView));
        // 100 ms of main-looper time covers two 50 ms polls of the preview.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page polls the preview every 50 ms, then records
        // the host's VideoCapture (the stand-in) records nothing: the recording fails and the evidence listener says so
        TestApp.waitFor(() -> "录制视频失败".equals(TestApp.toastText()));
        assertEquals("录制视频失败", TestApp.toastText());
        assertEquals(RecorderStatus.RECORD_ERROR, MediaRecorderManager.INSTANCE.getCurrentStatus());
        // Runs the recorder page down through pause, stop and destroy, so its camera and recording
        // are released before the next test.
        controller.pause().stop().destroy();
    }

    /**
     * Waits until an activity start for a result is queued. peek leaves it in place and get
     * removes it, so each call returns the next such start once.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) throws InterruptedException {
        TestApp.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
