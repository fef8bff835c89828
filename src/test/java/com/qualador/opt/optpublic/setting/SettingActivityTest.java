/*
 * Covers the signed-in settings screen and its signed-out variant on a fixed 360x800dp screen.
 * Each test starts from TestApp.startedAndSignedIn, which returns a BackendStandIn seeded with
 * replies by path and queried for posted bodies by path. The logout test compares post counts
 * before and after the tap, so traffic from sign-in does not skew the check. The row tests only
 * need each tap to start some activity, and each started intent is taken with TestApp.nextStarted
 * so that the next tap is judged on its own.
 */
package com.qualador.opt.optpublic.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.content.Intent;
import android.content.DialogInterface;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.net.cookie.TokenSpUtils;
import com.qualador.opt.optpublic.setting.personinfo.NotLoginSettingActivity;
import com.qualador.opt.optpublic.setting.personinfo.SettingActivity;
import com.qualador.opt.optpublic.setting.privacy.PrivacyActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings hub logs out through the backend, clears the tokens and leaves for the home/login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SettingActivityTest {
    /**
     * Path used both to seed the logout reply and to count logout posts.
     */
    private static final String LOGOUT = "/sj-api/account/logout";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void logOutReachesTheBackendAndClearsTheTokens() throws Exception {
        backend.seed(LOGOUT, "true");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Baseline count, so the check below needs exactly one new logout post whatever was posted
        // earlier.
        int before = backend.posted(LOGOUT).size();

        TestApp.tap(activity.findViewById(R.id.btn_logout));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The logout confirmation sits on the dialog's negative button, so that is the button
        // tapped.
        TestApp.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        TestApp.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(before + 1, backend.posted(LOGOUT).size());
        // An empty refresh token shows that the stored tokens were cleared.
        assertEquals("", TokenSpUtils.INSTANCE.getRefreshToken());
        Intent next = TestApp.nextStarted(activity);
        // The next screen is reached through a phtapp: deep link, not an explicit class.
        assertEquals("phtapp", next.getData().getScheme());
    }

    @Test
    public void eachRowTakesAFingerAndOpensItsPage() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Every listed row must start an activity; nextStarted takes that intent so the following
        // row's tap is checked against its own start.
        int[] rows = {R.id.ll_person_info, R.id.ll_setting_account_security, R.id.ll_setting_msg_center, R.id.change_logo,
                R.id.change_skin, R.id.ll_feed_back, R.id.ll_about_us, R.id.tv_personal_collect_manifest, R.id.tv_app_permission,
                R.id.tv_privacy};
        for (int row : rows) {
            TestApp.tap(activity.findViewById(row));
            TestApp.nextStarted(activity);
        }

        TestApp.tap(activity.findViewById(R.id.tv_privacy)); // the privacy page's rows
        // The privacy page is built from the intent its row started, so it gets the same extras as
        // in the app.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, TestApp.nextStarted(activity)).setup().get();
        for (int row : new int[] {R.id.ll_privacy_policy, R.id.ll_privacy_policy_simple, R.id.ll_permission_manage}) {
            TestApp.tap(privacy.findViewById(row));
            TestApp.nextStarted(privacy);
        }
    }

    @Test
    public void theSignedOutSettingsRowsAndLoginButtonTakeAFinger() throws Exception {
        // The signed-out variant has its own rows and a login button, and each of them must start
        // an activity too.
        NotLoginSettingActivity activity = Robolectric.buildActivity(NotLoginSettingActivity.class).setup().get();
        for (int row : new int[] {R.id.cl_about, R.id.cl_privacy_policy, R.id.btn_open_now}) {
            TestApp.tap(activity.findViewById(row));
            TestApp.nextStarted(activity);
        }
    }
}
