package com.qualador.opt.afl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import java.time.Duration;

import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.optpublic.home.main.HomeActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job B1: the AFL home (tab 0) lists the fixed-price goods the backend answers; a finger on a row's 购买 opens its confirm page. */
@RunWith(RobolectricTestRunner.class)
public class AflHomeFragmentTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void homeFeedShowsTheSeededGoods() throws Exception {
        TestBackend.get().seed("/afl-opt-home/pht_sales_goods/buy_now_price_listing_query",
                "[{\"code\":\"G1\",\"details\":[{\"phtInventoryGoodsCode\":\"G1\",\"name\":\"Scrap copper A\","
                        + "\"goodsDetail\":\"\",\"startingPrice\":12.5,\"stock\":3,\"stockKeepingUnit\":2,\"attachments\":[]}]}]");

        HomeActivity home = HomeActivityTest.openHome("phtapp://main/home");
        View root = home.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Scrap copper A"));

        assertTrue(TestApp.showsText(root, "Scrap copper A"));
        assertTrue(TestApp.showsText(root, "¥12.5/吨 3吨"));

        TestBackend.get().seed("/afl-opt-home/customer_fine_order/pht_pending_count", "0");
        TestApp.tap(TestApp.viewShowing(root, com.qualador.opt.R.id.btn_buy, "购买"));
        Intent confirm = TestApp.nextStarted(home);
        assertTrue(confirm.getDataString(), confirm.getDataString().contains("page=NewClassificationFixedConfirmOrder"));

        // a finger on the category filter collapses the app bar under the title bar and shows its popup
        TestApp.tap(((ViewGroup) home.findViewById(com.qualador.opt.R.id.filter_state_bar)).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow filter = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(filter != null && filter.isShowing());
    }
}
