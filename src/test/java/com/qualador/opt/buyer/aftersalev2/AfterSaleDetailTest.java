package com.qualador.opt.buyer.aftersalev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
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

/** Job B10: the buyer follows an after-sale from its link: the detail shows, urge and cancel (tapped by finger on a phone's screen) reach the backend. */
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
        backend.seed(DETAIL, "{\"returnOrderNo\":\"R100\",\"showCanUrge\":true,\"quotationReturnStatusModel\":{\"status\":" + status
                + ",\"statusAlias\":\"审核中\"},\"quotationReturnProductDetailModel\":{\"productName\":\"iPhone 12 128G\",\"productNo\":\"P9\",\"price\":100},"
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
}
