/*
 * Drives the profit-margin screen opened by its optseller link with type=0, after signing in and
 * seeding an empty margin list and a true switch reply. It clicks the senior radio option,
 * confirms in the popup that appears, waits for a new post on the switch path, and checks that
 * post's exact body.
 */
package com.qualador.opt.seller.quickinquiry;

import static org.junit.Assert.assertEquals;

import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.quickinquiry.ui.SellerProfitConfigureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quote profit margin: switching to the senior configuration, once confirmed, reaches
 * the stand-in. (Saving the margins needs rows, whose layout lacks the range-title views.)
 */
@RunWith(RobolectricTestRunner.class)
public class SellerProfitConfigureActivityTest {
    private static final String SWITCH = "/sj-api/quote-profit/switch";

    @Test
    public void aConfirmedSwitchToSeniorMarginsIsSent() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // An empty list from the margin query lets the screen load with no rows to bind.
        backend.seed("/sj-api/quote-profit/get", "[]");
        backend.seed(SWITCH, "true");
        // Posts are counted first so that get(before) reads only the body this click produces, not
        // any earlier one.
        int before = backend.posted(SWITCH).size();

        SellerProfitConfigureActivity activity = SellerLinks.start(SellerProfitConfigureActivity.class,
                "optseller://SellerProfitConfigureActivity?type=0");
        activity.findViewById(R.id.rg_profit_cofigure_senoir).performClick();
        // The confirm button belongs to the latest popup window's content view, not to the
        // activity's own view tree, so it is looked up there.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> backend.posted(SWITCH).size() > before);

        // The body must be exactly {"type":1}, even though the screen was opened with type=0.
        assertEquals("{\"type\":1}", backend.posted(SWITCH).get(before));
    }
}
