package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.mediarecoder.MediaInfoModel;
import com.qualador.mediarecoder.MediaRecorderManager;
import com.qualador.mediarecoder.RecorderStatus;
import com.qualador.opt.TestApp;
import com.qualador.opt.http_server.EvidenceServerManager;
import com.qualador.opt.http_server.EvidenceServerStatus;
import com.qualador.opt.http_server.db.EvidenceDBManager;
import com.qualador.opt.http_server.db.model.VideoInfo;
import com.qualador.opt.http_server.service.impl.FileManager;
import com.qualador.opt.http_server.service.model.api.ConnectResp;
import com.qualador.opt.http_server.service.model.api.QrCodeResp;
import com.qualador.opt.http_server.service.model.api.VideoStatus;
import com.qualador.opt.http_server.util.EvidenceServerCache;
import com.qualador.opt.http_server.util.VersionUtil;
import com.qualador.opt.opt_evidence.ui.ClientRecordingActivity;
import com.qualador.opt.opt_evidence.ui.RecordMethodActivity;
import com.qualador.opt.opt_evidence.ui.ShowQrCodeActivity;
import com.qualador.opt.opt_evidence.ui.UploadResultActivity;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shooting phone runs the local evidence server; the controlling phone connects to it
 * with the token of the shown QR code (here over loopback). On a phone-sized screen a finger picks
 * collaborative recording and the shooting side, which shows the QR code; once linked, 断开连接 shows.
 * The controller's recording screen follows the shooting side's clip from recording to preview; its 上传视频 opens the
 * upload result page, and its 删除视频 deletes the clip there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CollaborateRecordLinkTest {
    private static final ExecutorService DATABASE_THREAD = Executors.newSingleThreadExecutor(); // Room refuses the main thread

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theControllerConnectsWithTheQrTokenAndTheServerSeesIt() throws Exception {
        EvidenceServerManager server = EvidenceServerManager.Companion.get();
        server.startServer(null);
        assertTrue(server.isServerAlive());
        Activity method = Robolectric.buildActivity(RecordMethodActivity.class).setup().get();
        View page = method.getWindow().getDecorView();
        TestApp.tap(TestApp.showing(page, "协同录制"));
        androidx.viewpager.widget.ViewPager pager = page.findViewById(com.qualador.opt.R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll(); // the slide's last frame: Robolectric draws none
        // the two roles read their words; with nothing linked neither 连接 nor 断开连接 shows
        assertTrue(TestApp.wholeOnScreen(TestApp.viewShowing(page, com.qualador.opt.R.id.btn_client, "控制端")));
        assertFalse(page.findViewById(com.qualador.opt.R.id.btn_connect_pre).isShown() || page.findViewById(com.qualador.opt.R.id.btn_disconnect).isShown());
        TestApp.tap(TestApp.viewShowing(page, com.qualador.opt.R.id.btn_server, "拍摄端"));
        Intent qr = TestApp.nextStarted(method);
        assertEquals(ShowQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(ShowQrCodeActivity.class, qr).setup().get();
        View qrCode = shown.findViewById(com.qualador.opt.R.id.iv_qrcode);
        TestApp.waitFor(() -> qrCode.isShown());
        assertTrue(TestApp.wholeOnScreen(qrCode));
        String token = EvidenceServerCache.Companion.get().getToken();
        assertNotNull(token);

        AtomicReference<Object> answer = new AtomicReference<>();
        QrCodeResp scanned = new QrCodeResp("http://127.0.0.1:" + server.getPort() + "/", token);
        EvidenceKit.Companion.get().connect(scanned, new ConnectResp("M1", "BrandC", "Controller phone"),
                () -> Unit.INSTANCE,
                e -> { answer.set(e); return Unit.INSTANCE; },
                resp -> { answer.set(resp); return Unit.INSTANCE; });
        TestApp.waitFor(() -> answer.get() != null);

        assertTrue(String.valueOf(answer.get()), answer.get() instanceof ConnectResp);
        assertEquals("Controller phone", EvidenceServerCache.Companion.get().getClientConnectInfo().getName());
        assertEquals(EvidenceServerStatus.CONNECTED, server.getServerStatus());
        // once linked, the page's 断开连接 shows and asks to unlink (this process is the controller too)
        View disconnect = page.findViewById(com.qualador.opt.R.id.btn_disconnect);
        TestApp.waitFor(disconnect::isShown);
        TestApp.tap(disconnect);
        android.widget.PopupWindow ask = org.robolectric.Shadows.shadowOf(method.getApplication()).getLatestPopupWindow();
        assertTrue(ask != null && TestApp.showsExactly(ask.getContentView(), "断开"));
        // the shooting side records a clip: its recorder records, and its video table holds the clip, whose number the controller's recording screen shows
        java.io.File file = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3});
        VideoInfo clip = new VideoInfo(java.util.UUID.randomUUID().toString(), file.getPath(), VideoStatus.RECORDING.getStatus(), null, null, null, "SF-31", null, "1", "0", null, null, null, null);
        DATABASE_THREAD.submit(() -> EvidenceDBManager.Companion.get().getRepo().insertVideoInfo(clip)).get();
        MediaRecorderManager.INSTANCE.setVideoInfo(new MediaInfoModel("SF-31", "", clip.getId()));
        MediaRecorderManager.INSTANCE.setCurrentStatus(RecorderStatus.RECORDING);
        Activity recording = Robolectric.buildActivity(ClientRecordingActivity.class).setup().get();
        // the controller's recording screen: while recording only 结束录制 shows; once previewing, 删除视频 and the upload button take its place
        View end = recording.findViewById(com.qualador.opt.R.id.btn_end_record);
        View delete = recording.findViewById(com.qualador.opt.R.id.btn_delete_video);
        TestApp.waitFor(() -> TestApp.showsText(recording.getWindow().getDecorView(), "SF-31")
                && recording.findViewById(com.qualador.opt.R.id.btn_scan_product_number).isShown()); // the scan card shows while recording
        assertTrue(TestApp.wholeOnScreen(end) && !delete.isShown() && TestApp.wholeOnScreen(recording.findViewById(com.qualador.opt.R.id.btn_scan_product_number)));
        View recordTypeTitle = recording.findViewById(com.qualador.opt.R.id.tv_record_type_title); // the clip's type reads under its label
        assertTrue(TestApp.showsExactly(recordTypeTitle, "视频类型") && TestApp.above(recordTypeTitle, recording.findViewById(com.qualador.opt.R.id.tv_record_type)));
        // the controller's recording screen closes by its title bar's back arrow
        TestApp.tap(recording.findViewById(com.qualador.opt.R.id.public_common_toolbar).findViewById(com.qualador.opt.R.id.iv_left_back_icon));
        assertTrue(recording.isFinishing());

        // the shooting side stops: the clip previews there, and the live status poll brings the controller's screen into previewing
        clip.setStatus(VideoStatus.PREVIEWING.getStatus());
        DATABASE_THREAD.submit(() -> EvidenceDBManager.Companion.get().getRepo().updateVideo(clip)).get();
        MediaRecorderManager.INSTANCE.setCurrentStatus(RecorderStatus.PREVIEWING);
        Activity previewing = Robolectric.buildActivity(ClientRecordingActivity.class).setup().get();
        View upload = previewing.findViewById(com.qualador.opt.R.id.btn_upload_video);
        TestApp.waitFor(() -> TestApp.showsText(previewing.getWindow().getDecorView(), "SF-31") && upload.isShown());
        assertFalse(previewing.findViewById(com.qualador.opt.R.id.btn_scan_product_number).isShown());
        assertTrue(!previewing.findViewById(com.qualador.opt.R.id.btn_end_record).isShown() && TestApp.wholeOnScreen(previewing.findViewById(com.qualador.opt.R.id.btn_delete_video))
                && TestApp.wholeOnScreen(TestApp.viewShowing(previewing.getWindow().getDecorView(), com.qualador.opt.R.id.btn_upload_video, "上传视频")));
        // 上传视频 starts the clip's upload on the shooting side and opens the upload result page
        TestApp.tap(upload);
        assertEquals(UploadResultActivity.class.getName(), TestApp.nextStarted(previewing).getComponent().getClassName());
        assertTrue(previewing.isFinishing());
        TestApp.waitFor(() -> !FileManager.INSTANCE.isUploading()); // the stand-in grants no upload token

        // 删除视频, once 确认 is tapped, deletes the clip on the shooting side and closes the page
        Activity deleting = Robolectric.buildActivity(ClientRecordingActivity.class).setup().get();
        View delete2 = deleting.findViewById(com.qualador.opt.R.id.btn_delete_video);
        TestApp.waitFor(() -> TestApp.showsText(deleting.getWindow().getDecorView(), "SF-31") && delete2.isShown());
        TestApp.tap(delete2);
        ask = org.robolectric.Shadows.shadowOf(method.getApplication()).getLatestPopupWindow();
        assertTrue(ask.isShowing() && TestApp.showsText(ask.getContentView(), "是否删除本段视频?"));
        TestApp.tap(TestApp.showing(ask.getContentView(), "确认"));
        TestApp.waitFor(deleting::isFinishing);
        assertTrue(deleting.isFinishing() && !file.exists());
        assertNull(DATABASE_THREAD.submit(() -> EvidenceDBManager.Companion.get().getRepo().queryVideoByIdSync(clip.getId())).get());
        MediaRecorderManager.INSTANCE.setCurrentStatus(RecorderStatus.IDLE);
        server.stopServer();
    }

    @Test
    public void aControllerOlderThanTheLeastSupportedVersionIsNotSupported() {
        // the server asks for 1.0.0 at least; 0.12.0 comes before it
        assertFalse(VersionUtil.INSTANCE.isClientVersionSupported("0.12.0"));
    }
}
