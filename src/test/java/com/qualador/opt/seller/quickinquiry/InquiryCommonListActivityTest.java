/*
 * One Robolectric test opens the seller's frequent-inquiry list by deep link, with two entries
 * seeded into the BackendStandIn. It checks the first page's request, the first row's SKU text,
 * and that tapping the second row starts a deep link carrying that row's frequentlyId. It also
 * checks that the title bar's inquiry menu, laid out on screen, starts the category screen. Bodies
 * posted before start are counted and skipped.
 */
package com.qualador.opt.seller.quickinquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.quickinquiry.ui.InquiryCommonListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The seller's frequent inquiries, listed from the stand-in; a row opens its quick inquiry. */
@RunWith(RobolectricTestRunner.class)
public class InquiryCommonListActivityTest {
    /**
     * Used for both the seed and the posted-body check, so the two must match.
     */
    private static final String SEARCH = "/supply-api/frequently-inquiry-price/search";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void savedInquiriesAreListedAndARowReopensItsInquiry() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(SEARCH, "{\"totalCount\":2,\"result\":[{\"frequentlyId\":\"77\",\"productId\":5,"
                + "\"productName\":\"Phone\",\"skuName\":\"Phone 128G\",\"guidePrice\":150000},{\"frequentlyId\":\"78\","
                + "\"productId\":6,\"productName\":\"Pad\",\"skuName\":\"Pad 64G\",\"guidePrice\":90000}]}");
        int before = backend.posted(SEARCH).size();

        InquiryCommonListActivity activity = SellerLinks.start(InquiryCommonListActivity.class,
                "optseller://quickInquiryListActivity");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Rows are bound only after the reply, so the wait needs a child holding a tv_sku.
        TestApp.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_sku) != null);

        // The first body posted since opening must ask page 0.
        assertTrue(backend.posted(SEARCH).get(before).contains("\"pageIndex\":0"));
        View row = list.getChildAt(0);
        assertEquals("Phone 128G", ((TextView) row.findViewById(R.id.tv_sku)).getText().toString());
        // the second row, tapped by finger, reopens its inquiry
        TestApp.tap(list.getChildAt(1).findViewById(R.id.ll_root));
        Intent next = TestApp.nextStarted(activity);
        // The row's frequentlyId "78" travels as the frequentId query parameter.
        assertEquals("78", next.getData().getQueryParameter("frequentId"));
        assertEquals("optseller", next.getData().getScheme());
        // the title bar's 询价, drawn in sight, starts a new inquiry
        assertTrue(TestApp.wholeOnScreen(activity.findViewById(R.id.menu_inquiry_price)));
        TestApp.tap(activity.findViewById(R.id.menu_inquiry_price));
        assertEquals("preciseCategoryActivity", TestApp.nextStarted(activity).getData().getHost());
    }
}
