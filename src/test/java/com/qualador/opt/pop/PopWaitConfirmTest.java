/*
 * Tests the seller's waiting-confirm list under Robolectric against seeded backend replies. A
 * phtapp link goes through the app's deep-link activity, whose next started intent carries a link
 * that PopViews.open resolves to the unconfirmed-items screen. The first test checks the seeded
 * rows, toolbar title and search launch, then selects all items, checks that step 1 of the batch
 * bid posts both item numbers, picks options in the bid sheet, checks that step 2 is asked with
 * both flags set, and confirms, expecting the batch result screen and a closed sheet. The second
 * makes a search query fail and checks the error toast and the stopped spinner.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.deeplink.OptAppDeepLinkActivity;
import com.qualador.opt.optpublic.common.bidding.BatchBidResultActivity;
import com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The POP seller's items waiting for confirmation, opened by phtapp://seller/waitConfirm; all are selected and bid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PopWaitConfirmTest {

    /**
     * Runs before each test so the screens are built in a started, signed-in app.
     */
    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void seededWaitingItemShows() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // Two item numbers and a totalCount of 2 are what select-all later counts, giving the
        // button label 上拍(2).
        backend.seed("/supply-pop-api/app/items/waiting-confirm/list", "{\"totalCount\":2,\"itemNos\":[\"IT-17\",\"IT-18\"],"
                + "\"items\":[{\"itemNo\":\"IT-17\",\"productName\":\"Phone W17\",\"skuName\":\"256G\",\"levelName\":\"A\",\"referencePrice\":1200},"
                + "{\"itemNo\":\"IT-18\",\"productName\":\"Phone W18\",\"skuName\":\"64G\",\"levelName\":\"B\",\"referencePrice\":800}]}");
        // This activity is built only for the intent it starts next; that intent's data string is
        // the link handed on below.
        Activity trampoline = Robolectric.buildActivity(OptAppDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://seller/waitConfirm"))).setup().get();
        Intent next = PopViews.open(TestApp.nextStarted(trampoline).getDataString());
        assertEquals(ProductUnconfirmedActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity screen = Robolectric.buildActivity(ProductUnconfirmedActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        TestApp.waitFor(() -> !backend.posted("/supply-pop-api/app/items/waiting-confirm/list").isEmpty()
                && TestApp.showsText(root, "Phone W17"));
        // The first row's name must be fully visible, not clipped by the head or the bottom bar.
        assertTrue(TestApp.wholeOnScreen(PopViews.containing(root, "Phone W17")));
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(root.findViewById(com.qualador.opt.R.id.ll_bottom), "今日参考价"))); // its price's name
        // Checked on the whole decor view, so no TextView anywhere on the screen may be blank.
        assertNull(TestApp.blankText(root)); // no blank line in the head or the rows
        View bar = root.findViewById(com.qualador.opt.R.id.public_common_toolbar);
        // The title is taken from the string resource, so the check follows whatever that resource
        // holds.
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(bar, screen.getString(R.string.pop_product_wait_confirm_title))));
        TestApp.tap(TestApp.showing(bar, "搜索"));
        assertEquals(com.qualador.opt.optpublic.base.LubanSearchActivity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());

        String step1 = "/supply-api/product/batch-up-for-auction/step1", step2 = "/supply-api/product/batch-up-for-auction/step2";
        String bid = "/supply-api/product/batch-up-for-auction/confirm";
        // Step 1's reply holds the counts the bid sheet is opened with.
        backend.seed(step1, "{\"lastHighPricingCount\":1,\"firstConfirmOver6DayCount\":2,\"totalCount\":2}");
        // Step 2 prices only IT-17, and the confirm post is later checked for IT-17.
        backend.seed(step2, "{\"totalCount\":2,\"platformRecommendTotalPrice\":2100,\"platformRecommendPriceInfo\":{\"todaySaleCount\":2},\"productPriceInfos\":"
                + "[{\"productNo\":\"IT-17\",\"referencePrice\":1200,\"auctionPrice\":1300,\"auctionWayCode\":1100}]}");
        backend.seed("/supply-api/product/smuggled/confirm", "true");
        backend.seed(bid, "true");
        // Select-all makes the bid button show the selected count, which the wait matches as exact
        // text.
        TestApp.tap(root.findViewById(com.qualador.opt.R.id.selectAllLayout));
        TestApp.waitFor(() -> TestApp.showsExactly(root, "上拍(2)"));
        TestApp.tap(TestApp.showing(root, "上拍(2)"));
        TestApp.waitFor(() -> !backend.posted(step1).isEmpty());
        // Only the first step 1 post is read; it must name both selected items.
        String sent = backend.posted(step1).get(0);
        assertTrue(sent, sent.contains("IT-17") && sent.contains("IT-18"));

        // the bid sheet: step 1 names its choices and its button, a finger on a row's words ticks its box, step 2 bids
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "建议降价加速出售2件物品"));
        android.app.Dialog bidSheet = ShadowDialog.getLatestDialog();
        View sheet = bidSheet.getWindow().getDecorView();
        assertNull(TestApp.blankText(sheet));
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(sheet, "按上次高价上拍")));
        // The tap lands on the choice's words, not its box; step 2's body must then carry both
        // overDateFlag and saleHighFlag as true.
        TestApp.tap(TestApp.showing(sheet, "建议降价加速出售2件物品"));
        TestApp.tap(TestApp.showing(sheet, "下一步"));
        TestApp.waitFor(() -> TestApp.showsExactly(sheet, "确认上拍"));
        // Only the newest step 2 post is read, so the flags checked are the ones sent after the
        // choices were made.
        String asked = backend.posted(step2).get(backend.posted(step2).size() - 1);
        assertTrue(asked, asked.contains("\"overDateFlag\":true") && asked.contains("\"saleHighFlag\":true"));
        assertNull(TestApp.blankText(sheet));
        TestApp.tap(TestApp.showing(sheet, "确认上拍"));
        // Confirming must start the batch result screen from the list activity, and the newest
        // confirm post must name IT-17.
        assertEquals(BatchBidResultActivity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
        assertTrue(backend.posted(bid).get(backend.posted(bid).size() - 1).contains("IT-17"));
        // The sheet may still be showing right after the result screen starts, so the test waits
        // for it to close.
        TestApp.waitFor(() -> !bidSheet.isShowing());
        assertFalse(bidSheet.isShowing());
    }

    @Test
    public void aFailedSearchStopsItsSpinner() throws Exception {
        BackendStandIn backend = TestBackend.get();
        String list = "/supply-pop-api/app/items/waiting-confirm/list";
        // An empty first reply lets the screen open with no rows before the search runs.
        backend.seed(list, "{\"totalCount\":0,\"items\":[]}");
        Activity trampoline = Robolectric.buildActivity(OptAppDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://seller/waitConfirm"))).setup().get();
        // The same link chain as the first test leads to the unconfirmed-items screen.
        FragmentActivity screen = Robolectric.buildActivity(ProductUnconfirmedActivity.class,
                PopViews.open(TestApp.nextStarted(trampoline).getDataString())).setup().get();
        TestApp.tap(TestApp.showing(screen.findViewById(com.qualador.opt.R.id.public_common_toolbar), "搜索"));
        Activity search = Robolectric.buildActivity(com.qualador.opt.optpublic.base.LubanSearchActivity.class, TestApp.nextStarted(screen)).setup().get();
        // The search bar's children are used by position: child 1 is the text field and child 2
        // the search control.
        android.view.ViewGroup bar = search.findViewById(com.qualador.opt.R.id.search_bar);
        TestApp.tap(bar.getChildAt(1));
        ((android.widget.EditText) bar.getChildAt(1)).setText("IT-19");
        TestApp.tap(bar.getChildAt(2)); // the first search only opens the result pages; the list asks on the next
        // The failure is seeded only after the first search, so the list's own query for IT-19 is
        // the one that gets the 500 reply with body busy.
        backend.seedError(list, 500, "busy");
        TestApp.tap(bar.getChildAt(2));
        // Both conditions are needed: the post shows the term was asked for, and the toast shows
        // the failure reached the screen.
        TestApp.waitFor(() -> backend.posted(list).stream().anyMatch(b -> b.contains("IT-19")) && "busy".equals(TestApp.toastText()));
        assertEquals("busy", TestApp.toastText());
        // After the failed request the refresh layout must not be left spinning.
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) search.findViewById(com.qualador.opt.R.id.refresh_layout)).isRefreshing());
    }
}
