package com.qualador.opt.buyer.autobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.autobid.batchbid.BatchBidManageActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Managing one product's auto bids: each status page lists its bids; closing a bid sends it to the closed state. */
@RunWith(RobolectricTestRunner.class)
public class BatchBidManageTest {
    /**
     * Both status pages post to this path; each posted body carries that page's status.
     */
    private static final String LIST = "/recycler-api/auto/quoting/my/quote/goods/list";
    /**
     * Receives the status change; its first posted body is compared exactly.
     */
    private static final String STATUS = "/recycler-api/auto/quoting/my/quote/goods/status";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    /** Opens the page as the auto-bid list does when a product row is tapped; returns the open-bids page's view. */
    private View openBidsPage() throws Exception {
        // One product with one goods entry in status 1; the same reply serves both status pages,
        // so each of them lists it.
        backend.seed(LIST, "[{\"productId\":31,\"productName\":\"iPhone 13 Pro\",\"skuId\":5,\"skuName\":\"256G\",\"levelId\":2,\"levelName\":\"A1\",\"count\":1,"
                + "\"goodsApiList\":[{\"goodsCode\":\"G-88\",\"goodsName\":\"iPhone 13 Pro 256G 远峰蓝\",\"price\":3000,\"status\":1,\"properties\":[]}]}]");
        // A bare host activity gives start() a caller whose next started intent can be captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Product id 31 given here is what the list request bodies are later checked for.
        BatchBidManageActivity.Companion.start(host, "iPhone 13 Pro", 31, 1);
        Intent open = TestApp.nextStarted(host);
        BatchBidManageActivity screen = Robolectric.buildActivity(BatchBidManageActivity.class, open).setup().get();
        // Two or more list posts means both status fragments have sent their requests.
        TestApp.waitFor(() -> backend.posted(LIST).size() >= 2);
        View page = null;
        View closed = null;
        // Fragments are matched by their status argument, not by their position in the manager:
        // status 1 is the page returned, status 0 the closed page.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("KEY_STATUS_ID") == 1) page = f.getView();
            if (f.getArguments() != null && f.getArguments().getInt("KEY_STATUS_ID") == 0) closed = f.getView();
        }
        // Copied into effectively final locals so the wait lambda below can read them.
        View shown = page;
        View other = closed;
        // both pages' lists have arrived (none is still on its way when the test ends)
        TestApp.waitFor(() -> TestApp.showsText(shown, "iPhone 13 Pro 256G 远峰蓝") && TestApp.showsText(other, "iPhone 13 Pro 256G 远峰蓝"));
        assertTrue(TestApp.showsText(shown, "iPhone 13 Pro 256G 远峰蓝"));
        return page;
    }

    @Test
    public void eachStatusPageListsTheProductsBidsForItsStatus() throws Exception {
        openBidsPage();
        String bodies = String.join("\n", backend.posted(LIST));
        // The bodies are joined and passed as the failure message, so a miss shows every request
        // that was actually sent.
        assertTrue(bodies, bodies.contains("\"productId\":31,\"status\":1"));
        assertTrue(bodies, bodies.contains("\"productId\":31,\"status\":0"));
    }

    @Test
    public void closingAnOpenBidAsksFirstThenSendsItClosed() throws Exception {
        View page = openBidsPage();
        // Seeded before the click so the status request has a reply as soon as the dialog is
        // confirmed.
        backend.seed(STATUS, "true");
        int lists = backend.posted(LIST).size();
        // On the only row this button opens a confirm dialog instead of sending at once, which the
        // next two lines check.
        page.findViewById(R.id.osb_operate2).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, backend.posted(STATUS).size());
        // Reseeded empty so that the reload after closing has no goods, which is what the wait
        // below detects.
        backend.seed(LIST, "[]");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> !TestApp.showsText(page, "iPhone 13 Pro 256G 远峰蓝"));
        // The body holds the goods code from the seeded row and status 0.
        assertEquals("{\"goodsCodes\":[\"G-88\"],\"status\":0}", backend.posted(STATUS).get(0));
        // A list request after the baseline proves the page reloaded instead of only dropping the
        // row locally.
        assertTrue(backend.posted(LIST).size() > lists);
        assertFalse("the open page reloads without the closed bid", TestApp.showsText(page, "iPhone 13 Pro 256G 远峰蓝"));
    }
}
