/*
 * Drives LoginActivity against the seeded backend, starting each test from a fresh install. The
 * phone-and-code, account-and-password and WeChat logins each seed TOKENS, log in, and go through
 * assertSignedInAndHomeOpened. That helper checks the stored refresh token, exactly one new post,
 * and the home link. Refused logins go through assertRefusedWith, which checks the toast and that
 * the screen stays. Each test takes the post count before logging in, so posts from earlier work
 * are not counted.
 */
package com.qualador.opt.optpublic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.qualador.libservice.ServiceManager;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.tools.thirdlogin.result.WxOriginalLoginResult;
import com.qualador.opt.user.OptUserService;
import com.qualador.opt.backend.BackendStandIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Log in with phone + SMS code or with account + password against the backend stand-in: the tokens
 * are stored and home opens; a refused code or password shows the server's message and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LoginActivityTest {
    /**
     * Login path for phone and code; each test seeds the path for its own method and counts the
     * posts to it.
     */
    private static final String PHONE_LOGIN = "/sj-api/v2/auth/captcha/login";
    private static final String ACCOUNT_LOGIN = "/sj-api/auth/login";
    private static final String WECHAT_LOGIN = "/sj-api/v2/auth/third-party/auth/login";
    /**
     * The login reply seeded for every success case; its refreshToken is the value
     * assertSignedInAndHomeOpened expects the user service to hold.
     */
    private static final String TOKENS = "{\"accessToken\":\"access-1\",\"refreshToken\":\"refresh-1\",\"merchantId\":7,\"tokenExpiresIn\":7200}";

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        TestApp.freshInstall();
        backend = TestBackend.get();
        TestApp.agreeAndStart();
    }

    /** Opens the login screen in the given mode (0 phone, 1 account), fills the form, ticks the terms and logs in, by finger. */
    private static LoginActivity login(int method, int nameField, String name, int secretField, String secret) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginMethod", method);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Mode 0 uses the phone fragment; any other value uses the account fragment.
        String tag = method == 0 ? "phone_login_fragment" : "account_login_fragment";
        View page = activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
        TestApp.typeInto(page.findViewById(nameField), name);
        TestApp.typeInto(page.findViewById(secretField), secret);
        // The terms box is ticked before the login button is tapped.
        TestApp.tap(page.findViewById(R.id.iv_read_privacy));
        TestApp.tap(page.findViewById(R.id.login_btn));
        return activity;
    }

    /**
     * postedBefore is the post count for the path taken before login, so exactly one more post
     * must appear. For example, 0 before means 1 after.
     */
    private void assertSignedInAndHomeOpened(LoginActivity activity, String path, int postedBefore) throws Exception {
        TestApp.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The stored refresh token must equal the refreshToken in TOKENS.
        assertEquals("refresh-1", ServiceManager.INSTANCE.getService(OptUserService.class).getRefreshToken());
        assertEquals(postedBefore + 1, backend.posted(path).size());
        // Only the prefix is compared, so any query on the home link does not matter.
        assertTrue(TestApp.nextStarted(activity).getDataString().startsWith("phtapp://main/home"));
    }

    /**
     * The toast must appear with exactly the given message, and the screen must not finish.
     */
    private static void assertRefusedWith(LoginActivity activity, String message) throws Exception {
        TestApp.waitFor(() -> TestApp.toastText() != null);
        assertEquals(message, TestApp.toastText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void phoneAndCodeLoginStoresTheTokensAndOpensHome() throws Exception {
        backend.seed(PHONE_LOGIN, TOKENS);
        int before = backend.posted(PHONE_LOGIN).size();
        LoginActivity activity = login(0, R.id.mobile_content, "13800138000", R.id.sms_code_content, "123456");
        assertSignedInAndHomeOpened(activity, PHONE_LOGIN, before);
    }

    @Test
    public void weChatLoginStoresTheTokensAndOpensHome() throws Exception {
        // The WeChat reply wraps TOKENS under merchantAuthTokenApiModel, with a code and a unionId
        // alongside it.
        backend.seed(WECHAT_LOGIN, "{\"code\":1,\"unionId\":\"union-1\",\"merchantAuthTokenApiModel\":" + TOKENS + "}");
        int before = backend.posted(WECHAT_LOGIN).size();
        // the app in the foreground: the login's answer is observed on the process lifecycle
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginMethod", 0);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentByTag("phone_login_fragment").requireView();
        TestApp.tap(page.findViewById(R.id.iv_read_privacy));
        TestApp.tap(page.findViewById(R.id.btn_login_by_wechat));
        // Confirms in the popup window shown after the WeChat button.
        TestApp.tap(TestApp.showing(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "确认"));
        // WeChat hands back the user's consent
        SendAuth.Resp consent = new SendAuth.Resp();
        consent.errCode = BaseResp.ErrCode.ERR_OK;
        consent.code = "wx-code";
        // Posted on the default EventBus, where the login screen is expected to receive it.
        EventBus.getDefault().post(new WxOriginalLoginResult(consent));
        assertSignedInAndHomeOpened(activity, WECHAT_LOGIN, before);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        // Seeds an error with this code and message; the test expects the message text in the
        // toast.
        backend.seedError(PHONE_LOGIN, 10001001, "验证码错误");
        assertRefusedWith(login(0, R.id.mobile_content, "13800138000", R.id.sms_code_content, "000000"), "验证码错误");
    }

    @Test
    public void aMalformedMobileNumberIsRefusedBeforeSending() throws Exception {
        int before = backend.posted(PHONE_LOGIN).size();
        // Seven digits are refused by the app itself, so the post count below must not change.
        assertRefusedWith(login(0, R.id.mobile_content, "1380013", R.id.sms_code_content, "123456"), "手机号格式错误");
        assertEquals(before, backend.posted(PHONE_LOGIN).size());
    }

    @Test
    public void accountAndPasswordLoginStoresTheTokensAndOpensHome() throws Exception {
        backend.seed(ACCOUNT_LOGIN, TOKENS);
        int before = backend.posted(ACCOUNT_LOGIN).size();
        LoginActivity activity = login(1, R.id.account_content, "shop-7", R.id.password_content, "secret-7");
        assertSignedInAndHomeOpened(activity, ACCOUNT_LOGIN, before);
    }

    @Test
    public void aMerchantWithoutSettlementSettingsSignsInWithTheDefaultPaymentMethod() throws Exception {
        // The base info has settleSetting null and merchantId 8, unlike the merchantId 7 in
        // TOKENS, so the id assertion shows the base info was stored.
        backend.seed("/sj-api/merchant/base-info", "{\"merchantId\":8,\"settleSetting\":null}");
        backend.seed(ACCOUNT_LOGIN, TOKENS);
        int before = backend.posted(ACCOUNT_LOGIN).size();
        assertSignedInAndHomeOpened(login(1, R.id.account_content, "shop-8", R.id.password_content, "secret-8"), ACCOUNT_LOGIN, before);
        assertEquals(8, ServiceManager.INSTANCE.getService(OptUserService.class).getMerchantBaseInfo().getMerchantId());
        // With no settlement settings, the expected payment method is 1.
        assertEquals(1, ServiceManager.INSTANCE.getService(OptUserService.class).getMerchantBaseInfo().getPaymentMethod());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        // The same error path as the wrong code, here for the account login.
        backend.seedError(ACCOUNT_LOGIN, 10001002, "密码错误");
        assertRefusedWith(login(1, R.id.account_content, "shop-7", R.id.password_content, "wrong"), "密码错误");
    }
}
