/*
 * Resets a password from a fresh install in two ways. By phone, the test sets the fields and
 * clicks directly: the code request must post once and disable the code button, then the reset
 * must post once, toast, finish, and start login. By user name, the test types and taps by finger:
 * the name step posts a code request and adds a second fragment. That fragment's code and password
 * fields lead to the reset and then to login.
 */
package com.qualador.opt.optpublic.login.findpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import java.util.List;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.login.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reset the password by phone or by user name: the code request and the reset reach the backend, then login opens. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordByPhoneNumActivityTest {
    /**
     * Code request by phone; the next two paths are the code request by user name and the shared
     * reset path.
     */
    private static final String SEND = "/sj-api/auth/forget/send-message";
    private static final String SEND_BY_NAME = "/sj-api/v2/auth/send/forget-message";
    private static final String RESET = "/sj-api/auth/forget-password";

    private BackendStandIn backend;

    @Before
    public void started() throws Exception {
        // Each test seeds this backend before building its screen.
        backend = TestBackend.get();
        TestApp.freshInstall();
        TestApp.agreeAndStart();
    }

    @Test
    public void codeThenNewPasswordResetsAndOpensLogin() throws Exception {
        // The code request replies with a masked mobile number as a JSON string.
        backend.seed(SEND, "\"138****8000\"");
        backend.seed(RESET, "true");
        FindPasswordByPhoneNumActivity activity = Robolectric.buildActivity(FindPasswordByPhoneNumActivity.class).setup().get();
        // Both counts are taken before any click, so the asserts below see only this test's posts.
        int sends = backend.posted(SEND).size(), resets = backend.posted(RESET).size();

        ((EditText) activity.findViewById(R.id.mobile_content)).setText("13800138000");
        activity.findViewById(R.id.get_sms_code).performClick();
        // A disabled code button is taken as the sign that the request was sent.
        TestApp.waitFor(() -> !activity.findViewById(R.id.get_sms_code).isEnabled());
        assertEquals(sends + 1, backend.posted(SEND).size());

        ((EditText) activity.findViewById(R.id.sms_code_content)).setText("123456");
        ((EditText) activity.findViewById(R.id.password_content)).setText("abc12345");
        activity.findViewById(R.id.btn_next).performClick();
        TestApp.waitFor(activity::isFinishing);

        assertEquals(resets + 1, backend.posted(RESET).size()); // bodies are RSA-encrypted by the app
        assertTrue(activity.isFinishing());
        // The toast is read after the screen finishes.
        assertEquals("设置成功", TestApp.toastText());
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void userNameThenCodeAndNewPasswordResetByFinger() throws Exception {
        // Here the reply is an object with displayMobile rather than a bare string.
        backend.seed(SEND_BY_NAME, "{\"displayMobile\":\"139****9000\"}");
        backend.seed(RESET, "true");
        FindPasswordByUserNameActivity activity = Robolectric.buildActivity(FindPasswordByUserNameActivity.class).setup().get();
        int sends = backend.posted(SEND_BY_NAME).size(), resets = backend.posted(RESET).size();

        TestApp.typeInto(activity.findViewById(R.id.et_user_name), "dealer-31");
        TestApp.tap(activity.findViewById(R.id.btn_next));
        // A second fragment appears for the code step; the wait is for that count of 2.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        assertEquals(sends + 1, backend.posted(SEND_BY_NAME).size());

        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Index 1 is the code page added after the name page.
        View codePage = pages.get(1).requireView();
        TestApp.typeInto(codePage.findViewById(R.id.sms_code_content), "654321");
        TestApp.typeInto(codePage.findViewById(R.id.password_content), "newPass9876");
        TestApp.tap(codePage.findViewById(R.id.btn_next));
        TestApp.waitFor(activity::isFinishing);

        assertEquals(resets + 1, backend.posted(RESET).size());
        // As in the phone reset, a successful reset ends by starting LoginActivity.
        assertEquals(LoginActivity.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
    }
}
