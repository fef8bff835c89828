/*
 * Checks the buyer order list reached through deep links: which tab a statusId lands on, what
 * query the pending tab posts, what that tab shows, the fine check behind a row's pay button, and
 * how an address confirmed from the list leads back to the order detail. Each test builds the list
 * from the intent its link started, then reaches into the fragment tree. The first top-level
 * fragment holds a ViewPager, and its child fragments each carry a KEY_STATUS_ID argument. Request
 * bodies are checked only within the slice posted after a recorded count.
 */
package com.qualador.opt.buyer.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import java.lang.reflect.Field;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import com.qualador.opt.optpublic.setting.buyaddress.list.BuyerDeliveryAddressListActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The "pending payment" order-list link opens the list on its tab, which asks the backend for that
 * tab's orders and lists the order it answers; on a phone's screen a finger on the order's 支付 checks for unpaid
 * fines first (one is due here, so the fine notice shows).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyerOrderListActivityTest {
    /**
     * Order-query path, read back to find the pending tab's request among everything posted.
     */
    private static final String QUERY = "/afl-opt-home/online_sales_order/query";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void thePendingPaymentLinkListsThePendingOrders() throws Exception {
        // The seeded answer holds a single order; the page is later required to hold at least
        // three adapter items, so the adapter holds more items than there are orders.
        backend.seed(QUERY, "[{\"code\":\"SO1\",\"orderName\":\"Lot 1\",\"type\":1,\"status\":1,\"subStatus\":1,\"totalAmount\":80,"
                + "\"depositAmount\":20,\"createDt\":\"2026-01-01 10:00:00\",\"quotationDocumentCode\":\"Q1\",\"quotationDocumentName\":\"Q\","
                + "\"deliveryType\":1,\"payEndDt\":0,\"logs\":[],\"details\":[{\"code\":\"D1\",\"goodsCode\":\"GC1\",\"goodsName\":\"Phone X\","
                + "\"unitPrice\":80,\"quantity\":1,\"quantityUnit\":1,\"supplierId\":\"S\",\"supplierName\":\"S\"}]}]");
        // Counted before the link, so the later scan covers only queries caused by opening the
        // list.
        int before = backend.posted(QUERY).size();
        Activity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://orderList?statusId=10"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(BuyerOrderListActivity.class.getName(), open.getComponent().getClassName());

        BuyerOrderListActivity list = Robolectric.buildActivity(BuyerOrderListActivity.class, open).setup().get();
        Fragment all = list.getSupportFragmentManager().getFragments().get(0);
        // The link's statusId=10 must select pager page index 1.
        assertEquals(1, ((ViewPager) all.requireView().findViewById(R.id.vp_buyer)).getCurrentItem());
        Fragment pending = null;
        // The pending page is found by its KEY_STATUS_ID argument of 1, not by position; if no
        // child matches, pending stays null and requireView on the next line throws.
        for (Fragment f : all.getChildFragmentManager().getFragments()) {
            if (f.requireArguments().getInt("KEY_STATUS_ID") == 1) pending = f;
        }
        View page = pending.requireView();
        // The empty view turning GONE marks that the pending tab received its orders.
        TestApp.waitFor(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty).getVisibility());
        assertTrue(((RecyclerView) page.findViewById(R.id.rv_order_list)).getAdapter().getItemCount() >= 3);
        boolean askedForPending = false;
        // Any single query in the new slice with status 1 and pageIndex 0 is enough; the whole
        // posted list becomes the failure message if none matches.
        for (String body : backend.posted(QUERY).subList(before, backend.posted(QUERY).size())) {
            askedForPending |= body.contains("\"status\":1") && body.contains("\"pageIndex\":0");
        }
        assertTrue(backend.posted(QUERY).toString(), askedForPending);

        // The pending-fine count of 1 is seeded just before the tap that asks for it.
        backend.seed("/afl-opt-home/customer_fine_order/pht_pending_count", "1");
        // The row's operate button is picked inside the pending page by its 支付 text.
        TestApp.tap(TestApp.viewShowing(page, R.id.osb_operate, "支付"));
        // Passes only once a latest dialog exists and its window shows the fine text.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前有尚未缴纳的罚款单"));
        assertTrue(TestApp.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前有尚未缴纳的罚款单"));
    }

    /** With the order list open, a new address confirmed for order SO1 opens that order's detail once. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aChangedAddressOpensTheOrderDetailOnce() throws Exception {
        // One default address, so the address list is expected to settle at exactly one row.
        backend.seed("/sj-api/recycler/deliveries", "[{\"deliveryId\":7,\"isDefault\":1,\"receiveName\":\"Zhao Min\",\"detailedAddress\":\"9 Harbour Road\","
                + "\"regionName\":\"广东省 深圳市\",\"cityId\":1,\"districtId\":2,\"provinceId\":3}]");
        backend.seed("/recycler-api/recycler-order/update/receiver/info", "true");
        // With the static field cleared by reflection, the next EventBus.getDefault() call creates
        // a new default bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance"); // a fresh bus: earlier tests' screens stay registered on the old one
        bus.setAccessible(true);
        bus.set(null, null);
        Activity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://orderList?statusId=10"))).setup().get();
        BuyerOrderListActivity list = Robolectric.buildActivity(BuyerOrderListActivity.class, TestApp.nextStarted(link)).setup().get();
        // Started from the list for order SO1 with the source tag BuyerOrderList and both flags
        // true.
        BuyerDeliveryAddressListActivity.start(list, "SO1", "BuyerOrderList", true, true);
        BuyerDeliveryAddressListActivity addresses = Robolectric.buildActivity(BuyerDeliveryAddressListActivity.class, TestApp.nextStarted(list)).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.rv_address_list);
        TestApp.waitFor(() -> rows.getChildCount() == 1);
        // Drains every intent the list has started so far, so the count after the confirm sees
        // only intents started from then on.
        while (shadowOf(list).getNextStartedActivity() != null) { }

        TestApp.tap(addresses.findViewById(R.id.confirm_address_btn));
        // Waiting for the address screen to finish means the confirm has been handled before the
        // list's intents are counted.
        TestApp.waitFor(addresses::isFinishing);
        int details = 0;
        // Each started intent is taken off the list in turn; only those whose data begins with the
        // SO1 order-detail link are counted.
        for (Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
            if (String.valueOf(next.getData()).startsWith("phtbuyer://orderDetail?orderNo=SO1")) details++;
        }
        // Exactly one: zero means the detail never opened, and two or more means it opened
        // repeatedly.
        assertEquals(1, details);
    }

    @Test
    public void theAflPendingLinkOpensThePendingTab() throws Exception {
        Activity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://orderList?statusId=40"))).setup().get();
        BuyerOrderListActivity list = Robolectric.buildActivity(BuyerOrderListActivity.class, TestApp.nextStarted(link)).setup().get();

        Fragment all = list.getSupportFragmentManager().getFragments().get(0);
        // No screen-size qualifier here; statusId=40 must select pager page 1, just as statusId=10
        // does.
        assertEquals(1, ((ViewPager) all.requireView().findViewById(R.id.vp_buyer)).getCurrentItem());
    }
}
