/*
 * Drives the buyer after-sale screens against the test backend: each test seeds the endpoints a
 * screen calls, opens it from a deep link or an intent, and waits for the seeded data to show. It
 * then taps views and checks which screen is started next or what request body was posted. The
 * tests cover the list's tab and sub-status choice, its search and row taps, the step screens'
 * title bars, a French-locale total, a row's compensation amount and editing a delivery number.
 * The backend field is set before each test and shared by its seeds and checks.
 */
package com.qualador.opt.buyer.aftersalev1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.aftersalev1.activity.AfterSaleWaitDeliverActivity;
import com.qualador.opt.buyer.aftersalev1.activity.ApplyAfterSaleSearchActivity;
import com.qualador.opt.buyer.aftersalev1.activity.ApplyAfterSaleSuccessActivity;
import com.qualador.opt.buyer.aftersalev1.activity.DeliveryGoodActivity;
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsDetailActivityV2;
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsListActivity;
import com.qualador.opt.buyer.aftersalev2.ReApplyAfterSaleActivity;
import com.qualador.opt.buyer.aftersalev2.ReturnAmountSuccessActivity;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import java.util.List;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The after-sale list from its link opens on the link's tab and sub-status and lists what the backend holds; a finger on a listed after-sale opens its detail and one on 搜索 the search; the after-sale steps' title bars show
 * their titles, and their 售后规则 and 搜索 take a finger. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleListTest {
    /**
     * Endpoint of the reviewing tab's list; the first test both seeds it and reads the bodies the
     * screen posted to it.
     */
    private static final String REVIEWING = "/opt-quotation-return-api-service/quotation/return/query/auditing";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLinkOpensTheReviewingTabOnItsSubStatusAndListsTheAfterSales() throws Exception {
        // Sub-status ids 11 and 12 are seeded so that the link's filterType=2 can be checked
        // against the posted status list, which the test expects to hold 12, the id of the second
        // entry.
        backend.seed("/recycler-order-api/quotation/return/v2/status/sub-statuses", "[{\"id\":11,\"name\":\"待审核\"},{\"id\":12,\"name\":\"复审中\"}]");
        backend.seed(REVIEWING, "[{\"baseQuotationReturnModel\":{\"productNo\":\"PN-3\",\"productName\":\"Mate 40 Pro\"},"
                + "\"showStatus\":2,\"showStatusName\":\"复审中\",\"reasonName\":\"屏幕划痕\"}],\"totalCount\":1"); // the list's page total sits beside data
        BuyerDeepLinkActivity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://afterSaleProductList?status=1&filterType=2"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(ReturnGoodsListActivity.class.getName(), open.getComponent().getClassName());

        ReturnGoodsListActivity screen = Robolectric.buildActivity(ReturnGoodsListActivity.class, open).setup().get();
        // The link's status=1 is expected to select ViewPager page 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // Polls until a posted body carries the sub-status filter and the seeded product number is
        // on screen; the assertion message below lists every posted body, to show what was sent
        // instead.
        TestApp.waitFor(() -> backend.posted(REVIEWING).stream().anyMatch(b -> b.contains("\"status\":[12]"))
                && TestApp.showsText(screen.getWindow().getDecorView(), "PN-3"));
        assertTrue(String.join("\n", backend.posted(REVIEWING)), backend.posted(REVIEWING).stream().anyMatch(b -> b.contains("\"status\":[12]")));
        assertTrue(TestApp.showsText(screen.getWindow().getDecorView(), "PN-3"));

        TestApp.tap(TestApp.showing(screen.findViewById(R.id.public_common_toolbar), "搜索"));
        assertEquals(ApplyAfterSaleSearchActivity.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
        // The two getParent calls climb from the number text to the row view, so a change in the
        // nesting of the row layout breaks this lookup.
        View row = (View) TestApp.showing(screen.getWindow().getDecorView(), "编号 PN-3").getParent().getParent();
        TestApp.tap(row.findViewById(R.id.tv_product_name));
        assertEquals(ApplyAfterSaleDetailActivityV2.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theAfterSaleStepsShowTheirTitlesAndTheirMenusTakeAFinger() throws Exception {
        // One extras bundle, built by the success screen's setArguments for return serial RS-8, is
        // reused for every step screen except re-apply, which needs its own intent.
        Intent serial = new Intent().putExtras(ApplyAfterSaleSuccessActivity.Companion.setArguments("RS-8", false));
        View delivery = bar(DeliveryGoodActivity.class, serial);
        // The delivery title is checked after tapping the update-number view, which the test
        // expects to switch the title to 发货信息修改.
        TestApp.tap(((Activity) delivery.getContext()).findViewById(R.id.tv_update_delivery_no));
        assertTrue(TestApp.showsExactly(delivery, "发货信息修改"));
        assertTrue(TestApp.showsExactly(bar(ReturnAmountSuccessActivity.class, serial), "补差退款"));
        // Seeded before bar builds the re-apply screen, so any request that screen makes while
        // being set up finds an answer.
        backend.seed("/opt-quotation-return-api-service/quotation/return/lastest", "{\"productDetailModel\":{\"productNo\":\"PN-8\"}}");
        Intent again = ReApplyAfterSaleActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), "RS-8", "O8", true, false, false);
        assertTrue(TestApp.showsExactly(bar(ReApplyAfterSaleActivity.class, again), "申请重验"));
        // Each step is built afresh by bar, and each tap on 售后规则 must start the web screen.
        for (Class<? extends Activity> step : List.of(ApplyAfterSaleSuccessActivity.class, ReturnAmountSuccessActivity.class, ReApplyAfterSaleActivity.class)) {
            View bar = bar(step, step == ReApplyAfterSaleActivity.class ? again : serial);
            TestApp.tap(TestApp.showing(bar, "售后规则"));
            assertEquals(PjtWebActivity.class.getName(), TestApp.nextStarted((Activity) bar.getContext()).getComponent().getClassName());
        }
        View waiting = bar(AfterSaleWaitDeliverActivity.class, serial);
        TestApp.tap(TestApp.showing(waiting, "搜索"));
        assertEquals(ApplyAfterSaleSearchActivity.class.getName(), TestApp.nextStarted((Activity) waiting.getContext()).getComponent().getClassName());
    }

    /** On a French device: 去发货 on a pending after-sale opens the ship screen, and its total reads ¥12.50. */
    @Test
    @Config(qualifiers = "fr-rFR-w360dp-h800dp")
    public void onAFrenchDeviceTheShipScreenShowsTheTotal() throws Exception {
        // Seeded empty so the list screen's sub-status request gets an answer with no tags.
        backend.seed("/recycler-order-api/quotation/return/v2/status/sub-statuses", "[]");
        // The seeded price 12.5 is the value the ship screen's total is expected to show as
        // ¥12.50.
        backend.seed("/opt-quotation-return-api-service/quotation/return/query/v2/wait/handle", "[{\"baseQuotationReturnModel\":{\"productNo\":\"PN-5\","
                + "\"productName\":\"Mate 40 Pro\",\"status\":20,\"price\":12.5,\"returnSerialNo\":\"RS-5\"},\"showStatus\":22,\"showStatusName\":\"待发货\"}],\"totalCount\":1");
        backend.seed("/recycler-order-api/quotation/return/is/available/time", "{\"isAvailable\":true,\"msg\":\"\"}");
        Intent open = TestApp.openLink(BuyerDeepLinkActivity.class, "phtbuyer://afterSaleProductList?status=2");
        ReturnGoodsListActivity list = Robolectric.buildActivity(ReturnGoodsListActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.showsText(list.getWindow().getDecorView(), "PN-5"));
        View row = (View) TestApp.showing(list.getWindow().getDecorView(), "编号 PN-5").getParent().getParent();
        TestApp.tap(TestApp.showing(row, "去发货"));
        Intent ship = TestApp.nextStarted(list);
        assertEquals(ReturnGoodsDetailActivityV2.class.getName(), ship.getComponent().getClassName());

        // Under the fr-rFR qualifier a locale-aware format would write 12,50; the assertion
        // requires the dot and two decimals, ¥12.50.
        ReturnGoodsDetailActivityV2 screen = Robolectric.buildActivity(ReturnGoodsDetailActivityV2.class, ship).setup().get();
        View total = screen.findViewById(R.id.totalPriceTv);
        TestApp.waitFor(() -> TestApp.showsText(total, "12.50"));
        assertEquals("¥12.50", ((TextView) total).getText().toString());
    }

    /** A compensated after-sale shows its final amount; after a finger on the 质检中 tag lists one in inspection, its row shows no amount of the other. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void anItemInInspectionShowsNoAmountOfTheRowBefore() throws Exception {
        String handle = "/opt-quotation-return-api-service/quotation/return/query/v2/wait/handle";
        backend.seed("/recycler-order-api/quotation/return/v2/status/sub-statuses", "[{\"id\":40,\"name\":\"质检中\"}]");
        // The first row carries a compensation with amount 30, which makes the row show 最终补差金额;
        // the waitFor below holds until it does.
        backend.seed(handle, "[{\"baseQuotationReturnModel\":{\"productNo\":\"PN-1\",\"status\":10},\"isCanbeCompensation\":true,"
                + "\"compensationDetailModel\":{\"status\":60,\"compensationAmount\":30}}],\"totalCount\":1");
        ReturnGoodsListActivity list = Robolectric.buildActivity(ReturnGoodsListActivity.class,
                TestApp.openLink(BuyerDeepLinkActivity.class, "phtbuyer://afterSaleProductList?status=2")).setup().get();
        View screen = list.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(screen, "最终补差金额"));
        assertTrue(TestApp.showsText(screen, "最终补差金额"));

        // Reseeded before the tap, so the reload that tapping 质检中 triggers returns only PN-2,
        // whose model has status 40 and no compensation.
        backend.seed(handle, "[{\"baseQuotationReturnModel\":{\"productNo\":\"PN-2\",\"status\":40}}],\"totalCount\":1");
        TestApp.tap(TestApp.showing(screen, "质检中"));
        TestApp.waitFor(() -> TestApp.showsText(screen, "PN-2"));
        View row = (View) TestApp.showing(screen, "编号 PN-2").getParent().getParent();
        View amount = row.findViewById(R.id.cl_amount);
        // Passes when the amount block is hidden or shows no final amount, so a row that kept
        // PN-1's amount would fail it.
        assertFalse(amount.isShown() && TestApp.showsText(amount, "最终补差金额"));
    }

    /** Shipping info on record, only its number changed: the update names the recorded courier by its id. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aChangedNumberIsSentWithTheRecordedCouriersId() throws Exception {
        String update = "/recycler-order-api/quotation/return/query/update/deliver/express/info";
        // The recorded shipping info has courier id 7 and number SF100; only the number is edited
        // afterwards.
        backend.seed("/recycler-order-api/quotation/return/query/quotation/return/deliver/info", "{\"expressCompanyId\":7,"
                + "\"expressCompanyName\":\"顺丰速运\",\"expressNo\":\"SF100\",\"remark\":\"\",\"returnOrderNo\":\"RS-7\"}");
        backend.seed(update, "true");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeliveryGoodActivity.class)
                .putExtras(DeliveryGoodActivity.setArgument(List.of(), false, "RS-7"));
        DeliveryGoodActivity screen = Robolectric.buildActivity(DeliveryGoodActivity.class, open).setup().get();
        // Waits for the recorded courier name, so the info has loaded before the number is
        // changed.
        TestApp.waitFor(() -> TestApp.showsExactly(screen.findViewById(R.id.logisticsCompanyTextView), "顺丰速运"));

        TestApp.tap(screen.findViewById(R.id.tv_update_delivery_no));
        TestApp.typeInto(screen.findViewById(R.id.et_delivery_no), "SF200");
        // Counted before submitting, so get(before) is the update this submit posted; it must keep
        // id 7 alongside the new number SF200.
        int before = backend.posted(update).size();
        TestApp.tap(screen.findViewById(R.id.btn_submit));
        TestApp.waitFor(() -> backend.posted(update).size() > before);
        String sent = backend.posted(update).get(before);
        assertTrue(sent, sent.contains("\"expressCompanyId\":7") && sent.contains("\"expressNo\":\"SF200\""));
    }

    /** The title bar of the screen opened with the intent's extras. */
    private static View bar(Class<? extends Activity> screen, Intent extras) {
        // Builds a new activity on each call, from an explicit intent to screen that carries a
        // copy of the given intent's extras, and returns its toolbar. Callers cast the toolbar's
        // context back to the activity to read the next started intent.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get()
                .findViewById(R.id.public_common_toolbar);
    }
}
