package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderlist.ui.OrderListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job S7: the seller's supply orders, on the tab the deep link names, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private static final String LIST = "/supplier-api/order/v2/search/order-list";

    @Test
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
    }
}
