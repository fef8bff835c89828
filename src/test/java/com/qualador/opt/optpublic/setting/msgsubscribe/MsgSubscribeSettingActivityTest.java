/*
 * Checks the notification settings screen against a seeded list holding one switch per test. The
 * first test opens it by route, checks the built rows, turns the switch on, reads the posted
 * change, and then taps the system notification row. The second seeds the change endpoint with a
 * failure and expects the switch to go back to off. Both wait for the asynchronous load and post
 * before reading views, because rows are built from the list reply.
 */
package com.qualador.opt.optpublic.setting.msgsubscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kyleduo.switchbutton.SwitchButton;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notification settings show the seeded switches, and a toggle is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MsgSubscribeSettingActivityTest {
    /**
     * List endpoint whose reply builds the switches; the path must match the app's request
     * exactly.
     */
    private static final String LIST = "/afl-opt-home/pht-notifycation-setting/list";
    /**
     * Change endpoint that each toggle posts to.
     */
    private static final String CHANGE = "/afl-opt-home/pht-notifycation-setting/change";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aSwitchTurnedOnIsPosted() throws Exception {
        // One switch, off (value 0), in group 1; this test looks for it among the llItemsGroup
        // children.
        backend.seed(LIST, "[{\"ext\":\"ORDER_MSG\",\"desc\":\"Order news\",\"value\":0,\"grp\":1}]");
        backend.seed(CHANGE, "true");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/msg_subscribe").navigation(host);
        MsgSubscribeSettingActivity activity =
                Robolectric.buildActivity(MsgSubscribeSettingActivity.class, TestApp.nextStarted(host)).setup().get();

        ViewGroup items = activity.findViewById(R.id.llItemsGroup);
        // Children are added only after the list reply arrives, hence the wait for both.
        TestApp.waitFor(() -> items.getChildCount() == 2);
        assertEquals(2, items.getChildCount()); // the title row and the seeded switch
        assertEquals("Order news", ((TextView) items.getChildAt(1).findViewById(R.id.tvItem)).getText().toString());
        SwitchButton toggle = items.getChildAt(1).findViewById(R.id.switchButton);
        // Starts off, matching value 0, so the tap turns it on.
        assertTrue(!toggle.isChecked());

        TestApp.tap(toggle);
        TestApp.waitFor(() -> !backend.posted(CHANGE).isEmpty());

        String body = backend.posted(CHANGE).get(backend.posted(CHANGE).size() - 1);
        // The change carries the switch key and value 1 for on.
        assertTrue(body, body.contains("\"ext\":\"ORDER_MSG\"") && body.contains("\"value\":1"));

        TestApp.tap(activity.findViewById(R.id.msg_setting_item1)); // the system notification row
        // The row opens the system's per-app notification settings by action, not an app screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", TestApp.nextStarted(activity).getAction());
    }

    @Test
    public void anAppSwitchWhoseChangeFailsIsPutBack() throws Exception {
        // Group 2, and this switch is looked up in the RecyclerView rather than in llItemsGroup.
        backend.seed(LIST, "[{\"ext\":\"BID_MSG\",\"desc\":\"Bid news\",\"value\":0,\"grp\":2}]");
        // Every change request fails with status 500, so the path that puts the switch back runs.
        backend.seedError(CHANGE, 500, "busy");
        MsgSubscribeSettingActivity activity = Robolectric.buildActivity(MsgSubscribeSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.msg_subscribe_setting_list);
        TestApp.waitFor(() -> TestApp.rowShowing(list, "Bid news") != null);

        TestApp.tap(TestApp.rowShowing(list, "Bid news").findViewById(R.id.switchButton));
        TestApp.waitFor(() -> !backend.posted(CHANGE).isEmpty());
        // The switch flips on at the tap and must return to off once the failed reply is handled;
        // the row is looked up anew each time in case it was rebound.
        TestApp.waitFor(() -> !((SwitchButton) TestApp.rowShowing(list, "Bid news").findViewById(R.id.switchButton)).isChecked());

        assertTrue(!((SwitchButton) TestApp.rowShowing(list, "Bid news").findViewById(R.id.switchButton)).isChecked());
    }
}
