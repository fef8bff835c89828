/*
 * Holds two tests of the upload screen. The first seeds one uploaded record and starts the local
 * evidence server, waiting for its QR code callback. It connects the evidence kit to that server
 * on loopback, then opens the upload screen on its uploaded tab and checks the posted query and
 * the listed record. After that it disconnects through the popup and taps search. The second
 * inserts a stored video with no duration into the evidence database off the main thread. It
 * checks that uploading it from the to-upload tab posts an end time equal to its begin time. One
 * AtomicReference serves both waits in the first test and is cleared between them.
 */
package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.opt_evidence.ui.UploadActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The upload screen lists the evidence videos already uploaded for this merchant, its spinner stopped; while linked to a shooting phone its bar disconnects. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class UploadListTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theUploadedTabShowsTheSeededUploads() throws Exception {
        BackendStandIn backend = TestBackend.get();
        String criteria = "/sj-api/business-monitor/monitor-data/criteria";
        // One record whose operate times run from 1000 to 61000 ms, a span of 60,000 ms.
        backend.seed(criteria, "[{\"appId\":\"a\",\"businessNo\":\"YT7654321\",\"businessRegionId\":1,\"businessRegionName\":\"r\","
                + "\"createDt\":1,\"createdBy\":1,\"link\":\"\",\"operateBeginDt\":1000,\"operateEndDt\":61000,\"operatorName\":\"o\","
                + "\"operatorNo\":\"1\",\"products\":[],\"resources\":[],\"source\":1,\"subLink\":\"\",\"uniqueKey\":\"k\","
                + "\"updateDt\":1,\"updatedBy\":1,\"effective\":true}]");
        com.qualador.opt.http_server.EvidenceServerManager server = com.qualador.opt.http_server.EvidenceServerManager.Companion.get();
        server.startServer(null);
        java.util.concurrent.atomic.AtomicReference<Object> linked = new java.util.concurrent.atomic.AtomicReference<>();
        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE; the
        // bitmap only signals that the server is ready.
        server.createDomainQrCode(200, null, bitmap -> { linked.set(bitmap); return kotlin.Unit.INSTANCE; });
        TestApp.waitFor(() -> linked.get() != null);
        // Cleared so the next wait sees connect's callback and not the QR bitmap.
        linked.set(null);
        // Points the kit at the just-started server through the loopback address, its port and the
        // cached token. Both the error and the success callback fill the reference, and the test
        // does not tell which one ran.
        com.qualador.opt.opt_evidence.EvidenceKit.Companion.get().connect(
                new com.qualador.opt.http_server.service.model.api.QrCodeResp("http://127.0.0.1:" + server.getPort() + "/",
                        com.qualador.opt.http_server.util.EvidenceServerCache.Companion.get().getToken()),
                new com.qualador.opt.http_server.service.model.api.ConnectResp("M2", "BrandD", "Upload phone"),
                () -> kotlin.Unit.INSTANCE, e -> { linked.set(e); return kotlin.Unit.INSTANCE; }, resp -> { linked.set(resp); return kotlin.Unit.INSTANCE; });
        TestApp.waitFor(() -> linked.get() != null);

        Activity upload = Robolectric.buildActivity(UploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class)).setup().get();
        View root = upload.getWindow().getDecorView();
        // Tapping the "已上传" tab must move the pager to item 1, as the next line checks.
        TestApp.tap(TestApp.showing(root.findViewById(com.qualador.opt.R.id.tl_buyer), "已上传"));
        org.junit.Assert.assertEquals(1, ((ViewPager) upload.findViewById(com.qualador.opt.R.id.vp_upload)).getCurrentItem());
        // Waits for both the criteria post and the record's row, since the list loads
        // asynchronously after the tab switch.
        TestApp.waitFor(() -> !backend.posted(criteria).isEmpty() && TestApp.showsText(root, "YT7654321"));
        // The first criteria request has to carry this exact key.
        assertTrue(backend.posted(criteria).get(0).contains("opt_order_e85af6c2"));
        assertTrue(TestApp.showsText(root, "YT7654321"));
        ViewPager pages = upload.findViewById(com.qualador.opt.R.id.vp_upload);
        // Finds the pager page whose list shows the record; its refresh layout must have stopped
        // spinning once the data arrived.
        View uploaded = TestApp.rowShowing(pages, "YT7654321");
        assertFalse(((SwipeRefreshLayout) uploaded.findViewById(com.qualador.opt.R.id.srl_list)).isRefreshing());

        TestApp.tap(upload.findViewById(com.qualador.opt.R.id.btn_disconnect));
        TestApp.waitFor(() -> org.robolectric.Shadows.shadowOf(upload.getApplication()).getLatestPopupWindow() != null);
        // Confirms the disconnect by tapping "断开" in the latest popup window's content.
        TestApp.tap(TestApp.showing(org.robolectric.Shadows.shadowOf(upload.getApplication()).getLatestPopupWindow().getContentView(), "断开"));
        // The kit reports no client once the disconnect finishes, so the wait ends on that.
        TestApp.waitFor(() -> com.qualador.opt.opt_evidence.EvidenceKit.Companion.get().isClient() == null);
        org.junit.Assert.assertNull(com.qualador.opt.opt_evidence.EvidenceKit.Companion.get().isClient());
        // Stops the server started earlier in this test.
        server.stopServer();

        // the title bar holds 搜索, which opens the upload search
        TestApp.tap(TestApp.showing(upload.findViewById(com.qualador.opt.R.id.public_common_toolbar), "搜索"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the click is posted after the touch
        org.junit.Assert.assertEquals(com.qualador.opt.opt_evidence.ui.UploadSearchActivity.class.getName(),
                TestApp.nextStarted(upload).getComponent().getClassName());
    }

    @Test
    public void aStoredVideoWithNoDurationIsBoundFromTheToUploadTab() throws Exception {
        BackendStandIn backend = TestBackend.get();
        String save = "/sj-api/business-monitor/monitor-data/save";
        // The save endpoint answers a null body; only the request it receives is checked.
        backend.seed(save, "null");
        // a video already on the file store (its url kept) whose duration was never read: only its bind remains
        com.qualador.opt.http_server.db.model.VideoInfo clip = new com.qualador.opt.http_server.db.model.VideoInfo(java.util.UUID.randomUUID().toString(), null, 0,
                "https://oss.example/clip.mp4", null, 1, "P-63", null, "1000", "", com.qualador.opt.http_server.util.EvidenceServerCache.Companion.get().getMerchantId(), "o", null, null);
        // The insert runs on another thread, and get() blocks until it finishes, rethrowing any
        // failure wrapped in an ExecutionException.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> com.qualador.opt.http_server.db.EvidenceDBManager.Companion.get().getRepo().insertVideoInfo(clip)).get();

        Activity upload = Robolectric.buildActivity(UploadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class)).setup().get();
        ViewPager pages = upload.findViewById(com.qualador.opt.R.id.vp_upload);
        // The row appears on the pager's starting page, with no tab tap needed.
        TestApp.waitFor(() -> TestApp.rowShowing(pages, "P-63") != null);
        // Taps the view in that row with the upload id and the text "上传".
        TestApp.tap(TestApp.viewShowing(TestApp.rowShowing(pages, "P-63"), com.qualador.opt.R.id.tv_upload, "上传"));
        // Waits for the save post before reading its body.
        TestApp.waitFor(() -> !backend.posted(save).isEmpty());
        // the missing duration is sent as 0, so the video ends when it began
        assertTrue(backend.posted(save).toString(), !backend.posted(save).isEmpty() && backend.posted(save).get(0).contains("\"endDt\":1000,"));
    }
}
