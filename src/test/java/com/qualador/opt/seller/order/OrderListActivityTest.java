/*
 * Both tests seed the order list and the order count, open the list through the deep link with
 * orderTypeFlag=4, and wait for the first order number to show. The first test checks that flag's
 * request and the selected tab. It then opens search from the title bar and checks that a typed
 * order number is posted and that its row fits on screen. The second test moves to the far tab and
 * picks a date range in the picker activity. It feeds the picker's result back with receiveResult
 * and checks the reload request.
 */
package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.date.SelectBillDateActivity;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderlist.ui.OrderListActivity;
import com.qualador.opt.seller.order.orderlist.ui.OrderListSearchActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The seller's supply orders, on the tab the deep link names, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    /**
     * The list endpoint; each check compares the posted list before and after a step.
     */
    private static final String LIST = "/supplier-api/order/v2/search/order-list";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theWaitingForReceiptTabListsTheOrders() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(LIST, "{\"orderTotalAccount\":1,\"orderStatisticsList\":[{\"supplyOrderNo\":\"SO1\",\"status\":4,"
                + "\"statusName\":\"Waiting\",\"totalQuantity\":2}]}");
        backend.seed("/supplier-api/order/shipment/order-count", "{\"totalCount\":1}");
        // More than one post may go out at start, so the check below scans every post after before
        // rather than a single index.
        int before = backend.posted(LIST).size();

        OrderListActivity activity = SellerLinks.start(OrderListActivity.class, "optseller://orderActivity?orderTypeFlag=4");
        TestApp.waitFor(() -> activity.findViewById(R.id.tv_supply_order_num) != null);

        // With orderTypeFlag=4, at least one post carries status 4 and the pager lands on item 2.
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
        // In the search bar, child 1 is the edit field and child 2 the button tapped to search;
        // the indexes follow the bar's layout.
        TestApp.tap(bar.getChildAt(1));
        ((EditText) bar.getChildAt(1)).setText("SO7");
        // Reseeded before the button tap, so the search request gets the SO7 reply instead of the
        // first list.
        backend.seed(LIST, "{\"orderTotalAccount\":1,\"orderStatisticsList\":[{\"supplyOrderNo\":\"SO7\",\"status\":2,"
                + "\"statusName\":\"Shipping\",\"totalQuantity\":1}]}");
        // searched is the index that the search's own post will take.
        int searched = backend.posted(LIST).size();
        TestApp.tap(bar.getChildAt(2));
        TestApp.waitFor(() -> TestApp.showsExactly(searching.findViewById(R.id.rl_order_list), "SO7"));

        assertTrue(backend.posted(LIST).get(searched).contains("\"supplyOrderNo\":\"SO7\""));
        // The found order number must lie wholly within the screen.
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(searching.findViewById(R.id.rl_order_list), "SO7")));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aDateRangePickedOnAFarTabReloadsItWithoutAnErrorFromTheHiddenTabs() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(LIST, "{\"orderTotalAccount\":1,\"orderStatisticsList\":[{\"supplyOrderNo\":\"SO1\",\"status\":4,"
                + "\"statusName\":\"Waiting\",\"totalQuantity\":2}]}");
        backend.seed("/supplier-api/order/shipment/order-count", "{\"totalCount\":1}");
        OrderListActivity activity = SellerLinks.start(OrderListActivity.class, "optseller://orderActivity?orderTypeFlag=4");
        TestApp.waitFor(() -> activity.findViewById(R.id.tv_supply_order_num) != null);

        // the user moves to the far "已完成" tab (the first tabs lose their views), then picks the 1st to the 2nd
        TestApp.tap(TestApp.showing(activity.findViewById(R.id.sliding_tab_layout), "已完成"));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Idling for one second runs the work posted by the tab tap; after the two computeScroll
        // calls the pager sits on item 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll(); // the slide's last frames: Robolectric draws none
        pager.computeScroll();
        assertEquals(5, pager.getCurrentItem());
        TestApp.tap(activity.findViewById(R.id.time_filter_layout));
        Intent pick = TestApp.nextStarted(activity);
        SelectBillDateActivity picker = Robolectric.buildActivity(SelectBillDateActivity.class, pick).setup().get();
        // Taps the date cells showing "1" and then "2" in the picker's list, which sets the range;
        // the result code and Intent are read from the picker below.
        TestApp.tapViewShowing(picker.findViewById(R.id.rv_date), R.id.tv_date, "1");
        TestApp.tapViewShowing(picker.findViewById(R.id.rv_date), R.id.tv_date, "2");
        TestApp.tap(picker.findViewById(R.id.tv_clear_start_end_time));
        // before is taken once the picker is done, so only posts caused by the delivered result
        // are scanned.
        int before = backend.posted(LIST).size();
        // Hands the picker's result to the list as onActivityResult would, together with the
        // Intent that started the picker.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestApp.waitFor(() -> TestApp.toastText() != null);

        // The reload on the far tab at item 5 posts status 128 together with a start time from the
        // picked range.
        assertTrue(backend.posted(LIST).subList(before, backend.posted(LIST).size()).stream()
                .anyMatch(body -> body.contains("\"status\":128") && body.contains("\"startCreateTime\":")));
        assertNull(TestApp.toastText());
    }
}
