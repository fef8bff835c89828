/*
 * Opens the home on its message tab with the test backend seeded for notices, advice cards,
 * advisors and message lists. It then checks what the tab shows for each answer: the unread badge,
 * notice dots and channel tiles, the error toast and empty board, and the advisor's service entry.
 * It also opens the trade message list and the channel home's message list and detail under their
 * title bars. A teardown reseeds the notice and advisor answers so later tests start from an empty
 * board.
 */
package com.qualador.opt.optpublic.home.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.optpublic.home.main.HomeActivityTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** phtapp://main/message opens the messages tab, whose notice board shows the announcements; the trade
 * messages open under their title bar; so do the channel home's trade messages and a message's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MessageFragmentTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    /** The failed notice request stays with the stand-in otherwise, and its toast would land in the next tests that open the home. */
    @After
    public void noticesAnswerAgain() throws Exception {
        // An empty notice list with zero unread replaces whatever the test seeded, including the
        // 500 error.
        TestBackend.get().seed("/afl-opt-home/online-station-message/rolling-query", "{\"unreadedNum\":0,\"messages\":[]}");
        TestBackend.get().seed("/sj-api/sfe-customer/adviser-info/search/v2", "{\"robotType\":3}"); // no advisor for the next tests
    }

    @Test
    public void noticeBoardShowsTheAnnouncementsAndUnreadCount() throws Exception {
        // Two notices with 150 unread: the badge and the two indicator dots below follow from
        // these numbers.
        TestBackend.get().seed("/afl-opt-home/online-station-message/rolling-query",
                "{\"unreadedNum\":150,\"messages\":[{\"id\":\"1\",\"msgTitle\":\"Price update\",\"msgAdjustType\":0,"
                        + "\"msgAdjustUrl\":\"\",\"msgContent\":\"New prices\",\"createDt\":\"\",\"readed\":0},"
                        + "{\"id\":\"2\",\"msgTitle\":\"Rule update\",\"msgAdjustType\":0,\"msgAdjustUrl\":\"\",\"msgContent\":\"New rules\",\"createDt\":\"\",\"readed\":0}]}");
        // Two advice classifications, which give the two channel tiles checked below.
        TestBackend.get().seed("/sj-api/learning-center/v2/advice-card", "{\"show\":true,\"classificationCaseList\":["
                + "{\"imageUrl\":\"\",\"unreadCount\":2,\"classificationName\":\"Rules\"},{\"imageUrl\":\"\",\"classificationName\":\"Tips\"}]}");

        HomeActivity home = HomeActivityTest.openHome("phtapp://main/message");
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        Fragment messages = home.getSupportFragmentManager().findFragmentByTag("f3");
        TextView unread = messages.requireView().findViewById(R.id.notice_board_update_count);
        TestApp.waitFor(() -> unread.getVisibility() == View.VISIBLE);

        assertEquals(3, ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
        // An unread count of 150 is shown as "99+", so the badge caps its text above 99.
        assertEquals("99+", unread.getText().toString());
        assertEquals(View.VISIBLE, messages.requireView().findViewById(R.id.message_notice_vp).getVisibility());
        assertEquals(View.GONE, messages.requireView().findViewById(R.id.notice_board_no_message).getVisibility());
        // a dot for each of the two notices, and the two channel tiles side by side within the screen
        ViewGroup dots = messages.requireView().findViewById(R.id.message_notice_indicator);
        assertEquals(2, dots.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue(TestApp.wholeOnScreen(dots.getChildAt(i)) && dots.getChildAt(i).getWidth() > 0);
        ViewGroup tiles = messages.requireView().findViewById(R.id.recommend_list);
        TestApp.waitFor(() -> tiles.getChildCount() == 2 && tiles.getChildAt(1).getRight() > tiles.getWidth() / 2); // the tiles share the row
        int[] at = new int[2];
        tiles.getChildAt(1).getLocationOnScreen(at);
        // The second tile's screen x plus its width must not pass the window's width, so it ends
        // inside the screen.
        assertTrue(at[0] + tiles.getChildAt(1).getWidth() <= home.getWindow().getDecorView().getWidth());

        // the trade entry opens the trade messages, whose rows are laid out
        TestBackend.get().seed("/sj-api/opt-notification/message/list",
                "[{\"messageId\":7,\"title\":\"Goods shipped\",\"content\":\"On the way\",\"tradeTag\":1}]");
        ViewGroup entries = messages.requireView().findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.showsExactly(entries, "交易物流"));
        // Drains the intents already started, so nextStarted after the tap returns the trade
        // list's intent.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        while (shadowOf(home.getApplication()).getNextStartedActivity() != null) { }
        TestApp.tap(TestApp.showing(entries, "交易物流"));
        Intent trade = TestApp.nextStarted(home);
        assertEquals(MessageListActivity.class.getName(), trade.getComponent().getClassName());
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, trade).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMessage);
        // The list loads asynchronously; waits until at least one row has been laid out.
        TestApp.waitFor(() -> rows.getChildCount() > 0);
        assertTrue(TestApp.showsExactly(rows, "Goods shipped"));
        assertEquals(View.GONE, list.findViewById(R.id.fl_no_message).getVisibility()); // nothing over the first row
        assertTrue(((View) TestApp.showing(rows, "Goods shipped").getParent().getParent()).isOpaque()); // the row's surface hides its 删除 at rest
        assertFalse(rows.getChildAt(0).findViewById(R.id.tv_delete).isShown()); // and no finger meets 删除 at the row's end: swiping is off
        View bar = list.findViewById(R.id.public_common_toolbar); // the title bar: its title, 全部已读 and the back arrow take a finger
        assertTrue(TestApp.showsExactly(bar, "交易物流"));
        BackendStandIn backend = TestBackend.get();
        String read = "/opt-notification/message/v2/read";
        TestApp.tap(TestApp.showing(bar, "全部已读"));
        TestApp.waitFor(() -> !backend.posted(read).isEmpty());
        // The read request for this list carries messageType 1.
        assertTrue(backend.posted(read).get(0).contains("\"messageType\":1"));
        TestApp.tap(TestApp.showing(rows, "Goods shipped"));
        // The back arrow finishes the list screen.
        TestApp.tap(list.findViewById(R.id.iv_left_back_icon));
        assertTrue(list.isFinishing());
    }

    @Test
    public void withNotificationsOnNoAdviceAndNoNoticesTheTabShowsNoPromptNoCardAndSaysSo() throws Exception {
        // The notice request answers HTTP 500 with this message, which the tab is expected to show
        // as a toast.
        TestBackend.get().seedError("/afl-opt-home/online-station-message/rolling-query", 500, "公告暂不可用"); // the notice request fails
        // show false hides the advice card, which the wait below checks as GONE.
        TestBackend.get().seed("/sj-api/learning-center/v2/advice-card", "{\"show\":false,\"showUpdate\":true}");
        HomeActivity home = HomeActivityTest.openHome("phtapp://main/home");
        TestApp.tap(home.findViewById(R.id.navigation_message));
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        View tab = home.getSupportFragmentManager().findFragmentByTag("f3").requireView();
        // Both the hidden card and the error toast must appear before the assertions run.
        TestApp.waitFor(() -> tab.findViewById(R.id.advise_card).getVisibility() == View.GONE && "公告暂不可用".equals(TestApp.toastText()));

        // notifications are on: no 去开启 and no close icon; the server said no advice: no 商家学习; the empty board says so
        assertFalse(tab.findViewById(R.id.tvOpen).isShown() || tab.findViewById(R.id.ivClose).isShown());
        assertFalse(tab.findViewById(R.id.recommend_title).isShown());
        assertTrue(TestApp.showsExactly(tab.findViewById(R.id.notice_board_no_message), "暂无公告"));
        // TestApp.blankText is expected to find nothing in the tab.
        assertNull(TestApp.blankText(tab));
    }

    @Test
    public void anAdvisorFoundAfterTheListLoadsShowsOnTheServiceEntry() throws Exception {
        TestBackend.get().seed("/afl-opt-home/online-station-message/rolling-query", "{\"unreadedNum\":0,\"messages\":[]}");
        TestBackend.get().seed("/sj-api/learning-center/v2/advice-card", "{\"show\":false}");
        // The seeded advisor name, Lily, appears in the service entry as 专属顾问-Lily.
        TestBackend.get().seed("/sj-api/sfe-customer/adviser-info/search/v2",
                "{\"robotType\":3,\"sfeAdvisorInfoDTO\":{\"employeeId\":\"E7\",\"name\":\"Lily\"}}");
        HomeActivity home = HomeActivityTest.openHome("phtapp://main/message");
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        ViewGroup entries = home.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> TestApp.showsExactly(entries, "专属顾问-Lily"));

        // Takes the entry's row so its second line and icon are checked on that row alone.
        View row = TestApp.rowShowing(entries, "专属顾问-Lily");
        assertTrue(TestApp.showsExactly(row, "您已享受星河专属顾问服务特权"));
        assertTrue(row.findViewById(R.id.iv_message_type).hasOnClickListeners()); // the advisor's icon takes a finger
    }

    @Test
    public void theChannelHomesTradeMessagesAndAMessageOpenUnderTheirTitleBars() throws Exception {
        // One message with jumpType 0, whose tap below opens the detail screen with its content.
        TestBackend.get().seed("/sj-api/opt-notification/message/list", "[{\"messageId\":8,\"title\":\"Refund done\",\"content\":\"Paid back\",\"jumpType\":0}]");
        // A separate MessageListActivity in the channel home package, named in full to avoid
        // clashing with this package's own list; setArgument(1) supplies its extras.
        Intent trade = new Intent(RuntimeEnvironment.getApplication(), com.qualador.opt.channelpackgage.channelhome.message.MessageListActivity.class)
                .putExtras(com.qualador.opt.channelpackgage.channelhome.message.MessageListActivity.Companion.setArgument(1));
        Activity list = Robolectric.buildActivity(com.qualador.opt.channelpackgage.channelhome.message.MessageListActivity.class, trade).setup().get();
        assertTrue(TestApp.showsExactly(list.findViewById(R.id.public_common_toolbar), "交易消息"));
        RecyclerView rows = list.findViewById(R.id.rvMessage);
        TestApp.waitFor(() -> TestApp.showsExactly(rows, "Refund done"));
        TestApp.tap(TestApp.showing(rows, "Refund done"));
        // The detail is built from the intent the row tap started, and shows the same title and
        // the seeded content, "Paid back".
        Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, TestApp.nextStarted(list)).setup().get();
        assertTrue(TestApp.showsExactly(detail.findViewById(R.id.public_common_toolbar), "交易消息") && TestApp.showsExactly(detail.findViewById(R.id.tvContent), "Paid back"));
    }
}
