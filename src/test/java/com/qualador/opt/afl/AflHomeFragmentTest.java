package com.qualador.opt.afl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import java.time.Duration;

import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.optpublic.home.main.HomeActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The AFL home (tab 0) lists the fixed-price goods the backend answers; a finger on a row's 购买 opens its confirm page; a category picked by
 * finger reloads the goods of it. */
@RunWith(RobolectricTestRunner.class)
public class AflHomeFragmentTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    private static final String LIST = "/afl-opt-home/pht_sales_goods/buy_now_price_listing_query";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void homeFeedShowsTheSeededGoods() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed(LIST,
                "[{\"code\":\"G1\",\"details\":[{\"phtInventoryGoodsCode\":\"G1\",\"name\":\"Scrap copper A\","
                        + "\"goodsDetail\":\"\",\"startingPrice\":12.5,\"stock\":3,\"stockKeepingUnit\":2,\"attachments\":[]}]}]");

        backend.seed("/afl-opt-home/pht_sales_goods/buy_now_price_listing_skus",
                "[{\"categoryPjtId\":4,\"categoryName\":\"Copper\",\"skus\":[{\"skuPjtId\":41,\"skuName\":\"Bright wire\"}]}]");
        HomeActivity home = HomeActivityTest.openHome("phtapp://main/home");
        View root = home.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Scrap copper A"));

        assertTrue(TestApp.showsText(root, "Scrap copper A"));
        assertTrue(TestApp.showsText(root, "¥12.5/吨 3吨"));

        TestBackend.get().seed("/afl-opt-home/customer_fine_order/pht_pending_count", "0");
        View buy = TestApp.viewShowing(root, com.qualador.opt.R.id.btn_buy, "购买");
        assertTrue(TestApp.above(((View) buy.getParent()).findViewById(com.qualador.opt.R.id.tv_box_title), buy)); // the row reads its name, then 购买
        TestApp.tap(buy);
        Intent confirm = TestApp.nextStarted(home);
        assertTrue(confirm.getDataString(), confirm.getDataString().contains("page=NewClassificationFixedConfirmOrder"));

        // a finger on the category filter (品类) collapses the app bar under the title bar and shows its picker
        TestApp.tap(TestApp.showing(home.findViewById(com.qualador.opt.R.id.filter_state_bar), "品类"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow filter = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(filter != null && filter.isShowing());

        // a finger picks a category's product (the left column then counts it) and confirms: the list reloads with it
        TestApp.waitFor(() -> TestApp.wholeOnScreen(TestApp.showing(filter.getContentView(), "Bright wire")));
        TestApp.tap(TestApp.showing(filter.getContentView(), "Bright wire"));
        assertTrue(TestApp.showsExactly(filter.getContentView(), "1"));
        int before = backend.posted(LIST).size();
        TestApp.tap(filter.getContentView().findViewById(com.qualador.opt.R.id.tv_confirm));
        TestApp.waitFor(() -> backend.posted(LIST).size() > before);
        assertTrue(!filter.isShowing() && backend.posted(LIST).get(before).contains("41"));
    }
}
