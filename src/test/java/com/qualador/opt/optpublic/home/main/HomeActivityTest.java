/*
 * Opens the home container from a deep link in a freshly installed, agreed and started app. It
 * then checks the message tab: it asks for login when signed out and shows MessageFragment when
 * signed in. openHome is public and static, and MessageFragmentTest uses it to open the home the
 * same way.
 */
package com.qualador.opt.optpublic.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.message.MessageFragment;
import com.qualador.opt.startup.task.ARouterStartUpTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtapp://main/home opens the home container; tabs 1-4 ask for login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeActivityTest {

    @Before
    public void start() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        // Waits for the ARouterStartUpTask to finish before any test resolves a link through
        // TestApp.openLink.
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);
    }

    /** The home screen as the link (e.g. phtapp://main/home) opens it, through HomeTypeController.enterHome. */
    public static HomeActivity openHome(String link) throws Exception {
        // The link must resolve to HomeActivity, which is asserted before the activity is built
        // from that intent.
        Intent home = TestApp.openLink(link);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Returns only once the ViewPager2 has its adapter, so tab taps and fragment lookups have
        // pages to act on.
        TestApp.waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    @Test
    public void signedOutTheMessageTabAsksForLogin() throws Exception {
        HomeActivity home = openHome("phtapp://main/home");
        // Drains the intents started while the home opened, so nextStarted after the tap returns
        // the one the tab started.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        while (shadowOf(home.getApplication()).getNextStartedActivity() != null) { }

        TestApp.tap(home.findViewById(R.id.navigation_message));

        assertEquals("phtapp://login", TestApp.nextStarted(home).getDataString());
        // The pager stays on tab 0, so the signed-out tap does not turn to the message page.
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void signedInTheMessageTabShowsMessages() throws Exception {
        TestApp.signIn("refresh-1");
        HomeActivity home = openHome("phtapp://main/home");

        TestApp.tap(home.findViewById(R.id.navigation_message));
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, and by default the
        // item id is the position, so "f3" is the page at index 3.
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);

        assertEquals(3, ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
        Fragment shown = home.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(shown instanceof MessageFragment);
    }
}
