package com.qualador.opt.seller.receivedquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.receivedquote.receivedquotelist.v.ReceivedQuoteListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job S14: the received purchase quotes, the "to be processed" page filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedQuoteListActivityTest {
    private static final String QUOTES = "/supplier-api/supply-match/products/query";

    @Test
    public void theQuotesToProcessAreListed() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(QUOTES, "{\"model\":[{\"matchNo\":\"M1\",\"productNo\":\"P1\",\"productName\":\"Phone X\",\"skuName\":\"128G\","
                + "\"statusName\":\"Waiting\",\"startPrice\":100,\"currentMaxPrice\":150,\"isMaxPrice\":1}],\"totalCount\":7,"
                + "\"totalBasePrice\":100,\"totalMatchPrice\":150}");

        ReceivedQuoteListActivity activity = SellerLinks.start(ReceivedQuoteListActivity.class,
                "optseller://ReceivedQuoteListActivity?type=1");
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("128G", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sku_name)).getText().toString());
        // the pager loads the next status's page too
        assertTrue(backend.posted(QUOTES).toString(), backend.posted(QUOTES).stream()
                .anyMatch(sent -> sent.contains("\"type\":1") && sent.contains("\"status\":0")));
    }
}
