/*
 * Drives the icon-switch flow end to end: it seeds the theme endpoint, opens the settings screen
 * and follows its change_logo row into ChangeLogoActivity. Picking vip_logo, pressing
 * change_logo_btn and confirming the latest dialog must do two things: post iconType 1 to the
 * theme endpoint, and flip launcher components so Splash3Activity is enabled and SplashActivity
 * disabled.
 */
package com.qualador.opt.optpublic.setting.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** On the icon screen, under its title bar, choosing the VIP app icon applies the theme and switches the launcher entry to Splash3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChangeLogoActivityTest {
    /**
     * Theme endpoint path, seeded before the screen opens and later read back through
     * backend.posted to find the body the choice sent.
     */
    private static final String THEME = "/sj-api/theme/operate";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        // Each test starts signed in, and the returned backend is the one the screens call, so the
        // seeds and the posted bodies both go through it.
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theVipIconEnablesSplash3() throws Exception {
        backend.seed(THEME, "true");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestApp.tap(settings.findViewById(R.id.change_logo));
        ChangeLogoActivity activity =
                Robolectric.buildActivity(ChangeLogoActivity.class, TestApp.nextStarted(settings)).setup().get();
        assertTrue(TestApp.showsExactly(activity.findViewById(R.id.public_common_toolbar), "图标切换"));
        // Records how many posts reached THEME before the taps, so the body read at the end is the
        // one this choice sent and not one posted while the screen opened.
        int before = backend.posted(THEME).size();

        TestApp.tap(activity.findViewById(R.id.vip_logo));
        TestApp.tap(activity.findViewById(R.id.change_logo_btn));
        Dialog restart = ShadowDialog.getLatestDialog();
        TestApp.tap(restart.findViewById(R.id.tv_confirm));
        PackageManager pm = activity.getPackageManager();
        ComponentName splash3 = new ComponentName(activity, "com.qualador.opt.ui.splash.Splash3Activity");
        // The component switch lands after the confirm tap returns, so the test waits until
        // Splash3 reports ENABLED before asserting anything.
        TestApp.waitFor(() -> pm.getComponentEnabledSetting(splash3) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(splash3));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                new ComponentName(activity, "com.qualador.opt.ui.splash.SplashActivity")));
        String body = backend.posted(THEME).get(before);
        // The body doubles as the failure message, so a mismatch shows exactly what was posted.
        assertTrue(body, body.contains("\"iconType\":1"));
    }
}
