package com.qualador.opt.optpublic.home.main.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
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

/** Job P8: phtapp://main/message opens the messages tab, whose notice board shows the announcements. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void noticeBoardShowsTheAnnouncementsAndUnreadCount() throws Exception {
        TestBackend.get().seed("/afl-opt-home/online-station-message/rolling-query",
                "{\"unreadedNum\":150,\"messages\":[{\"id\":\"1\",\"msgTitle\":\"Price update\",\"msgAdjustType\":0,"
                        + "\"msgAdjustUrl\":\"\",\"msgContent\":\"New prices\",\"createDt\":\"\",\"readed\":0}]}");

        HomeActivity home = HomeActivityTest.openHome("phtapp://main/message");
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        Fragment messages = home.getSupportFragmentManager().findFragmentByTag("f3");
        TextView unread = messages.requireView().findViewById(R.id.notice_board_update_count);
        TestApp.waitFor(() -> unread.getVisibility() == View.VISIBLE);

        assertEquals(3, ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("99+", unread.getText().toString());
        assertEquals(View.VISIBLE, messages.requireView().findViewById(R.id.message_notice_vp).getVisibility());
        assertEquals(View.GONE, messages.requireView().findViewById(R.id.notice_board_no_message).getVisibility());
    }
}
