package com.qualador.opt.buyer.orderproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.buyer.orderproduct.adapters.OrderProductListAdapter;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import com.qualador.opt.buyer.orderproduct.ui.MyAllProductsActivity;
import com.qualador.opt.buyer.orderproduct.ui.MyAllProductsSearchActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buyer's purchased products from the link phtbuyer://myAllOrderProducts, as the backend lists them, under a title bar with its search and scan items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyAllProductsTest {
    private static final String LIST = "/recycler-api/recycler-order/product/all";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theLinkListsThePurchasedProducts() throws Exception {
        backend.seed(LIST, "[{\"orderNo\":\"O7\",\"productNo\":\"PN-7001\",\"productName\":\"Galaxy S21\",\"skuName\":\"8+128G\","
                + "\"levelName\":\"A1\",\"productStatusName\":\"已发货\",\"saleAmount\":1800,\"serviceFee\":10,\"totalAmount\":1810}]");
        int before = backend.posted(LIST).size();
        BuyerDeepLinkActivity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://myAllOrderProducts"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(MyAllProductsActivity.class.getName(), open.getComponent().getClassName());

        MyAllProductsActivity screen = Robolectric.buildActivity(MyAllProductsActivity.class, open).setup().get();
        // The layout's list has no layout manager, so the rows never lay out: read what the list was handed.
        OrderProductListAdapter list = (OrderProductListAdapter) ((RecyclerView) screen.findViewById(R.id.my_all_products_list)).getAdapter();
        TestApp.waitFor(() -> !list.getData().isEmpty());
        assertEquals("PN-7001", list.getData().get(0).getProductNo());
        assertTrue(backend.posted(LIST).size() > before);

        // the title bar: its title, its scan item and its search item, which a finger taps
        View bar = screen.findViewById(R.id.public_common_toolbar);
        assertTrue(TestApp.showsExactly(bar, "全部物品") && TestApp.showsExactly(bar, "扫码"));
        TestApp.tap(TestApp.showing(bar, "搜索"));
        assertEquals(MyAllProductsSearchActivity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
    }
}
