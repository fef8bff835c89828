/*
 * Opens a deep link on a freshly installed, consented app and follows the resulting intents with
 * Robolectric. The @Before setup must finish first: it resets the install, accepts the agreement
 * and waits for the ARouter startup task, because the link is resolved through routing. The test
 * then builds each target activity from the intent the previous one started. At each hop it checks
 * the class, the extras and whether the screen is finishing.
 */
package com.qualador.opt.optpublic.login.onekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.login.LoginActivity;
import com.qualador.opt.startup.task.ARouterStartUpTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login link opens one-key login; the carrier SDK (stand-in) fails, so the app falls back to LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LinkLoginActivityTest {

    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        // Waits for the ARouter startup task, so that routing is ready before any link is opened.
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);
    }

    @Test
    public void loginLinkFallsBackToTheAccountLoginScreen() throws Exception {
        Intent oneKey = TestApp.openLink("phtapp://login?loginMethod=1");
        assertEquals(LinkLoginActivity.class.getName(), oneKey.getComponent().getClassName());

        LinkLoginActivity link = Robolectric.buildActivity(LinkLoginActivity.class, oneKey).setup().get();
        Intent fallback = TestApp.nextStarted(link);

        assertEquals(LoginActivity.class.getName(), fallback.getComponent().getClassName());
        // The loginMethod=1 query parameter from the link must survive the fallback as an int
        // extra; the default of -1 makes a missing extra fail the check.
        assertEquals(1, fallback.getIntExtra("loginMethod", -1));
        // The link screen finishes after handing off, so it does not stay on the back stack.
        assertTrue(link.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fallback).setup().get();
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("account_login_fragment").isVisible());
    }
}
