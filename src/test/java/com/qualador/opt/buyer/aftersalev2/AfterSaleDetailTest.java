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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job B10: the buyer follows an after-sale from its link: the detail shows, urge and cancel (tapped by finger on a phone's screen) reach the backend;
 * a closed after-sale's header reads its remark with no blank line or help icon, and a refunded one's help icon explains the amount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AfterSaleDetailTest {
    private static final String DETAIL = "/opt-quotation-return-api-service/quotation/return/query/detail";
    private static final String URGE = "/opt-quotation-return-api-service/quotation/return/urge-audit/apply";
    private static final String CANCEL = "/recycler-api/quotation/return/cancel";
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
        backend.seed(DETAIL, "{\"returnOrderNo\":\"R100\",\"showCanUrge\":true,\"quotationReturnStatusModel\":{\"status\":" + status
                + ",\"statusAlias\":\"审核中\"" + statusFields + "},\"quotationReturnProductDetailModel\":{\"productName\":\"iPhone 12 128G\",\"productNo\":\"P9\",\"price\":100},"
                + "\"quotationReturnApplyResponseModel\":{\"reasonName\":\"屏幕划痕\"},\"quotationReturnProductInfoModel\":{},\"reasonResponseModel\":{},"
                + "\"compensationExcept\":{},\"lastSelected\":{},\"monitorDataModels\":[],\"inspectionAuditResources\":[],\"returnAppealDt\":\"\",\"orderNo\":\"O1\"}");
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
    }

    private static ApplyAfterSaleDetailActivityV2 headerInSight(ApplyAfterSaleDetailActivityV2 screen) {
        ((RecyclerView) screen.findViewById(R.id.after_sale_detail_recyclerview)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
