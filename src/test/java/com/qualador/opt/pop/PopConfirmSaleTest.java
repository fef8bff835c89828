/*
 * Opens PopConfirmSaleV2Activity with the arguments the bind-number screen passes, seeds the
 * show/pop endpoint with product info and sale ways, and drives the sale controls by taps. In the
 * publish cases the confirm button raises a popup that echoes the price. Its 确认 posts to
 * on-shelves, and the tests read that request body for the item number, price and way code. The
 * relaunch case seeds a credit fee, checks the screen's lines, and follows 重新编辑 to
 * PopFillProductDetailInfoV2Activity. Each test writes false to confirm_novice_guide_page_show
 * before the activity is built.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.poppublish.detail.v.PopConfirmSaleV2Activity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sale mode and price screen, opened as the bind-number screen opens it, publishing the item in the sale way a finger chose. */
@RunWith(RobolectricTestRunner.class)
public class PopConfirmSaleTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void seededSaleWaysShowAndTheItemIsPublished() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // Two platform ways: Guide price (code 1, 1500, checked) and Quick sale (code 2, 1300).
        // Two self-pricing ways: Below guide (code 2000, range 1000 to 1500) and Above guide (code
        // 2100). isOpenPrice is false.
        backend.seed("/supply-api/product/up-for-auction/show/pop", "{\"confirmSmuggledGoods\":0,\"isOpenPrice\":false,"
                + "\"hasConsignedPermission\":false,\"needAppointmentOperator\":false,\"referencePrice\":1500,"
                + "\"productInfo\":{\"brandId\":1,\"categoryId\":1,\"levelId\":1,\"levelName\":\"A\",\"productId\":5,"
                + "\"productName\":\"Phone C5\",\"productNo\":\"IT-5\",\"skuId\":3,\"skuName\":\"256G\"},"
                + "\"upForAuctionLabel\":{\"platformGuidePrice\":{\"upForAuctionWayInfos\":[{\"auctionPrice\":1500,"
                + "\"referencePrice\":1500,\"auctionWayCode\":1,\"auctionWayDescription\":\"Guide price\",\"checked\":true,"
                + "\"highPricingChanceCount\":0},{\"auctionPrice\":1300,\"referencePrice\":1300,\"auctionWayCode\":2,"
                + "\"auctionWayDescription\":\"Quick sale\",\"checked\":false,\"highPricingChanceCount\":0}]},\"merchantSelfPricingPrice\":{\"upForAuctionWayInfos\":["
                + "{\"auctionWayCode\":2000,\"auctionWayDescription\":\"Below guide\",\"lowPricingMin\":1000,\"lowPricingMax\":1500,\"checked\":false,\"highPricingChanceCount\":0},"
                + "{\"auctionWayCode\":2100,\"auctionWayDescription\":\"Above guide\",\"checked\":false,\"highPricingChanceCount\":0}]}}}");
        // The publish permission check answers null.
        backend.seed("/supply-api/app/pop/merchant-permission/check-before-publish/by-item-no", "null");
        // The seeded reply carries 1500, but the assertions read the request body, which must hold
        // the typed 1400.
        backend.seed("/supply-api/app/pop/product/on-shelves", "{\"productNo\":\"IT-5\",\"skuId\":3,\"levelId\":1,\"auctionPrice\":1500}");
        // A returning seller: the first-use guide was already seen.
        com.qualador.framelibrary.utils.SharedPreUtils.INSTANCE.getPreference().edit()
                .putBoolean("confirm_novice_guide_page_show", false).commit();
        // The item number, IT-5, is what the show request body must carry.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PopConfirmSaleV2Activity.class)
                .putExtras(PopConfirmSaleV2Activity.Companion.setArguments("IT-5", "", false, true));
        Activity confirm = Robolectric.buildActivity(PopConfirmSaleV2Activity.class, open).setup().get();
        View root = confirm.getWindow().getDecorView();
        // Show/pop is loaded asynchronously, so the test waits for the product name before reading
        // the screen.
        TestApp.waitFor(() -> TestApp.showsText(root, "Phone C5"));
        assertTrue(TestApp.showsText(root, "Phone C5"));
        assertTrue(backend.posted("/supply-api/product/up-for-auction/show/pop").get(0).contains("IT-5"));

        // both sale ways show; a finger chooses the second
        View ways = root.findViewById(com.qualador.opt.R.id.rv_reference_price);
        TestApp.waitFor(() -> TestApp.showsText(ways, "Quick sale"));
        assertTrue(TestApp.showsText(ways, "Guide price") && TestApp.showsText(ways, "Quick sale"));
        // getChildAt(1) is the RecyclerView's second laid-out row, Quick sale; the tap lands on
        // its ll_price_item.
        TestApp.tap(((android.view.ViewGroup) ways).getChildAt(1).findViewById(com.qualador.opt.R.id.ll_price_item));
        android.widget.TextView second = ((android.view.ViewGroup) ways).getChildAt(1).findViewById(com.qualador.opt.R.id.tv_price_text);
        // A chosen way is recognised by colour: its price text turns color_ff542a.
        assertEquals("the second way is the chosen one", confirm.getColor(com.qualador.opt.R.color.color_ff542a), second.getCurrentTextColor());
        // the self-pricing parts stay hidden until the finger picks the self-pricing tab; then it picks the lower way and types a price
        assertFalse(root.findViewById(com.qualador.opt.R.id.et_edit_price).isShown() || root.findViewById(com.qualador.opt.R.id.rb_self_low_tab).isShown());
        // The platform tab must read exactly 平台指导价 while the self-pricing parts are hidden.
        assertTrue(TestApp.showsExactly(root.findViewById(com.qualador.opt.R.id.fl_platform_price_tab), "平台指导价"));
        TestApp.tapViewShowing(root, com.qualador.opt.R.id.fl_self_price_tab, "自主定价");
        // Picks Below guide inside the self-pricing block, which also shows the 今日参考价 label.
        TestApp.tap(TestApp.showing(root.findViewById(com.qualador.opt.R.id.ll_self_price), "Below guide"));
        assertTrue(TestApp.showsText(root.findViewById(com.qualador.opt.R.id.tv_self_reference), "今日参考价"));
        android.widget.EditText price = root.findViewById(com.qualador.opt.R.id.et_edit_price);
        // The field is tapped to focus it and then filled directly. 1400 lies inside the way's
        // range of 1000 to 1500.
        TestApp.tap(price);
        price.setText("1400");

        // The click goes to the ll_button inside the btn_confirm view.
        TestApp.tap(root.findViewById(com.qualador.opt.R.id.btn_confirm).findViewById(com.qualador.opt.R.id.ll_button));
        android.widget.PopupWindow ask = org.robolectric.Shadows.shadowOf(confirm.getApplication()).getLatestPopupWindow();
        // The confirmation popup must echo the typed price.
        assertTrue(TestApp.showsText(ask.getContentView(), "1400"));
        // PopViews.clickText reports whether it found and clicked the text.
        assertTrue(PopViews.clickText(ask.getContentView(), "确认"));
        String shelves = "/supply-api/app/pop/product/on-shelves";
        // Waits until the post is recorded and the activity is finishing.
        TestApp.waitFor(() -> !backend.posted(shelves).isEmpty() && confirm.isFinishing());
        assertTrue(backend.posted(shelves).get(0).contains("\"itemNo\":\"IT-5\""));
        // Way code 2000 shows that the last pick, Below guide, is what gets published, not the
        // Quick sale row tapped earlier.
        assertTrue(backend.posted(shelves).get(0).contains("\"auctionPrice\":1400") && backend.posted(shelves).get(0).contains("\"auctionWayCode\":2000"));
        assertTrue(confirm.isFinishing());
        // After finishing, the screen's next started activity is DoneActivity.
        assertEquals(com.qualador.luban.component.finishview.DoneActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void anOpenPriceTypedOverAnotherIsTheOnePublished() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // Open-price case: isOpenPrice is true, with one checked way, code 2000, whose hinted
        // range is 1000 to 1500.
        backend.seed("/supply-api/product/up-for-auction/show/pop", "{\"isOpenPrice\":true,\"needAppointmentOperator\":false,"
                + "\"productInfo\":{\"levelName\":\"A\",\"productName\":\"Phone O7\",\"productNo\":\"IT-7\",\"skuName\":\"128G\"},"
                + "\"upForAuctionLabel\":{\"openPricePricingPrice\":{\"upForAuctionWayInfos\":[{\"auctionWayCode\":2000,"
                + "\"auctionWayDescription\":\"Own price\",\"lowPricingMin\":1000,\"lowPricingMax\":1500,\"checked\":true,\"highPricingChanceCount\":0}]}}}");
        backend.seed("/supply-api/app/pop/merchant-permission/check-before-publish/by-item-no", "null");
        backend.seed("/supply-api/app/pop/product/on-shelves", "{\"productNo\":\"IT-7\",\"auctionPrice\":1800}");
        com.qualador.framelibrary.utils.SharedPreUtils.INSTANCE.getPreference().edit()
                .putBoolean("confirm_novice_guide_page_show", false).commit();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PopConfirmSaleV2Activity.class)
                .putExtras(PopConfirmSaleV2Activity.Companion.setArguments("IT-7", "", false, true));
        Activity confirm = Robolectric.buildActivity(PopConfirmSaleV2Activity.class, open).setup().get();
        View root = confirm.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Phone O7"));
        // an open price takes any amount: the seller types one, then another above the hinted range
        android.widget.EditText price = root.findViewById(R.id.et_edit_price);
        // The second setText replaces the first. 1800 lies above the hinted maximum of 1500.
        TestApp.tap(price);
        price.setText("1200");
        price.setText("1800");

        String shelves = "/supply-api/app/pop/product/on-shelves";
        // Posts are counted before confirming, so the check reads the post this confirm makes at
        // index sent, whatever came before.
        int sent = backend.posted(shelves).size();
        TestApp.tap(root.findViewById(R.id.btn_confirm).findViewById(R.id.ll_button));
        android.widget.PopupWindow ask = org.robolectric.Shadows.shadowOf(confirm.getApplication()).getLatestPopupWindow();
        assertTrue(TestApp.showsText(ask.getContentView(), "1800"));
        assertTrue(PopViews.clickText(ask.getContentView(), "确认"));
        // Waits for the list of posts to grow past the earlier count.
        TestApp.waitFor(() -> backend.posted(shelves).size() > sent);
        assertTrue(backend.posted(shelves).get(sent).contains("\"auctionPrice\":1800"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aRelaunchedItemShowsNoBlankLinesAndReEditingOpensItsDetails() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // Relaunch case: consigned permission true, one Guide price way of 800, and two
        // self-pricing ways with no descriptions, of which 2100 has highPricingChanceCount 2.
        backend.seed("/supply-api/product/up-for-auction/show/pop", "{\"isOpenPrice\":false,\"hasConsignedPermission\":true,"
                + "\"productInfo\":{\"categoryId\":2,\"levelName\":\"B\",\"productName\":\"Watch W6\",\"productNo\":\"IT-6\",\"skuName\":\"44mm\"},"
                + "\"upForAuctionLabel\":{\"platformGuidePrice\":{\"upForAuctionWayInfos\":[{\"auctionPrice\":800,\"referencePrice\":800,"
                + "\"auctionWayCode\":1,\"auctionWayDescription\":\"Guide price\",\"checked\":true,\"highPricingChanceCount\":0}]},"
                + "\"merchantSelfPricingPrice\":{\"upForAuctionWayInfos\":[{\"auctionWayCode\":2000,\"highPricingChanceCount\":0},{\"auctionWayCode\":2100,\"highPricingChanceCount\":2}]}}}");
        // the server has a rate but no validity, so the code hides the credit block
        backend.seed("/supplier-service/app/merchant/credit-fee", "{\"rateDesc\":\"费率 0.6%\",\"validTimeDesc\":\"\"}");
        com.qualador.framelibrary.utils.SharedPreUtils.INSTANCE.getPreference().edit()
                .putBoolean("confirm_novice_guide_page_show", false).commit();
        // setRelaunchArguments opens the screen for IT-6 without the extra arguments the
        // first-publish entry takes.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PopConfirmSaleV2Activity.class)
                .putExtras(PopConfirmSaleV2Activity.Companion.setRelaunchArguments("IT-6", false));
        Activity confirm = Robolectric.buildActivity(PopConfirmSaleV2Activity.class, open).setup().get();
        View root = confirm.getWindow().getDecorView();
        // Waits for both the way list and the credit-fee request, since the credit block depends
        // on that reply.
        TestApp.waitFor(() -> TestApp.showsText(root.findViewById(R.id.rv_reference_price), "Guide price")
                && backend.posted("/supplier-service/app/merchant/credit-fee").size() > 0);
        // Advances the main looper clock by one second so work posted with a delay runs before the
        // layout is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // no blank line heads the screen or stands in the way row or the credit block, and the credit the code hid stays hidden
        View way = TestApp.rowShowing(root.findViewById(R.id.rv_reference_price), "Guide price");
        assertTrue(way.isShown());
        // Checks four parts: the commit amount, the risk text, the way row, and the block that
        // holds the current credit.
        for (View part : new View[] {root.findViewById(R.id.tv_commit_amount), root.findViewById(R.id.tv_risk), way,
                (View) root.findViewById(R.id.ll_current_credit).getParent()}) assertNull(TestApp.blankText(part));
        // validTimeDesc is empty in the seeded reply, so the credit action must stay hidden.
        assertFalse(root.findViewById(R.id.tv_current_credit_action).isShown());
        // 重新编辑 reads its word, and a finger on it opens the item's details to fill again
        View edit = root.findViewById(R.id.ll_edit);
        assertTrue(TestApp.showsExactly(edit, "重新编辑"));
        TestApp.tap(edit);
        // A tap on 重新编辑 must start the details screen.
        Intent details = TestApp.nextStarted(confirm);
        assertEquals(com.qualador.opt.pop.poppublish.detail.v.PopFillProductDetailInfoV2Activity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the item number as the item_no extra.
        assertEquals("IT-6", details.getStringExtra("item_no"));
    }
}
