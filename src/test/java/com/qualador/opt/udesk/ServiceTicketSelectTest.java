/*
 * Starts TicketSelectActivity from the application context with URGE_DAIPAI_QUALITY_CHECK and
 * reads the started intent from the application. The activity built from that intent must list the
 * seeded PN-43 item with its title fully on screen. Tapping the row must finish the activity with
 * a parcelable result whose number is PN-43.
 */
package com.qualador.opt.udesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.udesk.ticketselect.RNTicketTypeParam;
import com.qualador.opt.udesk.ticketselect.ReturnRNResponse;
import com.qualador.opt.udesk.ticketselect.TicketSelectActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Urging an inspection, as the RN page's goExpediteList("1") opens it; the picked item goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ServiceTicketSelectTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-udesk");
    }

    @Test
    public void aPickedItemIsHandedBackAsTheTicket() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // One inspectable item is seeded, and its productNo is what must come back as the ticket's
        // number.
        backend.seed("/supplier-api/customer/can-apply-inspection",
                "[{\"productNo\":\"PN-43\",\"productName\":\"Phone T43\",\"statusName\":\"inspecting\"}]");
        Application app = RuntimeEnvironment.getApplication();
        // goExpediteList starts it from the React context, which is not an Activity.
        TicketSelectActivity.Companion.start(app, RNTicketTypeParam.URGE_DAIPAI_QUALITY_CHECK, null, null);
        // Since the start came from the application, the intent is recorded on the application's
        // shadow rather than on an activity's.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TicketSelectActivity.class.getName(), next.getComponent().getClassName());

        Activity select = Robolectric.buildActivity(TicketSelectActivity.class, next).setup().get();
        View root = select.getWindow().getDecorView();
        // The list fills only after the request returns, so the wait holds until the row's text
        // shows.
        TestApp.waitFor(() -> TestApp.showsText(root.findViewById(com.qualador.opt.R.id.recycler_view), "PN-43"));
        assertTrue(TestApp.wholeOnScreen(select.findViewById(com.qualador.opt.R.id.tv_title)));

        RecyclerView list = root.findViewById(com.qualador.opt.R.id.recycler_view);
        TestApp.tap(list.getChildAt(0));
        assertTrue(select.isFinishing());
        // The result is a ReturnRNResponse parcelable under the key result, read from the finished
        // activity's result intent.
        ReturnRNResponse result = Shadows.shadowOf(select).getResultIntent().getParcelableExtra("result");
        assertEquals("PN-43", result.getNumber());
    }
}
