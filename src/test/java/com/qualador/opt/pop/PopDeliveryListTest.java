/*
 * Drives the shipment screens end to end under Robolectric against seeded backend replies. Each
 * test seeds the paths a screen will call, opens the screen through a phtpop deep link resolved by
 * PopViews.open, builds the resolved activity, and waits for the seeded data to show. It then
 * taps, and checks what was posted and which activity was started next. The first test goes from
 * the to-ship tab into the shipping screen, picks a pickup slot from a popup and submits it; the
 * second checks the detail page's layout with emptyLines; the third unfolds a folded row.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.delivery.ui.activities.DeliveryDetailActivity;
import com.qualador.opt.pop.delivery.ui.activities.DeliveryManagementActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shipments list, opened by phtpop://deliveryManagement?index= on the "to ship" tab; a shipment's pickup time is picked and it is submitted; a shipment's detail by phtpop://delivery-detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PopDeliveryListTest {

    /**
     * Runs before each test, so every screen opens already signed in and no test signs in itself.
     */
    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theTabsShipmentsAreAskedForAndShown() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // Seeded before the activity is built because the list asks for its counts and rows while
        // it sets up; the single row has status 1, which is what the to-ship tab's search asks for
        // below.
        backend.seed("/supply-pop-api/shipments/get-status-count", "[{\"count\":1,\"status\":1}]");
        backend.seed("/supply-api/app/pop/shipments/search", "[{\"shipmentNo\":\"SH-38\",\"status\":1,"
                + "\"statusDesc\":\"to ship\",\"totalItemCount\":1,\"actualItemCount\":0,\"logisticsCoopName\":\"Courier K\","
                + "\"expressSerialNo\":\"EX-381\",\"itemList\":[{\"itemNo\":\"IT-381\",\"productName\":\"Phone S38\",\"status\":1}]}]");
        // The index query parameter arrives as an int extra, here 2, which becomes the pager's
        // starting page.
        Intent next = PopViews.open("phtpop://deliveryManagement?index=2");
        assertEquals(DeliveryManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", -1));

        Activity deliveries = Robolectric.buildActivity(DeliveryManagementActivity.class, next).setup().get();
        int pager = com.qualador.opt.R.id.delivery_management_pager;
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) deliveries.findViewById(pager)).getCurrentItem());
        String search = "/supply-api/app/pop/shipments/search";
        // The search is posted asynchronously; waiting for a body with "status":1 shows the
        // to-ship tab asked for its own rows, whatever other tabs or earlier tests posted.
        TestApp.waitFor(() -> backend.posted(search).stream().anyMatch(b -> b.contains("\"status\":1")));
        // FragmentPagerAdapter tags each page with "android:switcher:", the pager id and the
        // adapter's item id, so the to-ship page is found under item id 1 even though the pager
        // shows position 2.
        View toShip = ((androidx.fragment.app.FragmentActivity) deliveries).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":1").requireView();
        TestApp.waitFor(() -> TestApp.showsText(toShip.findViewById(com.qualador.opt.R.id.delivery_management_list), "to ship"));
        assertTrue(TestApp.showsText(toShip, "to ship"));
        View bar = deliveries.findViewById(com.qualador.opt.R.id.public_common_toolbar);
        // Each toolbar tap is checked before the next one, so the started intent read belongs to
        // that tap.
        TestApp.tap(TestApp.showing(bar, "规则"));
        assertEquals(com.qualador.opt.optpublic.web.PjtWebActivity.class.getName(), TestApp.nextStarted(deliveries).getComponent().getClassName());
        TestApp.tap(TestApp.showing(bar, "搜索"));
        assertEquals(com.qualador.opt.pop.delivery.ui.activities.DeliverySearchActivity.class.getName(),
                TestApp.nextStarted(deliveries).getComponent().getClassName());

        // Seeded before the tap because the shipping screen asks for its delivery methods and
        // pickup days once it is built; the one method offers one day with two slots, and the
        // second slot is picked below.
        backend.seed("/supply-api/app/pop/shipments/to-ship/v2", "{\"deliveryMethods\":[{\"type\":1,\"name\":\"SF\","
                + "\"appointmentDateTimes\":[{\"date\":\"2026-12-16\",\"dateCode\":\"d1\",\"dateName\":\"tomorrow\","
                + "\"times\":[\"09:00-11:00\",\"14:00-16:00\"]}]}],\"returnDeliveryAddress\":{\"cityId\":1,\"cityRegionId\":1,"
                + "\"cityRegionName\":\"c\",\"contactName\":\"Lin\",\"contactPhone\":\"13800000000\",\"districtAddress\":\"d\","
                + "\"districtId\":1,\"districtRegionId\":1,\"districtRegionName\":\"d\",\"merchantId\":1,\"mergeAddress\":\"1 Road\","
                + "\"mergeAddressTrim\":\"1 Road\",\"operationalAddress\":\"\",\"operationalCentreId\":0,\"operationalCentreName\":\"\","
                + "\"provinceId\":1,\"provinceRegionId\":1,\"provinceRegionName\":\"p\",\"returnAddress\":\"1 Road\","
                + "\"returnLogisticsType\":1,\"returnRegionId\":1}}");
        backend.seed("/supply-api/app/pop/shipments/appointment-delivery", "{}");
        TestApp.tap(toShip.findViewById(com.qualador.opt.R.id.p_delivery_operation_button));
        // Robolectric only records the started intent, so the shipping activity is built from it
        // by hand.
        Intent shipping = TestApp.nextStarted(deliveries);
        Activity ship = Robolectric.buildActivity(com.qualador.opt.pop.delivery.ui.activities.DeliveryProductV3Activity.class, shipping).setup().get();
        View page = ship.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(page, "请选择上门时间") && page.findViewById(com.qualador.opt.R.id.rl_pickup_time).isShown());
        TestApp.tap(page.findViewById(com.qualador.opt.R.id.rl_pickup_time));
        // The pickup times open in a PopupWindow, which the application shadow reports as its
        // latest one.
        android.widget.PopupWindow times = org.robolectric.Shadows.shadowOf(ship.getApplication()).getLatestPopupWindow();
        TestApp.tap(TestApp.showing(times.getContentView(), "14:00-16:00"));
        // a list row's click runs once the pressed state has shown (AbsListView posts it with a delay)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The summary joins the day's dateName, its date and the chosen slot, with two spaces
        // before the slot, so a changed separator fails here.
        assertTrue(TestApp.showsText(page, "上门时间：tomorrow 2026-12-16  14:00-16:00"));
        TestApp.tap(page.findViewById(com.qualador.opt.R.id.btn_submit));
        String submit = "/supply-api/app/pop/shipments/appointment-delivery";
        TestApp.waitFor(() -> !backend.posted(submit).isEmpty());
        // Only the first submission is read; it must carry both the picked slot and SH-38, and it
        // is the failure message if not.
        String sent = backend.posted(submit).get(0);
        assertTrue(sent, sent.contains("14:00-16:00") && sent.contains("SH-38"));
    }

    @Test
    public void aShipmentsDetailShowsOneTitleBarAndItsLabelledTrackingNumber() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // The seeded items list is empty, so the page is judged on its header fields alone.
        backend.seed("/supply-api/app/pop/shipments/detail", "{\"shipmentNo\":\"SH-39\",\"status\":4,\"statusDesc\":\"shipped\","
                + "\"expressSerialNo\":\"EX-392\",\"logisticsCoopName\":\"Courier M\",\"appointmentTimestamp\":1765000000000}");
        backend.seed("/supply-api/app/pop/shipments/items", "[]");
        Intent next = PopViews.open("phtpop://delivery-detail?shipmentNo=SH-39");
        Activity detail = Robolectric.buildActivity(DeliveryDetailActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(page, "EX-392"));
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(page, "寄件详情")));
        // The fake toolbar must stay hidden, so only one title bar shows.
        assertFalse(page.findViewById(com.qualador.opt.R.id.p_delivery_detail_fake_toolbar).isShown());
        assertTrue(TestApp.apart(TestApp.showing(page, "快递单号"), TestApp.showing(page, "EX-392")));
        // Comparing with "" makes a failure print the ids of every blank TextView that still takes
        // space in the scroll view.
        assertEquals("", emptyLines(page.findViewById(com.qualador.opt.R.id.p_delivery_detail_scroll_view)));
        TestApp.tap(page.findViewById(com.qualador.opt.R.id.toolbar_back_icon));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFoldedShipmentWithOnlyCancelledGoodsUnfoldsWhenTapped() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supply-pop-api/shipments/get-status-count", "[]");
        // The row has status 2 and its only item status 3; the row starts folded with its item
        // list hidden.
        backend.seed("/supply-api/app/pop/shipments/search", "[{\"shipmentNo\":\"SH-40\",\"status\":2,\"statusDesc\":\"to pick\",\"remainTimestamp\":3600000,"
                + "\"totalItemCount\":1,\"itemList\":[{\"itemNo\":\"IT-401\",\"productName\":\"Phone S40\",\"status\":3}]}]");
        Activity deliveries = Robolectric.buildActivity(DeliveryManagementActivity.class, PopViews.open("phtpop://deliveryManagement?index=0")).setup().get();
        // The tab opened by index 0 has adapter item id 9999, the id its fragment tag carries.
        View all = ((androidx.fragment.app.FragmentActivity) deliveries).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.qualador.opt.R.id.delivery_management_pager + ":9999").requireView();
        TestApp.waitFor(() -> TestApp.showsText(all, "to pick"));
        assertFalse(all.findViewById(com.qualador.opt.R.id.item_list_rv).isShown());
        TestApp.tap(all.findViewById(com.qualador.opt.R.id.ll_pack_up));
        // No wait comes between tap and check, so the list must show straight after the tap.
        assertTrue(all.findViewById(com.qualador.opt.R.id.item_list_rv).isShown());
    }

    /** The ids of the shown TextViews under view that take a line and read nothing. */
    private static String emptyLines(View view) {
        // A TextView counts only if shown, laid out with a nonzero height and empty; it adds its
        // id's entry name, or "?" without an id, plus a space, so a hit named a and one without an
        // id give "a ? ".
        if (view instanceof android.widget.TextView && view.isShown() && view.getHeight() > 0
                && ((android.widget.TextView) view).getText().length() == 0) return (view.getId() == View.NO_ID ? "?" : view.getResources().getResourceEntryName(view.getId())) + " ";
        String found = "";
        // Children are visited depth first in child order; a view that is neither a hit nor a
        // ViewGroup adds "".
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            found += emptyLines(((android.view.ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
