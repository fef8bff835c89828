/*
 * Robolectric tests that start SplashActivity on a fresh install and follow its first screen. Each
 * test builds the activity, runs the work it queued on the main looper, and then checks three
 * things: whether the PrivacyDialog fragment tagged "privacy-1" is shown, what accepting or
 * declining it does to LazyInitManager.INSTANCE's agreed flag, and which link the next started
 * activity carries. The tests read and set that singleton flag, so each test depends on the
 * @Before hook to begin from a fresh install.
 */
package com.qualador.opt.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher through the privacy dialog to login or home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshInstall() throws Exception {
        TestApp.freshInstall();
    }

    /**
     * setup() takes the activity through create, start and resume. Idling the main looper
     * afterwards runs work the activity posted during setup, such as showing the dialog or
     * starting the next screen, before any assertion reads it.
     */
    private static SplashActivity start() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A cast of a missing fragment yields null rather than throwing, which is what the logged-in
     * test relies on.
     */
    private static PrivacyDialog privacyDialog(SplashActivity activity) {
        return (PrivacyDialog) activity.getSupportFragmentManager().findFragmentByTag("privacy-1");
    }

    private static Uri nextLink(SplashActivity activity) throws InterruptedException {
        return TestApp.nextStarted(activity).getData();
    }

    @Test
    public void freshInstallAsksForConsentAndAcceptingOpensLogin() throws Exception {
        SplashActivity activity = start();
        // Showing the dialog alone must not record consent; only the accept button sets the flag.
        assertFalse(LazyInitManager.INSTANCE.isPrivacyAgreed());
        PrivacyDialog dialog = privacyDialog(activity);
        assertNotNull(dialog);

        TestApp.tap(dialog.requireView().findViewById(R.id.btn_accept));

        assertTrue(LazyInitManager.INSTANCE.isPrivacyAgreed());
        // No sign-in happened in this test, so after consent the route is the login link rather
        // than home.
        assertEquals("phtapp://login", nextLink(activity).toString());
    }

    @Test
    public void consentAskedAcrossARotationStillOpensLogin() throws Exception {
        // recreate() destroys the activity and rebuilds it, as a configuration change does, with
        // the dialog already asked once.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one PrivacyDialog must survive the rebuild: neither lost nor added a second
        // time.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PrivacyDialog).count());

        TestApp.tap(privacyDialog(activity).requireView().findViewById(R.id.btn_accept));

        assertTrue(LazyInitManager.INSTANCE.isPrivacyAgreed());
        assertEquals("phtapp://login", nextLink(activity).toString());
    }

    @Test
    public void decliningFinishesTheApp() {
        SplashActivity activity = start();
        // The click is performed directly, so the looper is idled by hand before the finishing
        // state is read.
        privacyDialog(activity).requireView().findViewById(R.id.btn_not_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(LazyInitManager.INSTANCE.isPrivacyAgreed());
    }

    @Test
    public void agreedAndLoggedInStartOpensHome() throws Exception {
        // With consent recorded and a user signed in before start, the dialog must be skipped
        // entirely.
        LazyInitManager.INSTANCE.agreePrivacy();
        TestApp.signIn("refresh-1");

        SplashActivity activity = start();

        assertEquals(null, privacyDialog(activity));
        Uri link = nextLink(activity);
        assertEquals("main", link.getHost());
        assertEquals("/home", link.getPath());
    }
}
