package com.qualador.opt.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.TestBackend;
import com.qualador.opt.R;
import com.qualador.opt.optpublic.base.ActivityController;
import com.qualador.opt.net.cookie.TokenSpUtils;
import java.lang.reflect.Field;
import kotlin.Lazy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job A1: the start, from the launcher through the privacy dialog to login or home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The preferences that a Kotlin object keeps in a lazy property (they outlive one test). */
    private static SharedPreferences prefsOf(Object owner, String property) throws Exception {
        Field field = owner.getClass().getDeclaredField(property + "$delegate");
        field.setAccessible(true);
        return (SharedPreferences) ((Lazy<?>) field.get(owner)).getValue();
    }

    @Before
    public void freshInstall() throws Exception {
        TestBackend.get();
        prefsOf(LazyInitManager.INSTANCE, "sp").edit().clear().commit();
        prefsOf(TokenSpUtils.INSTANCE, "preferences").edit().clear().commit();
        // the top activity that ActivityController keeps is one of an earlier test's application
        Field top = ActivityController.class.getDeclaredField("topActivityRef");
        top.setAccessible(true);
        top.set(null, null);
    }

    private static SplashActivity start() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PrivacyDialog privacyDialog(SplashActivity activity) {
        return (PrivacyDialog) activity.getSupportFragmentManager().findFragmentByTag("privacy-1");
    }

    private static Uri nextLink(SplashActivity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null) Thread.sleep(20);
        }
        assertNotNull(next);
        return next.getData();
    }

    @Test
    public void freshInstallAsksForConsentAndAcceptingOpensLogin() throws Exception {
        SplashActivity activity = start();
        assertFalse(LazyInitManager.INSTANCE.isPrivacyAgreed());
        PrivacyDialog dialog = privacyDialog(activity);
        assertNotNull(dialog);

        dialog.requireView().findViewById(R.id.btn_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LazyInitManager.INSTANCE.isPrivacyAgreed());
        assertEquals("phtapp://login", nextLink(activity).toString());
    }

    @Test
    public void decliningFinishesTheApp() {
        SplashActivity activity = start();
        privacyDialog(activity).requireView().findViewById(R.id.btn_not_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertFalse(LazyInitManager.INSTANCE.isPrivacyAgreed());
    }

    @Test
    public void agreedAndLoggedInStartOpensHome() throws Exception {
        LazyInitManager.INSTANCE.agreePrivacy();
        prefsOf(TokenSpUtils.INSTANCE, "preferences").edit().putString("REFRESH_TOKEN", "refresh-1").commit();

        SplashActivity activity = start();

        assertEquals(null, privacyDialog(activity));
        Uri link = nextLink(activity);
        assertEquals("main", link.getHost());
        assertEquals("/home", link.getPath());
    }
}
