package com.qualador.opt.buyer.aftersalev1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsListActivity;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleDetailActivityV2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job B10: the after-sale list from its link opens on the link's tab and sub-status and lists what the backend holds; a finger on a listed after-sale opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleListTest {
    private static final String REVIEWING = "/opt-quotation-return-api-service/quotation/return/query/auditing";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLinkOpensTheReviewingTabOnItsSubStatusAndListsTheAfterSales() throws Exception {
        backend.seed("/recycler-order-api/quotation/return/v2/status/sub-statuses", "[{\"id\":11,\"name\":\"待审核\"},{\"id\":12,\"name\":\"复审中\"}]");
        backend.seed(REVIEWING, "[{\"baseQuotationReturnModel\":{\"productNo\":\"PN-3\",\"productName\":\"Mate 40 Pro\"},"
                + "\"showStatus\":2,\"showStatusName\":\"复审中\",\"reasonName\":\"屏幕划痕\"}],\"totalCount\":1"); // the list's page total sits beside data
        BuyerDeepLinkActivity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://afterSaleProductList?status=1&filterType=2"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(ReturnGoodsListActivity.class.getName(), open.getComponent().getClassName());

        ReturnGoodsListActivity screen = Robolectric.buildActivity(ReturnGoodsListActivity.class, open).setup().get();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        TestApp.waitFor(() -> backend.posted(REVIEWING).stream().anyMatch(b -> b.contains("\"status\":[12]"))
                && TestApp.showsText(screen.getWindow().getDecorView(), "PN-3"));
        assertTrue(String.join("\n", backend.posted(REVIEWING)), backend.posted(REVIEWING).stream().anyMatch(b -> b.contains("\"status\":[12]")));
        assertTrue(TestApp.showsText(screen.getWindow().getDecorView(), "PN-3"));

        View row = (View) TestApp.showing(screen.getWindow().getDecorView(), "编号 PN-3").getParent().getParent();
        TestApp.tap(row.findViewById(R.id.tv_product_name));
        assertEquals(ApplyAfterSaleDetailActivityV2.class.getName(), TestApp.nextStarted(screen).getComponent().getClassName());
    }
}
