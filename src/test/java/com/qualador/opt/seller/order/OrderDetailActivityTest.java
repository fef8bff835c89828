/*
 * Seeds an order detail and a list of two products, then builds the detail activity directly from
 * the extras that OrderDetailActivity.Companion.setArgument makes, and waits for the status name.
 * It then checks that the head and a product row hold no blank text, and that both rows together
 * fit within the window's height. Last, it checks that tapping a product's name starts the product
 * detail.
 */
package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity;
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A supply order's detail, opened with the extras the order screens pass, shows the stand-in's order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theDetailShowsTheOrder() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // The status name seeded here is what the waitFor below keys on, and "SO42" must match the
        // order number in the extras.
        backend.seed("/supplier-api/order/v2/details/new", "{\"supplyOrderNo\":\"SO42\",\"status\":4,\"statusName\":\"Awaiting receipt\","
                + "\"totalQuantity\":3,\"prompt\":\"Ship by Friday\"}");
        backend.seed("/supplier-api/supply-product/v2/detail/search", "{\"list\":[{\"productSerialNo\":\"PS8\",\"productName\":\"Watch W\","
                + "\"skuName\":\"44mm\",\"status\":2},{\"productSerialNo\":\"PS9\",\"productName\":\"Ring R\",\"skuName\":\"Size 9\","
                + "\"status\":2}],\"resultCount\":2}");
        // The extras are built by the activity's own companion, so they match whatever keys the
        // activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtras(OrderDetailActivity.Companion.setArgument("SO42", 1, "OrderListActivity"));

        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Awaiting receipt"));

        assertTrue(TestApp.showsText(root, "Awaiting receipt") && TestApp.showsText(root, "SO42"));
        // the order's head reads only the lines it has
        assertNull(TestApp.blankText(activity.findViewById(R.id.order_detail_status_root)));
        assertNull(TestApp.blankText(activity.findViewById(R.id.America_covid_19_influence_tip_layout)));

        // the order's product, its name tapped by finger, opens that product's detail
        RecyclerView products = activity.findViewById(R.id.recycler_view);
        // Waits for the second product, so both rows are bound before they are measured.
        TestApp.waitFor(() -> TestApp.showsText(products, "Ring R"));
        // a row reads only the texts it has, and two rows fit on the screen
        View watch = TestApp.rowShowing(products, "Watch W");
        assertNull(TestApp.blankText(watch));
        // The two rows' heights added together must not exceed the decor view's height.
        assertTrue(watch.getHeight() + TestApp.rowShowing(products, "Ring R").getHeight() <= root.getHeight());
        TestApp.tap(TestApp.showing(products, "Watch W"));
        Intent detail = TestApp.nextStarted(activity);
        // Tapping the name text, not the whole row, is enough to start the product detail.
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
