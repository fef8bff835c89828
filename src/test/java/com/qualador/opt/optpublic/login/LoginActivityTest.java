package com.qualador.opt.optpublic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.R;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.net.cookie.TokenSpUtils;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P2: log in with phone + SMS code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String LOGIN = "/sj-api/v2/auth/captcha/login";

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.get();
        LazyInitManager.INSTANCE.agreePrivacy();
        LazyInitManager.INSTANCE.initAfterPrivacyAgree();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void loginWith(LoginActivity activity, String mobile, String code) {
        View page = activity.getSupportFragmentManager().findFragmentByTag("phone_login_fragment").requireView();
        ((EditText) page.findViewById(R.id.mobile_content)).setText(mobile);
        ((EditText) page.findViewById(R.id.sms_code_content)).setText(code);
        page.findViewById(R.id.ll_read_privacy).performClick();
        page.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void phoneAndCodeLoginStoresTheTokens() throws Exception {
        backend.seed(LOGIN, "{\"accessToken\":\"access-1\",\"refreshToken\":\"refresh-1\",\"merchantId\":7,\"tokenExpiresIn\":7200}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        int before = backend.posted(LOGIN).size();
        loginWith(activity, "13800138000", "123456");
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("refresh-1", TokenSpUtils.INSTANCE.getRefreshToken());
        assertEquals(before + 1, backend.posted(LOGIN).size());
    }
}
