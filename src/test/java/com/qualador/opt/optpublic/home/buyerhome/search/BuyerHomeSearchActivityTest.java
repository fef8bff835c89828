package com.qualador.opt.optpublic.home.buyerhome.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P6: goods search lists the backend's matches and keeps the keyword in the search history; the feed's filter bar opens its filters. */
@RunWith(RobolectricTestRunner.class)
public class BuyerHomeSearchActivityTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void searchListsMatchesAndTheNextSearchShowsTheKeywordInHistory() throws Exception {
        TestBackend.get().seed("/recycler-api/products/v2/summary/keyword-search",
                "[{\"id\":5,\"categoryId\":1,\"brandId\":2,\"name\":\"Phone X1 128G\"}]");
        String keyword = "Phone" + System.nanoTime();
        BuyerHomeSearchActivity search = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView results = search.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());

        BuyerHomeSearchActivity again = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.tfl_record);
        TestApp.waitFor(() -> TestApp.showsExactly(history, keyword));
        assertTrue(TestApp.showsExactly(history, keyword));
    }

    @Test
    public void theFeedLinkOpensItsSecondPageAndTheFilterBarOpensTheFilter() throws Exception {
        Intent link = TestApp.openLink("phtapp://home/assistant/searchResult?selectIndex=1");
        SearchFilterActivity feed = Robolectric.buildActivity(SearchFilterActivity.class, link).setup().get();
        ViewPager pages = feed.findViewById(R.id.vp_product_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page loads and turns after 500 ms
        assertEquals(1, pages.getCurrentItem());

        Fragment page = feed.getSupportFragmentManager().getFragments().get(1);
        ViewGroup items = page.requireView().findViewById(R.id.ll_filter_state_bar);
        items.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow filter = shadowOf(feed.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        filter.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(filter.isShowing());
    }
}
