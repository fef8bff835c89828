package com.qualador.opt.optpublic.home.main.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.seller.SellerDeepLinkActivity;
import com.qualador.opt.seller.order.orderrepair.ui.OrderRepairActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtapp://publish opens the publish hub; its ranking rows and entries open the seller screens, and the repair page it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PublishActivityTest {

    @Before
    public void signedIn() throws Exception {
        // Both tests read seeded backend paths, so each runs on a signed-in app.
        TestApp.startedAndSignedIn("refresh-1");
    }

    /**
     * Resolves the link to an intent and asserts that it targets PublishActivity. It then builds
     * and sets up the activity from that same intent, so the hub receives the link's data.
     */
    private static PublishActivity hub() throws Exception {
        Intent open = TestApp.openLink("phtapp://publish");
        assertEquals(PublishActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(PublishActivity.class, open).setup().get();
    }

    @Test
    public void frequentInquiriesAndRepairEntriesOpenTheSellerScreens() throws Exception {
        // Seeds one category and two ranked products. Only the first product carries a level and a
        // price rise, which the row checks below look for.
        TestBackend.get().seed("/supply-api/ranking/v2/price-hike/categories", "[{\"categoryId\":5,\"categoryName\":\"Phones\"}]");
        TestBackend.get().seed("/supply-api/ranking/v2/price-hike/search",
                "[{\"productId\":1,\"productName\":\"Phone A\",\"levelDesc\":\"95新\",\"priceDesc\":\"涨¥80\"},{\"productId\":2,\"productName\":\"Phone B\"}]");
        PublishActivity hub = hub();
        TestApp.waitFor(() -> TestApp.showsText(hub.findViewById(R.id.view_pager), "Phone B")); // the hot list laid out on the phone screen

        // the collapsed ranking shows its first row whole, its rise too, and the row takes a finger
        View row = (View) TestApp.showing(hub.findViewById(R.id.view_pager), "95新").getParent().getParent();
        // Both the row and its rise text must lie fully on the 360x800 dp screen set by the
        // class's @Config.
        assertTrue(TestApp.wholeOnScreen(row) && TestApp.wholeOnScreen(TestApp.showing(row, "涨¥80")));
        TestApp.tap(row);
        // Only the scheme of the started link is checked for the row.
        assertEquals("optseller", TestApp.nextStarted(hub).getData().getScheme());

        // The price-query entry, like the row, is checked only for the optseller scheme.
        TestApp.tap(hub.findViewById(R.id.ll_price_query));
        assertEquals("optseller", TestApp.nextStarted(hub).getData().getScheme());

        // The common-inquiry entry is checked for its host as well as its scheme.
        TestApp.tap(hub.findViewById(R.id.ll_common));
        Uri next = TestApp.nextStarted(hub).getData();
        assertEquals("optseller", next.getScheme());
        assertEquals("quickInquiryListActivity", next.getHost());

        TestApp.tap(hub.findViewById(R.id.include_value_added_service));
        assertEquals("optseller://OrderRepairActivity", TestApp.nextStarted(hub).getDataString());
    }

    @Test
    public void theRepairPageWithNoTipsKeyShowsTheBuiltInTips() throws Exception {
        // Seeds one product with one repair event; the response carries no tips key.
        TestBackend.get().seed("/opt-presupply-api/app/repair/event/all", "{\"products\":[{\"productId\":1,\"productName\":\"iPhone 13\","
                + "\"repairEvents\":[{\"amount\":150,\"repairEventId\":7,\"repairEventName\":\"Screen\",\"repairEventCode\":\"SCREEN\"}]}]}");
        PublishActivity hub = hub();
        // Here performClick is used instead of a finger tap; the finger tap on this entry is
        // covered by the first test.
        hub.findViewById(R.id.include_value_added_service).performClick();
        // The started link string is resolved against SellerDeepLinkActivity, which must route it
        // to OrderRepairActivity.
        Intent open = TestApp.openLink(SellerDeepLinkActivity.class, TestApp.nextStarted(hub).getDataString());
        assertEquals(OrderRepairActivity.class.getName(), open.getComponent().getClassName());

        OrderRepairActivity page = Robolectric.buildActivity(OrderRepairActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(com.qualador.opt.seller.R.id.rv_order_repair);
        // Waits until the adapter exists and holds all three rows before counting them.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount()); // the product's title, its one event, the tips row
        // the title bar at the top, the list under it, 提交 at the bottom under the list
        View bar = page.findViewById(com.qualador.opt.seller.R.id.include_toolbar);
        // A toolbar top of 0, with each view's bottom at or above the next view's top, means the
        // bar, list and submit button are stacked without overlap.
        assertTrue(bar.getTop() == 0 && bar.getBottom() <= list.getTop() && list.getBottom() <= page.findViewById(com.qualador.opt.seller.R.id.btn_submit).getTop());
        assertNull(TestApp.blankText(page.findViewById(com.qualador.opt.seller.R.id.tv_total_estimated))); // the total's label reads
        // The tap must start a screen, which nextStarted reads on the next line.
        TestApp.tap(bar.findViewById(com.qualador.opt.seller.R.id.tv_toolbar_right_text)); // 服务说明 opens the service rules
        TestApp.nextStarted(page);

        // the last row, the tips row (the case table has no auction_repair_tip_android)
        list.scrollToPosition(2);
        // The row at position 2 has a view only once the scroll has laid it out, so the lookup
        // waits for it.
        TestApp.waitFor(() -> list.getLayoutManager().findViewByPosition(2) != null);
        View tips = list.getLayoutManager().findViewByPosition(2);
        // The failure message carries the row's actual tips text, or notes a missing row, so a
        // mismatch shows what was displayed.
        assertTrue(tips == null ? "no tips row" : String.valueOf(((TextView) tips.findViewById(com.qualador.opt.seller.R.id.tv_tips)).getText()),
                TestApp.showsExactly(tips, "1.目前优选坊仅提供iPhone12/iPhone13的换屏服务，如果平台收到其他机型，将无法提供维修服务。\n"
                + "2.维修费用将在维修成功后自动支付，维修失败或无法维修时不会收取费用。"));
    }
}
