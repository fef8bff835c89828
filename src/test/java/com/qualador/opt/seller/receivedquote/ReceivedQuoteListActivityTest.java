/*
 * Opens the received-quote list by its optseller link against seeded query results. The first test
 * uses type=1 and waits until the list inside the activity's first fragment holds the one seeded
 * quote. It then checks the count and empty views, the SKU text, and that a query went out with
 * type 1 and status 0. Next it taps the row's confirm button and the dialog's positive button,
 * then reads the confirm-price body. The second test opens the link without a type and checks that
 * the first query sent afterwards carries type 0.
 */
package com.qualador.opt.seller.receivedquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.receivedquote.receivedquotelist.v.ReceivedQuoteListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The received purchase quotes, the "to be processed" page filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedQuoteListActivityTest {
    private static final String QUOTES = "/supplier-api/supply-match/products/query";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theQuotesToProcessAreListed() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // The one quote has startPrice 100 and currentMaxPrice 180, and the later confirm must
        // send 180.
        backend.seed(QUOTES, "{\"model\":[{\"matchNo\":\"M3\",\"productNo\":\"P1\",\"productName\":\"Phone X\",\"skuName\":\"128G\","
                + "\"statusName\":\"Waiting\",\"startPrice\":100,\"currentMaxPrice\":180,\"isMaxPrice\":1}],\"totalCount\":7,"
                + "\"totalBasePrice\":100,\"totalMatchPrice\":150}");

        ReceivedQuoteListActivity activity = SellerLinks.start(ReceivedQuoteListActivity.class,
                "optseller://ReceivedQuoteListActivity?type=1");
        // The list lives in the first fragment of the activity's fragment manager, so views are
        // found from that fragment's view.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // The adapter can be missing or still empty until the query returns, so both cases keep
        // the wait going.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // With one row, the count view shows and the empty-state view is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("128G", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sku_name)).getText().toString());
        // the pager loads the next status's page too
        assertTrue(backend.posted(QUOTES).toString(), backend.posted(QUOTES).stream()
                .anyMatch(sent -> sent.contains("\"type\":1") && sent.contains("\"status\":0")));

        // the row's 确认, tapped by finger, and the dialog's confirm send the buyer's price
        String confirm = "/supplier-api/supply-match/confirm-price";
        backend.seed(confirm, "{}");
        // Counting confirm posts first lets get(asked) read the body produced by this tap.
        int asked = backend.posted(confirm).size();
        TestApp.tap(list.getChildAt(0).findViewById(R.id.tv_confirm));
        // The dialog appears only after the tap is handled, so the wait holds until the newest
        // dialog is a showing AlertDialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.waitFor(() -> backend.posted(confirm).size() > asked);
        String sent = backend.posted(confirm).get(asked);
        // The body pairs the row's matchNo M3 with a confirmPrice of 180, taken from
        // currentMaxPrice rather than startPrice.
        assertTrue(sent, sent.contains("\"matchNo\":\"M3\"") && sent.contains("\"confirmPrice\":180"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aLinkWithoutTypeOpensTheList() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // An empty model with totalCount 0 is enough here, since only the outgoing request is
        // checked.
        backend.seed(QUOTES, "{\"model\":[],\"totalCount\":0}");
        int asked = backend.posted(QUOTES).size();

        SellerLinks.start(ReceivedQuoteListActivity.class, "optseller://ReceivedQuoteListActivity");
        // The first query posted after the count was taken is the one triggered by opening the
        // link.
        TestApp.waitFor(() -> backend.posted(QUOTES).size() > asked);
        // the list's own default type
        assertTrue(backend.posted(QUOTES).toString(), backend.posted(QUOTES).get(asked).contains("\"type\":0"));
    }
}
