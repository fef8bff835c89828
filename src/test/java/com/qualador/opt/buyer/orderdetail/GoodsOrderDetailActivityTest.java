/*
 * Drives the goods-order flow in one test. A deep link to order R9 is resolved, and the
 * order-detail screen is built from the intent that link started. The test then exercises the pay
 * button and a separately built product-cancel screen. Each backend path is seeded before the step
 * that calls it, and the recorded posts are read back to check request bodies. Post counts taken
 * before a tap pick out exactly the posts that tap produced.
 */
package com.qualador.opt.buyer.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import com.qualador.opt.buyer.orderdetail.ui.CancelOrderProductActivity;
import com.qualador.opt.buyer.orderdetail.ui.GoodsOrderDetailActivity;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The order-detail link opens the order, shows its status and the amount due, and paying (by finger, on a
 * phone's screen) asks the
 * backend to accept payment for that order and opens the cashier desk with the trade id it returns; the product-cancel
 * screen's title bar 取消 asks about cancelling the whole order.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrderDetailActivityTest {
    /**
     * Payment-accept path, shared by its seed, the count taken before paying and the checks on the
     * posted body.
     */
    private static final String ACCEPT = "/recycler-order-api/recycler-order/payment/accept/check/risk/v2";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        // Runs before every test, so each test works against the backend handle this call returns.
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void anUnpaidOrderShowsTheAmountDueAndPaysAtTheCashierDesk() throws Exception {
        // The seeded detail answer supplies the sub-status name the title must show and the order
        // number that paying later posts.
        backend.seed("/recycler-order-api/recycler-order/goods/find",
                "{\"recyclerOrderNo\":\"R9\",\"recyclerOrderSubStatus\":10,\"recyclerOrderSubStatusName\":\"待付款\",\"payProductSaleAmount\":250}");
        backend.seed(ACCEPT, "{\"payTradeId\":\"T9\"}");
        // Robolectric does not run activities that are started, so the intent the link started is
        // read back and the detail screen is built from it below.
        Activity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://goodsOrderDetail?orderNo=R9"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(GoodsOrderDetailActivity.class.getName(), open.getComponent().getClassName());

        GoodsOrderDetailActivity detail = Robolectric.buildActivity(GoodsOrderDetailActivity.class, open).setup().get();
        // Waiting first lets the title come from the seeded answer before the plain assertion
        // checks it.
        TestApp.waitFor(() -> "待付款".contentEquals(detail.getTitle()));
        assertEquals("待付款", detail.getTitle().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_layout).getVisibility());
        assertEquals("应付款", ((TextView) detail.findViewById(R.id.price_type_tv)).getText().toString());

        // Posts already recorded for ACCEPT are counted, so index before is exactly the post this
        // tap adds.
        int before = backend.posted(ACCEPT).size();
        TestApp.tap(detail.findViewById(R.id.pay_btn));
        TestApp.waitFor(() -> backend.posted(ACCEPT).size() > before);
        // The accept body must hold nothing but the order number from the seeded detail answer.
        assertEquals("{\"recyclerOrderNo\":\"R9\"}", backend.posted(ACCEPT).get(before));
        Intent cashier = TestApp.nextStarted(detail);
        assertEquals(PjtWebActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier URL extra must contain T9, the trade id seeded as the accept answer; the URL
        // itself serves as the failure message.
        assertTrue(cashier.getStringExtra("WEB_URL_KEY"), cashier.getStringExtra("WEB_URL_KEY").contains("T9"));

        // cancelling products: the title bar's 取消, tapped by finger, asks about cancelling the whole order
        String tip = "/recycler-order-api/recycler-order/product/cancel/tip";
        // The cancel screen is built directly with the order-number extra, not reached through the
        // detail screen.
        Activity cancel = Robolectric.buildActivity(CancelOrderProductActivity.class,
                new Intent(detail, CancelOrderProductActivity.class).putExtra("args_key_recycler_order_no", "R9")).setup().get();
        TestApp.tap(TestApp.showing(cancel.findViewById(R.id.public_common_toolbar), "取消"));
        TestApp.waitFor(() -> !backend.posted(tip).isEmpty());
        // Only the first post to the tip path is checked, and it must flag a whole-order cancel.
        assertTrue(backend.posted(tip).get(0).contains("\"wholeOrderCancel\":true"));
    }
}
