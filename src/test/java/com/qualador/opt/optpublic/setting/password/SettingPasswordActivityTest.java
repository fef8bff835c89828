/*
 * Covers two account-security flows reached by the /account/safe route from a plain host activity.
 * AccountSecurityActivity is loaded by name and built from the routed intent. Each test then taps
 * a row and follows what it starts. For the password row, the submission is counted against a
 * baseline and must lead to a login link. For the face row, the for-result start must carry the
 * face-verify scene in its web URL extra.
 */
package com.qualador.opt.optpublic.setting.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** From account security, a new password with its SMS code is posted, then the user signs in again; the face row opens face verification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SettingPasswordActivityTest {
    /**
     * Password endpoint, seeded to succeed; only the number of posts is checked.
     */
    private static final String PWD = "/sj-api/account/v2/pwd";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aNewPasswordIsPostedAndLoginOpens() throws Exception {
        backend.seed(PWD, "true");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/safe").navigation(host);
        // Loaded by name and narrowed with asSubclass so buildActivity gets an Activity class; a
        // wrong name throws ClassNotFoundException and fails the test.
        Activity security = Robolectric.buildActivity(
                Class.forName("com.qualador.opt.optpublic.setting.personinfo.AccountSecurityActivity").asSubclass(Activity.class),
                TestApp.nextStarted(host)).setup().get();
        TestApp.tap(security.findViewById(R.id.ll_setting_password));
        SettingPasswordActivity screen =
                Robolectric.buildActivity(SettingPasswordActivity.class, TestApp.nextStarted(security)).setup().get();

        ((TextView) screen.findViewById(R.id.sms_code_content)).setText("123456");
        ((TextView) screen.findViewById(R.id.new_pass_content)).setText("abcd1234");
        // Baseline for the post count, taken after both fields are filled.
        int before = backend.posted(PWD).size();
        View submit = screen.findViewById(R.id.btn_submit).findViewById(R.id.ll_button); // it clicks on a touch's end
        TestApp.tap(submit);
        // Waits until the submission has been posted before checking.
        TestApp.waitFor(() -> backend.posted(PWD).size() > before);

        assertEquals(before + 1, backend.posted(PWD).size()); // bodies are RSA-encrypted by the app
        Intent next = TestApp.nextStarted(screen);
        // The next start must be a link whose data contains "login"; the intent itself is the
        // failure message.
        assertTrue(String.valueOf(next), String.valueOf(next.getData()).contains("login"));
    }

    @Test
    public void theFaceRowOpensTheFaceVerifyPageAndTakesItsResult() throws Exception {
        // The face status check is seeded false, and the test waits until the screen has asked for
        // it before tapping.
        backend.seed("/sj-api/sj-verify/is-face-verified", "false");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/safe").navigation(host);
        Activity security = Robolectric.buildActivity(
                Class.forName("com.qualador.opt.optpublic.setting.personinfo.AccountSecurityActivity").asSubclass(Activity.class),
                TestApp.nextStarted(host)).setup().get();
        TestApp.waitFor(() -> !backend.posted("/sj-api/sj-verify/is-face-verified").isEmpty());

        TestApp.tap(security.findViewById(R.id.ll_face_liveness));
        // The face row starts for a result, so its intent is read from the for-result queue.
        ShadowActivity.IntentForResult verify = Shadows.shadowOf(security).getNextStartedActivityForResult();
        assertTrue(verify.intent.getStringExtra(PjtWebActivity.WEB_URL_KEY).contains("sceneId=user_center_face_verify"));
        // Hands RESULT_OK with no data back to the security screen, running its result handling;
        // the test passes as long as nothing throws.
        Shadows.shadowOf(security).receiveResult(verify.intent, Activity.RESULT_OK, null);
    }
}
