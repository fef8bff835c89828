package com.qualador.opt.seller.order;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.waitconfirm.ui.WaitConfirmActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job S12: routerInt=2 opens the products awaiting the seller's confirmation and lists them. */
@RunWith(RobolectricTestRunner.class)
public class WaitConfirmActivityTest {
    private static final String SEARCH = "/supplier-api/supply-product/need-confirm/search";

    @Test
    public void theLinkListsTheProductsAwaitingConfirmation() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(SEARCH, "{\"totalCount\":1,\"productDetailResponses\":[{\"productNo\":\"P77\",\"productName\":\"Tablet X\","
                + "\"levelName\":\"A\",\"skuName\":\"64G\",\"needConfirm\":true}]}");
        int before = backend.posted(SEARCH).size();

        WaitConfirmActivity activity = SellerLinks.start(WaitConfirmActivity.class, "optseller://routerActivity?routerInt=2");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > 2);
        // the stand-in layouts leave the list no height and make each row a page: lay out the product row
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertTrue(backend.posted(SEARCH).size() > before);
        assertTrue(TestApp.showsText(list, "Tablet X"));
    }
}
