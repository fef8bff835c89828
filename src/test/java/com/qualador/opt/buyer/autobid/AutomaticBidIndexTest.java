package com.qualador.opt.buyer.autobid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.autobid.index.ui.AutomaticBidIndexActivity;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The auto-bid page from its link shows the backend's auto-quote state and the auto-bid products. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticBidIndexTest {
    /**
     * The list path is both seeded and counted, so the test can prove the page requested the list
     * itself.
     */
    private static final String LIST = "/recycler-api/auto/quoting/product/list";
    /**
     * Returned by sign-in; it replies to each path with what was seeded and records posted bodies,
     * so replies must be seeded before the page makes its first request.
     */
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theLinkShowsTheAutoQuoteStateAndTheAutoBidProducts() throws Exception {
        // The true reply here is what the auto-quote switch is later expected to show as checked.
        backend.seed("/recycler-api/quotation-quoted/participant/auto/status", "true");
        // The advise endpoints are seeded as well, with status 0 and an empty list, so every
        // request the page makes on open has a reply.
        backend.seed("/recycler-api/auto/quoting/advise/status/get", "0");
        backend.seed("/recycler-api/auto/quoting/advise/list", "[]");
        backend.seed(LIST, "[{\"productId\":31,\"productName\":\"iPhone 13 Pro\",\"count\":2,\"highestPrice\":3000,\"lowestPrice\":2500}]");
        // Takes a baseline so that the later size check counts only requests made after this
        // point.
        int before = backend.posted(LIST).size();
        BuyerDeepLinkActivity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://myreverseorder"))).setup().get();
        // The link activity does not show the page; it starts the next activity, and that intent
        // is captured here.
        Intent open = TestApp.nextStarted(link);
        assertEquals(AutomaticBidIndexActivity.class.getName(), open.getComponent().getClassName());

        // Building from the captured intent keeps whatever extras the link handler put on it.
        AutomaticBidIndexActivity screen = Robolectric.buildActivity(AutomaticBidIndexActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        CompoundButton autoQuote = screen.findViewById(R.id.abi_index_auto_bid_state_sb);
        // The switch state and the product list come from separate requests that may arrive in
        // either order, so both are awaited together.
        TestApp.waitFor(() -> autoQuote.isChecked() && TestApp.showsText(root, "iPhone 13 Pro"));
        assertTrue(autoQuote.isChecked());
        assertTrue(TestApp.showsText(root, "iPhone 13 Pro"));
        assertTrue(backend.posted(LIST).size() > before);

        // the recommendation tab folds the app bar away
        ((ViewPager) screen.findViewById(R.id.abi_index_viewpager)).setCurrentItem(1);
        // Checked right after switching to page 1 with no wait; a layout height of 0 is how the
        // folded app bar shows.
        assertEquals(0, screen.findViewById(R.id.abi_appbar).getLayoutParams().height);
    }

    /** The pick filter of the auto-bid list opens on a category with no brands and shows "全部" as the brand. */
    @Test
    public void thePickFilterOfACategoryWithNoBrandsShowsAllAsTheBrand() throws Exception {
        backend.seed("/recycler-api/quotation-quoted/participant/auto/status", "true");
        backend.seed("/recycler-api/auto/quoting/advise/status/get", "0");
        backend.seed("/recycler-api/auto/quoting/advise/list", "[]");
        backend.seed(LIST, "[]");
        // One category with an empty brand reply; the filter must still show a 全部 brand rather
        // than an empty row.
        backend.seed("/recycler-api/auto/quoting/common/my/category", "[{\"id\":1,\"name\":\"手机\"}]");
        backend.seed("/recycler-api/auto/quoting/common/my/brand", "[]");
        // openLink does in one call what the first test does by hand: it resolves the link and
        // returns the started intent.
        Intent open = TestApp.openLink(BuyerDeepLinkActivity.class, "phtbuyer://myreverseorder");
        AutomaticBidIndexActivity screen = Robolectric.buildActivity(AutomaticBidIndexActivity.class, open).setup().get();

        TestApp.tap(screen.findViewById(R.id.abi_index_list_category_tv));
        // The null check comes first because the brand list is not in the view tree until the
        // filter has shown.
        TestApp.waitFor(() -> screen.findViewById(R.id.rv_brand_type) != null
                && TestApp.showsExactly(screen.findViewById(R.id.rv_brand_type), "全部"));
        TextView all = TestApp.showing(screen.findViewById(R.id.rv_brand_type), "全部");
        // The toast text goes into the failure message, so a load error that was shown as a toast
        // explains a missing selection.
        assertTrue("no \"全部\" brand picked; toast: " + TestApp.toastText(), all != null && all.isSelected());
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.rv_category_type), "手机"));
    }
}
