/*
 * Drives the goods search and the goods feed against a seeded test backend and reads the results
 * from the views. The search tests type a keyword, wait for the result list, then open a fresh
 * search screen to read the saved history. One test writes a schema-version-5 history database by
 * hand before the app opens it. The feed tests open the sort and filter popups and check the list
 * requests they post. They use two helpers: shownPopup waits for the latest popup to show, and
 * rowShowing picks a list child by its text.
 */
package com.qualador.opt.optpublic.home.buyerhome.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.qualador.libservice.ServiceManager;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.channelpackgage.ChannelHomeActivity;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.search.record.SearchHistoryDatabase;
import com.qualador.opt.user.OptUserService;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Goods search (its model and level steps under their title bars) lists the backend's matches and keeps the keyword in the search history; the feed's rows read a name before its button; its sort and filter popups show their rows, each titled above its
 * options, and take a finger. */
@RunWith(RobolectricTestRunner.class)
public class BuyerHomeSearchActivityTest {

    @Before
    public void signedIn() throws Exception {
        // Each test starts from a started app with a signed-in user, since the search, the history
        // and the feed all run under that user.
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void searchListsMatchesAndTheNextSearchShowsTheKeywordInHistory() throws Exception {
        // One seeded match, so the result adapter below is expected to hold exactly one item.
        TestBackend.get().seed("/recycler-api/products/v2/summary/keyword-search",
                "[{\"id\":5,\"categoryId\":1,\"brandId\":2,\"name\":\"Phone X1 128G\"}]");
        // The nanoTime suffix makes the keyword unique, so an entry left in the history by an
        // earlier test cannot satisfy the history check.
        String keyword = "Phone" + System.nanoTime();
        BuyerHomeSearchActivity search = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        // Advances the main looper's clock by one second, which runs any delayed work posted by
        // the text change before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView results = search.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());

        // A second, freshly built search screen shows the history as it was stored, not the first
        // screen's in-memory state.
        BuyerHomeSearchActivity again = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.tfl_record);
        TestApp.waitFor(() -> TestApp.showsExactly(history, keyword));
        assertTrue(TestApp.showsExactly(history, keyword));
    }

    /** The history that the installed release kept (its file at the schema version 5) shows after the update. */
    @Test
    public void theHistoryKeptByTheInstalledReleaseShows() throws Exception {
        // Builds the history file at version 5 by hand before the app opens it, so the app's own
        // open and any migration run on the kept data.
        Context app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("search_history");
        // The databases folder may not exist yet in a fresh test app, and openOrCreateDatabase
        // needs it.
        file.getParentFile().mkdirs();
        // Removes any file left by an earlier test, so the tables below are created from scratch.
        SQLiteDatabase.deleteDatabase(file);
        SQLiteDatabase kept = SQLiteDatabase.openOrCreateDatabase(file, null);
        kept.execSQL("CREATE TABLE `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `time` INTEGER NOT NULL, `type` TEXT, `content` TEXT NOT NULL)");
        // Room keeps its schema identity hash in room_master_table under id 42, and checks it when
        // it opens an existing file.
        kept.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        kept.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, '0979e391a99b718df9d2a98e14afbb56')");
        // The row is stored under the signed-in merchant's id as user_id, with the goods-search
        // type.
        String merchant = String.valueOf(ServiceManager.INSTANCE.getService(OptUserService.class).getMerchantId());
        kept.execSQL("INSERT INTO search_history (user_id,time,type,content) VALUES(?,1,'search_goods_record','Pixel 7')", new Object[] {merchant});
        // Sets SQLite's user_version, which Room reads as the schema version of the kept file.
        kept.setVersion(5);
        kept.close();
        SearchHistoryDatabase.Companion.initDatabase(app); // as the updated app's start-up opens it

        BuyerHomeSearchActivity search = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();
        ViewGroup history = search.findViewById(R.id.tfl_record);
        TestApp.waitFor(() -> TestApp.showsExactly(history, "Pixel 7"));
        assertTrue(TestApp.showsExactly(history, "Pixel 7"));
    }

    /** Back hides the results, and the next back press leaves the screen. */
    @Test
    public void backHidesTheResultsAndTheNextBackLeavesTheSearch() throws Exception {
        TestBackend.get().seed("/recycler-api/products/v2/summary/keyword-search",
                "[{\"id\":5,\"categoryId\":1,\"brandId\":2,\"name\":\"Phone X1 128G\"}]");
        BuyerHomeSearchActivity search = Robolectric.buildActivity(BuyerHomeSearchActivity.class).setup().get();
        // Unlike the first test, this enters the keyword through TestApp.typeInto rather than
        // setText.
        TestApp.typeInto(search.findViewById(R.id.et_search), "Phone");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView results = search.findViewById(R.id.rv_list);
        // Waits until the seeded name "Phone X1 128G" appears in the list, not just until the list
        // is visible.
        TestApp.waitFor(() -> TestApp.showsText(results, "Phone X1 128G"));
        assertTrue(results.isShown());

        search.onBackPressed(); // the system back
        // Runs the work posted by the back press before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(results.isShown()); // the results hidden, the history left in sight
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the filter popup holds its three rows and its buttons below them
    public void theFeedLinkOpensItsSecondPageAndItsSortAndFilterTakeAFinger() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // Two sort types; id 7, 最新上架, is the one tapped below and expected in the list request.
        backend.seed("/recycler-api/game-rounds/configs/detail", "{\"sortTypeList\":[{\"id\":3,\"name\":\"价格最低\"},{\"id\":7,\"name\":\"最新上架\"}]}");
        // One level, 95新, which gives the filter its level row.
        backend.seed("/recycler-api/game-rounds/levels/list", "{\"smallProductLevels\":[{\"id\":\"21\",\"name\":\"95新\"}]}");
        // One tag group, 服务, with a single tag: code ship-free, shown as 包邮. The confirm check
        // below expects the code, not the name.
        backend.seed("/recycler-api/game-rounds/sale-tags/grouped", "[{\"groupName\":\"服务\",\"tagList\":[{\"code\":\"ship-free\",\"name\":\"包邮\"}]}]");
        backend.seed(LIST, "{\"goodsList\":[{\"mainTitle\":\"Pixel 7 256G\",\"viceTitle\":\"国行\",\"levelName\":\"B+\",\"discountAfterStartPrice\":2100}]}");
        // selectIndex=1 asks the feed to open on its second page, the index checked against
        // getCurrentItem below.
        Intent link = TestApp.openLink("phtapp://home/assistant/searchResult?selectIndex=1");
        SearchFilterActivity feed = Robolectric.buildActivity(SearchFilterActivity.class, link).setup().get();
        ViewPager pages = feed.findViewById(R.id.vp_product_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page loads and turns after 500 ms
        assertEquals(1, pages.getCurrentItem());
        // the host draws no frames, and a ViewPager's turn moves on with each drawn frame
        for (int i = 0; i < 100 && pages.getScrollX() != pages.getWidth(); i++) {
            pages.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Takes the second fragment from the manager's list as the page at index 1.
        Fragment page = feed.getSupportFragmentManager().getFragments().get(1);
        ViewGroup items = page.requireView().findViewById(R.id.ll_filter_state_bar);
        // a goods row reads its name, then its 确认
        TestApp.waitFor(() -> TestApp.showsText(page.requireView().findViewById(R.id.rv_list), "Pixel 7 256G"));
        View goods = page.requireView().findViewById(R.id.tv_product);
        assertTrue(TestApp.above(goods, ((View) goods.getParent()).findViewById(R.id.btn_confirm)));

        // the sort popup lists the sort types; a tapped one reloads the list in that order
        TestApp.tap(items.getChildAt(0));
        PopupWindow sort = shownPopup(feed);
        ViewGroup sorts = sort.getContentView().findViewById(R.id.rv_list);
        TestApp.waitFor(() -> rowShowing(sorts, "最新上架") != null);
        // Counts earlier list posts, so get(before) is the first request sent after the sort is
        // chosen.
        int before = backend.posted(LIST).size();
        TestApp.tap(rowShowing(sorts, "最新上架"));
        TestApp.waitFor(() -> backend.posted(LIST).size() > before);
        assertFalse(sort.isShowing());
        // "sortType":7 is the id seeded for 最新上架, so the reload uses the tapped sort.
        assertTrue(backend.posted(LIST).get(before).contains("\"sortType\":7"));

        // the filter shows its price, level and tag rows whole; reset and confirm take a finger
        TestApp.tap(items.getChildAt(3));
        PopupWindow filter = shownPopup(feed);
        ViewGroup rows = filter.getContentView().findViewById(R.id.rv_level);
        // Three rows are expected: the price range, the seeded level and the seeded 服务 tag group.
        TestApp.waitFor(() -> rows.getChildCount() == 3);
        for (String tab : new String[] {"价格范围", "等级", "服务"}) assertTrue(tab, TestApp.wholeOnScreen(rowShowing(rows, tab)));
        for (int i = 0; i < 3; i++) { // each row's title above its options
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            // Child 1 of each row holds its options, and the test expects it below the row's
            // tv_tab title.
            assertTrue(TestApp.above(row.findViewById(R.id.tv_tab), row.getChildAt(1)));
        }
        TestApp.tap(rowShowing(rows, "包邮").findViewById(R.id.tv_tag));
        // Reset must clear the tag chosen just before it, which the next assertion checks.
        TestApp.tap(filter.getContentView().findViewById(R.id.tv_reset));
        assertFalse(((CheckedTextView) rowShowing(rows, "包邮").findViewById(R.id.tv_tag)).isChecked());
        // Chooses 包邮 again after the reset, so the confirmed request carries exactly that one tag.
        TestApp.tap(rowShowing(rows, "包邮").findViewById(R.id.tv_tag));
        int beforeConfirm = backend.posted(LIST).size();
        TestApp.tap(filter.getContentView().findViewById(R.id.tv_confirm));
        assertFalse(filter.isShowing());
        TestApp.waitFor(() -> backend.posted(LIST).size() > beforeConfirm);
        // The request carries the tag's code, ship-free, not its shown name.
        assertTrue(backend.posted(LIST).get(beforeConfirm).contains("\"tagCodeList\":[\"ship-free\"]"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the feed lies in its refresh layout, under the title bar
    public void theHomeFeedsSearchBarAndSortTakeAFinger() throws Exception {
        // One sort type is enough for the sort popup to have content when it is opened below.
        TestBackend.get().seed("/recycler-api/game-rounds/configs/detail", "{\"sortTypeList\":[{\"id\":7,\"name\":\"最新上架\"}]}");
        ChannelHomeActivity home = Robolectric.buildActivity(ChannelHomeActivity.class).setup().get();
        // Waits for the feed's filter bar to be inflated before the clock is advanced and it is
        // tapped.
        TestApp.waitFor(() -> home.findViewById(R.id.ll_filter_state_bar) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TestApp.tap(home.findViewById(R.id.tv_search_bar));
        Intent models = TestApp.nextStarted(home);
        // The search bar opens the model step first; the level step is built directly below,
        // without an intent.
        assertEquals(SelectCategoryActivity.class.getName(), models.getComponent().getClassName());
        // the search's two steps under their title bars
        View step1 = Robolectric.buildActivity(SelectCategoryActivity.class, models).setup().get().findViewById(R.id.public_common_toolbar);
        assertTrue(TestApp.showsExactly(step1, "选择型号(1/2)"));
        SelectLevelActivity step2 = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        assertTrue(TestApp.showsExactly(step2.findViewById(R.id.public_common_toolbar), "选择等级(2/2)"));
        TestApp.tap(step2.findViewById(R.id.iv_left_back_icon));
        assertTrue(step2.isFinishing());

        TestApp.tap(((ViewGroup) home.findViewById(R.id.ll_filter_state_bar)).getChildAt(0));
        // Takes Robolectric's most recently shown popup window as the sort popup.
        PopupWindow sort = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(sort != null && sort.isShowing());
    }

    /**
     * Feed list request path, used to seed the feed and to read back the sort and filter requests.
     */
    private static final String LIST = "/recycler-api/game-rounds/goods/v2/list";

    /**
     * Polls until the latest popup window exists and is showing, then returns it. A popup opened
     * earlier but dismissed does not pass, because isShowing is part of the wait.
     */
    private static PopupWindow shownPopup(SearchFilterActivity feed) throws InterruptedException {
        TestApp.waitFor(() -> shadowOf(feed.getApplication()).getLatestPopupWindow() != null
                && shadowOf(feed.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(feed.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The list's row that shows text, or null. */
    private static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestApp.showsExactly(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }
}
