/*
 * Seeds the ad-content endpoint with one course and opens the entrance link, on a 360 by 800 dp
 * screen. It checks that the entrance screen shows the course wholly on screen. It then checks
 * that its two buttons start the record method screen and the upload screen. Each nextStarted
 * reads the next activity started from the entrance, so the two checks take the starts in tap
 * order.
 */
package com.qualador.opt.opt_evidence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.opt_evidence.ui.EvidenceEntranceActivity;
import com.qualador.opt.opt_evidence.ui.RecordMethodActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtapp://evidence/entrance opens the evidence entrance with its seeded course; "record" leads to the record method. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EvidenceEntranceTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theEntranceShowsItsCourseAndStartRecordingOpensTheRecordMethod() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // One group holding one ad; the ad's name is the text the test waits for.
        backend.seed("/opt-content/ad-content/new", "[{\"positionType\":49,\"adList\":[{\"id\":1,"
                + "\"name\":\"Filming a parcel\",\"subTitle\":\"2 min\",\"videoUrl\":\"https://cdn.test/c1.mp4\"}]}]");
        // openLink returns the intent the link resolves to; the screen is then built from that
        // same intent.
        Intent next = TestApp.openLink("phtapp://evidence/entrance");
        assertEquals(EvidenceEntranceActivity.class.getName(), next.getComponent().getClassName());

        Activity entrance = Robolectric.buildActivity(EvidenceEntranceActivity.class, next).setup().get();
        View root = entrance.getWindow().getDecorView();
        // The course arrives from an asynchronous load, so the text is awaited before it is
        // asserted.
        TestApp.waitFor(() -> TestApp.showsText(root, "Filming a parcel"));
        assertTrue(TestApp.showsText(root, "Filming a parcel"));

        // wholeOnScreen requires the course's view to lie fully inside the configured screen size,
        // not just to be present.
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(root, "Filming a parcel")));
        TestApp.tap(root.findViewById(com.qualador.opt.R.id.btn_start_recording));
        assertEquals(RecordMethodActivity.class.getName(), TestApp.nextStarted(entrance).getComponent().getClassName());
        TestApp.tap(root.findViewById(com.qualador.opt.R.id.btn_already_recording));
        assertEquals(com.qualador.opt.opt_evidence.ui.UploadActivity.class.getName(),
                TestApp.nextStarted(entrance).getComponent().getClassName());
    }
}
