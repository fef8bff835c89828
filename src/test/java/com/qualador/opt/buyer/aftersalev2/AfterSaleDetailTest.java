package com.qualador.opt.buyer.aftersalev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buyer follows an after-sale from its link: the detail shows, urge and cancel (tapped by finger on a phone's screen) reach the backend;
 * a closed after-sale's header reads its remark with no blank line or help icon, and a refunded one's help icon explains the amount.
 * The detail's title bar reads 售后详情 and its back arrow and 售后规则 take a finger, as does the apply-time row that opens the progress;
 * with or without audit data, IMEI and bag number no blank line shows, and 详情 opens the product's numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AfterSaleDetailTest {
    private static final String DETAIL = "/opt-quotation-return-api-service/quotation/return/query/detail";
    private static final String URGE = "/opt-quotation-return-api-service/quotation/return/urge-audit/apply";
    private static final String CANCEL = "/recycler-api/quotation/return/cancel";
    private static final String TRACE = "/recycler-order-api/quotation/return/trace/return-order-no";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    private ApplyAfterSaleDetailActivityV2 openDetail(int status) throws Exception {
        return openDetail(status, "");
    }

    /** The detail of an after-sale in that status, with more fields of its status model. */
    private ApplyAfterSaleDetailActivityV2 openDetail(int status, String statusFields) throws Exception {
        return openDetail(status, statusFields, "", "");
    }

    /** The same, with more fields of its product model and of the detail (audit data, say; these take the place of the plain ones). */
    private ApplyAfterSaleDetailActivityV2 openDetail(int status, String statusFields, String productFields, String detailFields) throws Exception {
        backend.seed(DETAIL, "{\"returnOrderNo\":\"R100\",\"showCanUrge\":true,\"quotationReturnStatusModel\":{\"status\":" + status
                + ",\"statusAlias\":\"审核中\"" + statusFields + "},\"quotationReturnProductDetailModel\":{\"productName\":\"iPhone 12 128G\",\"productNo\":\"P9\",\"skuName\":\"128G 黑色\",\"price\":100" + productFields + "},"
                + "\"quotationReturnApplyResponseModel\":{\"reasonName\":\"屏幕划痕\"},\"quotationReturnProductInfoModel\":{},\"reasonResponseModel\":{},"
                + "\"compensationExcept\":{},\"lastSelected\":{},\"monitorDataModels\":[],\"inspectionAuditResources\":[],\"returnAppealDt\":\"2024-05-01 10:00\",\"orderNo\":\"O1\"" + detailFields + "}");
        BuyerDeepLinkActivity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://aftersaledetail?returnItemId=R100"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(ApplyAfterSaleDetailActivityV2.class.getName(), open.getComponent().getClassName());
        ApplyAfterSaleDetailActivityV2 screen = Robolectric.buildActivity(ApplyAfterSaleDetailActivityV2.class, open).setup().get();
        // The status header fills the screen: scroll the list as the buyer would until the product row shows.
        RecyclerView list = screen.findViewById(R.id.after_sale_detail_recyclerview);
        TestApp.waitFor(() -> {
            list.scrollBy(0, 200);
            return TestApp.showsText(list, "iPhone 12 128G");
        });
        assertTrue(TestApp.showsText(list, "iPhone 12 128G"));
        return screen;
    }

    @Test
    public void theLinkShowsTheDetailAndUrgingSendsTheReturnNo() throws Exception {
        ApplyAfterSaleDetailActivityV2 screen = openDetail(6);
        ((RecyclerView) screen.findViewById(R.id.after_sale_detail_recyclerview)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.tv_express_copy).isShown()); // the pick-up block's 复制 stays hidden with it
        backend.seed(URGE, "true");
        int before = backend.posted(URGE).size();
        TestApp.tap(screen.findViewById(R.id.btn_urge));
        TestApp.waitFor(() -> backend.posted(URGE).size() > before && TestApp.toastText() != null);
        assertEquals("{\"returnOrderNo\":\"R100\"}", backend.posted(URGE).get(before));
        assertEquals("请耐心等待卖家审核", TestApp.toastText());
    }

    @Test
    public void endingARejectedAfterSaleCancelsItAndClosesTheScreen() throws Exception {
        ApplyAfterSaleDetailActivityV2 screen = openDetail(7);
        backend.seedError(CANCEL, 50001, "售后已完结");
        TestApp.tap(screen.findViewById(R.id.btn_end_after_sale));
        TestApp.waitFor(() -> "售后已完结".equals(TestApp.toastText()));
        assertEquals("售后已完结", TestApp.toastText());
        assertFalse(screen.isFinishing());

        backend.seed(CANCEL, "true");
        TestApp.tap(screen.findViewById(R.id.btn_end_after_sale));
        TestApp.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aClosedAfterSaleReadsItsRemarkAloneAndARefundedOnesHelpExplainsTheAmount() throws Exception {
        ApplyAfterSaleDetailActivityV2 closed = headerInSight(openDetail(12, ",\"statusRemark\":\"超时未寄回，售后已关闭\""));
        assertTrue(TestApp.showsExactly(closed.findViewById(R.id.ll_cancel), "超时未寄回，售后已关闭"));
        assertFalse(closed.findViewById(R.id.tips_icon).isShown()); // the refund's help has nothing to explain here
        assertNull(TestApp.blankText((View) closed.findViewById(R.id.ll_cancel).getParent()));

        ApplyAfterSaleDetailActivityV2 refunded = headerInSight(openDetail(10, ",\"refundAmount\":860,\"saleAmount\":900,\"payDiscountAmount\":40"));
        View header = (View) refunded.findViewById(R.id.ll_success).getParent();
        assertTrue(TestApp.showsExactly(header, "退款金额"));
        assertNull(TestApp.blankText(header));
        TestApp.tap(refunded.findViewById(R.id.tips_icon));
        PopupWindow help = shadowOf(refunded.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing() && TestApp.showsText(help.getContentView(), "900"));
        assertNull(TestApp.blankText(help.getContentView())); // each amount has its name
    }

    @Test
    public void theTitleBarAndTheApplyTimeRowTakeTheFinger() throws Exception {
        ApplyAfterSaleDetailActivityV2 screen = openDetail(6);
        View bar = screen.findViewById(R.id.public_common_toolbar);
        assertTrue(TestApp.showsExactly(bar, "售后详情"));

        backend.seed(TRACE, "[{\"operateDt\":\"2024-05-01 10:00\",\"operateTypeName\":\"提交申请\",\"operator\":\"买家\"}]");
        TestApp.tap(inList(screen, R.id.rl_apply_time));
        TestApp.waitFor(() -> progressShows(screen));
        assertTrue(progressShows(screen));
        shadowOf(screen.getApplication()).getLatestPopupWindow().dismiss();

        TestApp.tap(TestApp.showing(bar, "售后规则"));
        assertTrue(TestApp.nextStarted(screen).getStringExtra(PjtWebActivity.WEB_URL_KEY).endsWith("after-sale-rule"));
        TestApp.tap(screen.findViewById(R.id.iv_left_back_icon));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withOrWithoutAuditDataImeiAndBagNoLineIsBlankAndDetailOpensTheNumbers() throws Exception {
        ApplyAfterSaleDetailActivityV2 bare = openDetail(6);
        assertNoBlankLine(bare);
        TestApp.tap(inList(bare, R.id.nos_detail));
        View numbers = bare.findViewById(R.id.product_sku_no_ll);
        assertTrue(numbers.isShown() && TestApp.showsExactly(numbers, "P9"));
        assertNull(TestApp.blankText(numbers));

        ApplyAfterSaleDetailActivityV2 audited = openDetail(5, "", ",\"imei\":\"356789012345678\",\"sealingBagNo\":\"FD-1\"",
                ",\"quotationReturnProductInfoModel\":{\"deliverType\":2,\"expressNo\":\"SF9\",\"expressCompanyName\":\"顺丰\",\"centerModel\":{\"centerName\":\"上海中心\",\"centerAddress\":\"上海路1号\",\"centerDeliverName\":\"李\",\"centerMobile\":\"139\"}},"
                + "\"quotationReturnAuditModel\":{\"showName\":\"审核反馈\",\"resultName\":\"不通过\",\"iconType\":2,\"inspectionAuditedRemark\":\"屏幕有划痕\",\"inspectionAuditResources\":[{\"resourceUrl\":\"http://x/a.jpg\"}],"
                + "\"inspectionAuditRejectReasons\":[{\"reasonGroupTag\":\"外观\",\"reasons\":[{\"ppnName\":\"屏幕\",\"ppvName\":\"划痕\",\"ppvDescription\":\"标准\"}]}]}");
        assertNoBlankLine(audited);
        TestApp.tap(inList(audited, R.id.nos_detail));
        numbers = audited.findViewById(R.id.product_sku_no_ll);
        assertTrue(TestApp.showsExactly(numbers, "356789012345678") && TestApp.showsExactly(numbers, "FD-1"));
        assertNull(TestApp.blankText(numbers));
        TestApp.tap(TestApp.showing(audited.findViewById(R.id.audit_feedback_view), "查看质检标准说明")); // the reject reason's standard
        PopupWindow standard = shadowOf(audited.getApplication()).getLatestPopupWindow();
        assertTrue(standard != null && TestApp.showsExactly(standard.getContentView(), "划痕"));
    }

    /** Scrolls the detail from its top to its end, checking the whole window for a blank line at each step. */
    private static void assertNoBlankLine(ApplyAfterSaleDetailActivityV2 screen) {
        RecyclerView list = headerInSight(screen).findViewById(R.id.after_sale_detail_recyclerview);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(TestApp.blankText(screen.getWindow().getDecorView()));
            if (!list.canScrollVertically(1)) return;
            list.scrollBy(0, 300);
        }
    }

    /** The view with that id in the detail's list, scrolled down to as a buyer does. */
    private static View inList(ApplyAfterSaleDetailActivityV2 screen, int id) throws InterruptedException {
        RecyclerView list = headerInSight(screen).findViewById(R.id.after_sale_detail_recyclerview);
        TestApp.waitFor(() -> {
            if (screen.findViewById(id) != null) return true;
            list.scrollBy(0, 200);
            return false;
        });
        return screen.findViewById(id);
    }

    private static boolean progressShows(ApplyAfterSaleDetailActivityV2 screen) {
        PopupWindow progress = shadowOf(screen.getApplication()).getLatestPopupWindow();
        return progress != null && progress.isShowing() && TestApp.showsExactly(progress.getContentView(), "买家：提交申请");
    }

    private static ApplyAfterSaleDetailActivityV2 headerInSight(ApplyAfterSaleDetailActivityV2 screen) {
        ((RecyclerView) screen.findViewById(R.id.after_sale_detail_recyclerview)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
