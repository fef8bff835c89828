package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderlist.ui.OrderListActivity;
import com.qualador.opt.seller.order.orderlist.ui.OrderListSearchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job S7: the seller's supply orders, on the tab the deep link names, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private static final String LIST = "/supplier-api/order/v2/search/order-list";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theWaitingForReceiptTabListsTheOrders() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(LIST, "{\"orderTotalAccount\":1,\"orderStatisticsList\":[{\"supplyOrderNo\":\"SO1\",\"status\":4,"
                + "\"statusName\":\"Waiting\",\"totalQuantity\":2}]}");
        backend.seed("/supplier-api/order/shipment/order-count", "{\"totalCount\":1}");
        int before = backend.posted(LIST).size();

        OrderListActivity activity = SellerLinks.start(OrderListActivity.class, "optseller://orderActivity?orderTypeFlag=4");
        TestApp.waitFor(() -> activity.findViewById(R.id.tv_supply_order_num) != null);

        assertTrue(backend.posted(LIST).subList(before, backend.posted(LIST).size()).stream()
                .anyMatch(body -> body.contains("\"status\":4")));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("SO1", ((TextView) activity.findViewById(R.id.tv_supply_order_num)).getText().toString());

        // the title bar's search icon, tapped, opens the order search, where a typed order number is searched by finger
        TestApp.tap(activity.findViewById(R.id.tool_bar_right_img));
        Intent search = TestApp.nextStarted(activity);
        assertEquals(OrderListSearchActivity.class.getName(), search.getComponent().getClassName());
        OrderListSearchActivity searching = Robolectric.buildActivity(OrderListSearchActivity.class, search).setup().get();
        ViewGroup bar = searching.findViewById(R.id.search_bar);
        TestApp.tap(bar.getChildAt(1));
        ((EditText) bar.getChildAt(1)).setText("SO7");
        backend.seed(LIST, "{\"orderTotalAccount\":1,\"orderStatisticsList\":[{\"supplyOrderNo\":\"SO7\",\"status\":2,"
                + "\"statusName\":\"Shipping\",\"totalQuantity\":1}]}");
        int searched = backend.posted(LIST).size();
        TestApp.tap(bar.getChildAt(2));
        TestApp.waitFor(() -> TestApp.showsExactly(searching.findViewById(R.id.rl_order_list), "SO7"));

        assertTrue(backend.posted(LIST).get(searched).contains("\"supplyOrderNo\":\"SO7\""));
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(searching.findViewById(R.id.rl_order_list), "SO7")));
    }
}
