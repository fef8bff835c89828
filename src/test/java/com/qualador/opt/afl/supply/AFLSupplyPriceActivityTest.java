/*
 * Checks the priority supply screen opened from its deep link: the list request it sends is
 * flagged as priority supply, a seeded row shows its name and a thousands-grouped price, and
 * tapping the row's buy button starts the confirm page. The test backend is seeded before the
 * screen is built, and its recorded requests are read afterwards.
 */
package com.qualador.opt.afl.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtapp://level/priority_supply opens the priority supply list with the backend's goods; a finger on a row's 立即购买 opens its confirm page, as a priority-supply session. */
@RunWith(RobolectricTestRunner.class)
public class AFLSupplyPriceActivityTest {
    private static final String LIST = "/afl-opt-home/pht_sales_goods/buy_now_price_listing_query";

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void prioritySupplyListShowsTheSeededGoods() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed(LIST, "[{\"code\":\"G2\",\"details\":[{\"phtInventoryGoodsCode\":\"G2\",\"name\":\"Scrap steel B\","
                + "\"goodsDetail\":\"\",\"startingPrice\":12345,\"stock\":5,\"stockKeepingUnit\":1,\"attachments\":[]}]}]");
        Intent open = TestApp.openLink("phtapp://level/priority_supply");
        assertEquals(AFLSupplyPriceActivity.class.getName(), open.getComponent().getClassName());

        // Requests are counted before the screen is built, so get(before) below is the first list
        // request this screen sent.
        int before = backend.posted(LIST).size();
        // setup drives the activity through create, start and resume, so its first list request
        // goes out here.
        AFLSupplyPriceActivity screen = Robolectric.buildActivity(AFLSupplyPriceActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Scrap steel B"));

        assertTrue(TestApp.showsText(root, "Scrap steel B"));
        // A startingPrice of 12345 in the seed is expected on screen as ¥ 12,345.
        assertTrue("the price is grouped by thousands", TestApp.showsExactly(root, "¥ 12,345"));
        assertTrue(backend.posted(LIST).get(before).contains("\"prioritySupply\":1"));

        View buy = TestApp.viewShowing(root, com.qualador.opt.R.id.btn_buy, "立即购买");
        assertTrue("the name reads apart from 立即购买", TestApp.apart(TestApp.showing(root, "Scrap steel B"), buy));
        backend.seed("/afl-opt-home/customer_fine_order/pht_pending_count", "0");
        TestApp.tap(buy);
        String confirm = TestApp.nextStarted(screen).getDataString();
        // position=0 is the index of the only seeded row; session_type=2 is what the test expects
        // for a priority-supply session.
        assertTrue(confirm, confirm.contains("page=NewClassificationFixedConfirmOrder") && confirm.contains("position=0&session_type=2"));
    }
}
