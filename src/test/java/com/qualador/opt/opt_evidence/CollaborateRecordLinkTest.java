package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualador.opt.TestApp;
import com.qualador.opt.http_server.EvidenceServerManager;
import com.qualador.opt.http_server.EvidenceServerStatus;
import com.qualador.opt.http_server.service.model.api.ConnectResp;
import com.qualador.opt.http_server.service.model.api.QrCodeResp;
import com.qualador.opt.http_server.util.EvidenceServerCache;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job E3: the shooting phone runs the local evidence server; the controlling phone connects to it
 * with the token of the shown QR code (here over loopback).
 */
@RunWith(RobolectricTestRunner.class)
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
        AtomicReference<Boolean> qrShown = new AtomicReference<>();
        server.createDomainQrCode(200, null, bitmap -> { qrShown.set(bitmap != null); return Unit.INSTANCE; });
        TestApp.waitFor(() -> qrShown.get() != null);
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
        server.stopServer();
    }
}
