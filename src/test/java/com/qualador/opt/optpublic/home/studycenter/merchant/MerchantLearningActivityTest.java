package com.qualador.opt.optpublic.home.studycenter.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.deeplink.OptAppDeepLinkActivity;
import android.widget.TextView;
import com.qualador.opt.optpublic.home.studycenter.LearningArticleActivity;
import com.qualador.opt.optpublic.home.studycenter.merchant.classification.LearningClassificationsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtapp://newuser/learncenter opens the learning centre with the backend's channels; a channel opens its classified articles under its
 * title bar, and a tapped article shows its title under the title bar and its votes, which take a finger, below it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MerchantLearningActivityTest {

    @Before
    public void signedIn() throws Exception {
        // Runs before each test, so the learning centre opens on a signed-in app.
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theLinkOpensTheSeededChannels() throws Exception {
        TestBackend.get().seed("/sj-api/learning-center/home", "{\"articleChannels\":[{\"id\":1,\"name\":\"Rules\"}],"
                + "\"topChannelArticles\":[{\"name\":\"Selling basics\",\"schoolChannelId\":3,\"topArticles\":[]}]}");
        // The plain activity serves as the page the link is opened from, and the deep-link
        // activity's start is read from it.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Robolectric.buildActivity(OptAppDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://newuser/learncenter"))).setup();
        Intent open = TestApp.nextStarted(page);
        assertEquals(MerchantLearningActivity.class.getName(), open.getComponent().getClassName());
        MerchantLearningActivity screen = Robolectric.buildActivity(MerchantLearningActivity.class, open).setup().get();

        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // The channel name comes from topChannelArticles, so its appearance shows the seeded home
        // response was used.
        TestApp.waitFor(() -> TestApp.showsExactly(rows, "Selling basics"));
        assertTrue(TestApp.showsExactly(rows, "Selling basics"));

        // Seeded before the tap, so both replies are ready whenever the channel screen requests
        // them.
        TestBackend.get().seed("/sj-api/learning-center/v2/article/classifications", "[{\"id\":4,\"name\":\"Pricing\"}]");
        TestBackend.get().seed("/sj-api/learning-center/v2/article/list", "[{\"id\":9,\"title\":\"How to grade a phone\",\"contentType\":1}]");
        TestApp.tap(TestApp.showing(rows, "Selling basics"));
        LearningClassificationsActivity channel =
                Robolectric.buildActivity(LearningClassificationsActivity.class, TestApp.nextStarted(screen)).setup().get();
        // The channel's title bar must carry the name of the tapped channel.
        assertTrue(TestApp.showsExactly(channel.findViewById(R.id.public_common_toolbar), "Selling basics"));
        ViewPager pages = channel.findViewById(R.id.viewpager);
        // ViewPager keeps neighbouring pages laid out, so the search is limited to the page in
        // sight.
        TestApp.waitFor(() -> TestApp.showsExactly(shownPage(pages), "How to grade a phone"));
        // The detail reply is seeded before the article is tapped.
        TestBackend.get().seed("/sj-api/learning-center/v2/article/detail", "{\"id\":9,\"contentType\":1,\"title\":\"How to grade a phone\","
                + "\"content\":\"<p>Check the screen first.</p>\",\"publishTime\":\"2025-03-01\"}");
        TestApp.tap(TestApp.showing(shownPage(pages), "How to grade a phone"));

        // the article: its title bar, then its title and date, its votes below them, which take a finger
        LearningArticleActivity article = Robolectric.buildActivity(LearningArticleActivity.class, TestApp.nextStarted(channel)).setup().get();
        TextView title = article.findViewById(R.id.title_tv);
        TestApp.waitFor(() -> TestApp.showsText(title, "How to grade a phone"));
        View votes = article.findViewById(R.id.commentview);
        // above is applied pair by pair: toolbar over title, title over publish time, and title
        // over the vote view.
        assertTrue(TestApp.above(article.findViewById(R.id.public_common_toolbar), title)
                && TestApp.above(title, article.findViewById(R.id.publish_time_tv)) && TestApp.above(title, votes));
        BackendStandIn backend = TestBackend.get();
        // Seeded only now, just before the vote is tapped.
        backend.seed("/sj-api/learning-center/article/comment", "true");
        TestApp.tap(TestApp.showing(votes, "有用"));
        TestApp.waitFor(() -> "感谢您的鼓励，我们会继续努力的～".equals(TestApp.toastText())); // the reply lands here, not in the next test
        // The first post to the comment path must mark the article useful.
        assertTrue(backend.posted("/sj-api/learning-center/article/comment").get(0).contains("\"useful\":true"));
        // The back arrow belongs to the channel screen built earlier, and tapping it must finish
        // that screen.
        TestApp.tap(channel.findViewById(R.id.iv_left_back_icon));
        assertTrue(channel.isFinishing());
    }

    /** The pager's page in sight (its neighbours are laid out beside it). */
    private static View shownPage(ViewPager pager) {
        // A page whose left edge equals the pager's horizontal scroll is the one scrolled into
        // view.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // Falls back to the whole pager when no child lines up, so callers still have a view to
        // search.
        return pager;
    }
}
