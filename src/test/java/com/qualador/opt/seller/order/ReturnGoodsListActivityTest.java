package com.qualador.opt.seller.order;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.returngoods.returnlist.ui.ReturnGoodsListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job S13: optseller://returnActivity lists the seller's returns from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReturnGoodsListActivityTest {
    private static final String LIST = "/supplier-api/supply-product/v2/returning/search";

    @Test
    public void theLinkListsTheReturns() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(LIST, "[{\"productSerialNo\":\"PS5\",\"productName\":\"Phone R\",\"statusName\":\"Returning\","
                + "\"returnStatus\":200,\"supplyOrderNo\":\"SO5\"}]");
        int before = backend.posted(LIST).size();

        ReturnGoodsListActivity activity = SellerLinks.start(ReturnGoodsListActivity.class, "optseller://returnActivity");
        View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Phone R"));

        // the "all" tab asks with no return status
        assertTrue(backend.posted(LIST).stream().skip(before).anyMatch("{\"pageIndex\":0,\"pageSize\":20}"::equals));
        assertTrue(TestApp.showsText(root, "Phone R"));
    }
}
