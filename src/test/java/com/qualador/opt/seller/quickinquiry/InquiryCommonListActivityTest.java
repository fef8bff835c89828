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

/** Job S2: the seller's frequent inquiries, listed from the stand-in; a row opens its quick inquiry. */
@RunWith(RobolectricTestRunner.class)
public class InquiryCommonListActivityTest {
    private static final String SEARCH = "/supply-api/frequently-inquiry-price/search";

    @Test
    public void savedInquiriesAreListedAndARowReopensItsInquiry() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(SEARCH, "{\"totalCount\":1,\"result\":[{\"frequentlyId\":\"77\",\"productId\":5,"
                + "\"productName\":\"Phone\",\"skuName\":\"Phone 128G\",\"guidePrice\":150000}]}");
        int before = backend.posted(SEARCH).size();

        InquiryCommonListActivity activity = SellerLinks.start(InquiryCommonListActivity.class,
                "optseller://quickInquiryListActivity");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestApp.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_sku) != null);

        assertTrue(backend.posted(SEARCH).get(before).contains("\"pageIndex\":0"));
        View row = list.getChildAt(0);
        assertEquals("Phone 128G", ((TextView) row.findViewById(R.id.tv_sku)).getText().toString());
        row.findViewById(R.id.ll_root).performClick();
        Intent next = TestApp.nextStarted(activity);
        assertEquals("77", next.getData().getQueryParameter("frequentId"));
        assertEquals("optseller", next.getData().getScheme());
    }
}
