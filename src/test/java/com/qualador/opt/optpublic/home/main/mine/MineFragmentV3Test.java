package com.qualador.opt.optpublic.home.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.optpublic.home.main.HomeActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** phtapp://main/mine opens the "mine" tab, which shows the user-centre data. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentV3Test {

    @Before
    public void signedIn() throws Exception {
        // Runs before each test, so both tests open home on a signed-in app.
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void mineTabShowsTheMerchantFromTheUserCentre() throws Exception {
        // Seeds only a merchant name and a qualification; the name is the text the assertions look
        // for on the tab.
        TestBackend.get().seed("/gatekeeper/aggregation/userCenter",
                "{\"merchantBaseInfo\":{\"merchantName\":\"Copper Trading Co\",\"qualification\":{\"identityType\":1}}}");

        HomeActivity home = HomeActivityTest.openHome("phtapp://main/mine");
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so "f4"
        // is the page for id 4. With default ids that is position 4, the same item the assertion
        // below checks.
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f4") != null);
        View mine = home.getSupportFragmentManager().findFragmentByTag("f4").requireView();
        // Only the tab's own view is searched, so the same text on another page can't satisfy the
        // wait.
        TestApp.waitFor(() -> TestApp.showsExactly(mine, "Copper Trading Co"));

        assertEquals(4, ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(TestApp.showsExactly(mine, "Copper Trading Co"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void mineTabEntriesTakeAFinger() throws Exception {
        HomeActivity home = HomeActivityTest.openHome("phtapp://main/mine");
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f4") != null);
        View mine = home.getSupportFragmentManager().findFragmentByTag("f4").requireView();
        // The empty loop drains every start already queued on the activity and on the application.
        // After it, each nextStarted below returns only the start caused by the tap just before
        // it.
        while (shadowOf(home).getNextStartedActivity() != null || shadowOf(home.getApplication()).getNextStartedActivity() != null) { }

        int[] entries = {R.id.iv_setting, R.id.tv_all_order, R.id.cl_be_pay, R.id.cl_payed, R.id.cl_cancel_pay,
                R.id.ll_business, R.id.ll_platform_rule, R.id.ll_help_center};
        // Each entry is tapped by finger on the 360x800 dp screen, and nextStarted is expected to
        // yield the screen that entry starts.
        for (int entry : entries) {
            TestApp.tap(mine.findViewById(entry));
            TestApp.nextStarted(home);
        }
    }
}
