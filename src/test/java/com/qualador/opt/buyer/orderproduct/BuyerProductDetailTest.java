/*
 * Opens the product detail through the ARouter path /buyer/productDetail with product number
 * PN-7001 and builds the screen that navigation started. It then checks what the screen shows,
 * what the detail request posted, and what the after-sale button does. The detail path and the
 * return-check path are each seeded before the step that calls them.
 */
package com.qualador.opt.buyer.orderproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.orderproduct.ui.BuyerProductDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A purchased product's detail through the route /buyer/productDetail, as the backend answers it; on a phone's
 * screen its 申请售后 button takes a finger and asks whether the order can be returned.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerProductDetailTest {
    /**
     * Detail path; its first post after the recorded count must carry the product number.
     */
    private static final String DETAIL = "/recycler-api/orders/detail";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theRouteShowsTheProductTheBackendDescribes() throws Exception {
        backend.seed(DETAIL, "{\"productNo\":\"PN-7001\",\"productName\":\"Galaxy S21\",\"skuName\":\"8+128G\",\"levelName\":\"A1\","
                + "\"orderNo\":\"O7\",\"productStatusName\":\"已收货\",\"productStatus\":40,\"returnShowStatus\":4,\"price\":1800,\"propertyValueModels\":[]}");
        int before = backend.posted(DETAIL).size();
        // A plain Activity serves only as the navigation context, so the intent ARouter starts can
        // be read back from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/buyer/productDetail").withString("args_key_product_no", "PN-7001").navigation(host);
        Intent open = TestApp.nextStarted(host);
        assertEquals(BuyerProductDetailActivity.class.getName(), open.getComponent().getClassName());

        BuyerProductDetailActivity screen = Robolectric.buildActivity(BuyerProductDetailActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Galaxy S21"));
        assertTrue(TestApp.showsText(root, "Galaxy S21"));
        // The detail request must send the route's product number under productNoOrSealedBagNo.
        assertTrue(backend.posted(DETAIL).get(before).contains("\"productNoOrSealedBagNo\":\"PN-7001\""));

        // Seeding canBeApplyReturn as false is what the 无法申请售后 toast checked below follows from.
        backend.seed("/recycler-api/quotation/return/canbe/bjk/return", "{\"canBeApplyReturn\":false}");
        // The button id comes from the com.qualador.opt R class, not the buyer module's R.
        View apply = screen.findViewById(com.qualador.opt.R.id.buyer_product_detail_apply_after_sale);
        assertTrue("the product number reads apart from 申请售后", TestApp.apart(TestApp.showing(root, "PN-7001"), apply));
        TestApp.tap(apply);
        // The tap is followed by a wait for the exact toast text, then a plain assertion of it.
        TestApp.waitFor(() -> "无法申请售后".equals(TestApp.toastText()));
        assertEquals("无法申请售后", TestApp.toastText());
    }
}
