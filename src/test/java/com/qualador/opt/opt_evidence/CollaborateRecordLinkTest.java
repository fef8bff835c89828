package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.http_server.EvidenceServerManager;
import com.qualador.opt.http_server.EvidenceServerStatus;
import com.qualador.opt.http_server.service.model.api.ConnectResp;
import com.qualador.opt.http_server.service.model.api.QrCodeResp;
import com.qualador.opt.http_server.util.EvidenceServerCache;
import com.qualador.opt.opt_evidence.ui.RecordMethodActivity;
import com.qualador.opt.opt_evidence.ui.ShowQrCodeActivity;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job E3: the shooting phone runs the local evidence server; the controlling phone connects to it
 * with the token of the shown QR code (here over loopback). On a phone-sized screen a finger picks
 * collaborative recording and the shooting side, which shows the QR code; once linked, 断开连接 shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CollaborateRecordLinkTest {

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
        Activity recording = Robolectric.buildActivity(com.qualador.opt.opt_evidence.ui.ClientRecordingActivity.class).setup().get();
        // the controller's recording screen: while recording only 结束录制 shows; once previewing, 删除视频 and the upload button take its place
        View end = recording.findViewById(com.qualador.opt.R.id.btn_end_record);
        View delete = recording.findViewById(com.qualador.opt.R.id.btn_delete_video);
        assertTrue(TestApp.wholeOnScreen(end) && !delete.isShown());
        ((java.util.Observer) recording).update(null, new com.qualador.opt.http_client.model.Success<>(
                new com.qualador.opt.http_server.service.model.api.StatusResp(2, 0, 0, 0, 0)));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!end.isShown() && TestApp.wholeOnScreen(delete) && TestApp.wholeOnScreen(TestApp.viewShowing(recording.getWindow().getDecorView(), com.qualador.opt.R.id.btn_upload_video, "上传视频")));
        TestApp.tap(delete);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ask = org.robolectric.Shadows.shadowOf(method.getApplication()).getLatestPopupWindow();
        assertTrue(ask.isShowing() && TestApp.showsText(ask.getContentView(), "是否删除本段视频?"));
        // the controller's recording screen closes by its title bar's back arrow
        TestApp.tap(recording.findViewById(com.qualador.opt.R.id.public_common_toolbar).findViewById(com.qualador.opt.R.id.iv_left_back_icon));
        assertTrue(recording.isFinishing());
        server.stopServer();
    }
}
