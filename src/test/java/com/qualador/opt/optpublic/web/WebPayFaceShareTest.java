/*
 * Drives the in-app browser activity under Robolectric and acts as an H5 page by calling the
 * JavaScript bridge object registered on its WebView. Each test opens PjtWebActivity on a test
 * backend URL and marks the bridge ready. It then calls callNative with a handler name, a JSON
 * payload and a callback id, and reads the script the WebView last evaluated to see what the app
 * answered under that id. The web and page fields are set by open and read by callNative, so open
 * must run first in every test.
 */
package com.qualador.opt.optpublic.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.card.CardRecognitionActivity;
import com.qualador.opt.optpublic.share.ShareBottomSheet;
import com.qualador.opt.optpublic.web.wallet.WalletUrl;
import com.qualador.opt.webview.OptWebView;
import java.lang.reflect.Method;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** Cashier, liveness check, ID-card recognition and share to WeChat: an H5 page in the in-app browser asks the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPayFaceShareTest {
    private PjtWebActivity web;
    /**
     * Robolectric shadow of the activity's OptWebView; the tests call the page through its
     * registered JavaScript interface and read the app's answers from its last evaluated script.
     */
    private ShadowWebView page;

    @Before
    public void started() throws Exception {
        TestApp.startedAndSignedIn("rt-1");
    }

    private void open(Intent intent) throws Exception {
        // The activity is taken through create, start and resume so its WebView and bridge exist
        // before the shadow is read.
        web = Robolectric.buildActivity(PjtWebActivity.class, intent).create().start().resume().get();
        page = shadowOf((OptWebView) web.findViewById(R.id.webview));
        Object bridge = page.getJavascriptInterface(OptWebView.NATIVE_INTERFACE_NAME);
        // onBridgeReady is looked up by reflection on the bridge's runtime class and made
        // accessible before it is invoked; calling it acts as the page announcing that its side of
        // the bridge has loaded.
        Method ready = bridge.getClass().getDeclaredMethod("onBridgeReady");
        ready.setAccessible(true);
        ready.invoke(bridge);
    }

    /**
     * Takes a handler name, a JSON payload that may be null, and the callback id that the answer
     * script is expected to carry.
     */
    private void callNative(String handler, String json, String id) throws Exception {
        Object bridge = page.getJavascriptInterface(OptWebView.NATIVE_INTERFACE_NAME);
        Method call = bridge.getClass().getDeclaredMethod("callNative", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, handler, json, id);
        // Running the main looper's queued work lets answers posted back to the main thread be
        // evaluated before the test reads the page; answers that come later still need
        // TestApp.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCashierDeskOpensWithTheTradeId() throws Exception {
        open(new Intent().putExtra("WEB_URL_KEY", TestBackend.get().url() + "h5/order"));
        // WalletUrl is called directly rather than through the page; its second argument, T-77, is
        // the value expected back as the transactionId query parameter.
        WalletUrl.INSTANCE.startAflCashierDesk("O-1", "T-77", "pjt_app", true, false);
        Intent next = TestApp.nextStarted(web);
        // The cashier opens in another instance of the same web activity, with its address in the
        // same WEB_URL_KEY extra.
        assertEquals(PjtWebActivity.class.getName(), next.getComponent().getClassName());
        Uri cashier = Uri.parse(next.getStringExtra("WEB_URL_KEY"));
        // The URL is passed as the failure message. The desk must be served from the test
        // backend's base URL and have cashier-desk in its path.
        assertTrue(cashier.toString(), cashier.toString().startsWith(TestBackend.get().url()) && cashier.getPath().contains("cashier-desk"));
        assertEquals("T-77", cashier.getQueryParameter("transactionId"));
    }

    @Test
    public void theMobilePaymentResultIsAnsweredToThePage() throws Exception {
        open(new Intent().putExtra("WEB_URL_KEY", TestBackend.get().url() + "h5/order"));
        // The answer arrives asynchronously, so the test waits until the evaluated script carries
        // the callback id js_cb_mse.
        callNative("openMsePaySDK", "{\"payUrl\":\"https://h/pay\"}", "js_cb_mse");
        TestApp.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("js_cb_mse"));
        String answer = page.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("js_cb_mse") && answer.contains("\"responseData\":\"-1\"")); // the stand-in SDK's "not paid"
    }

    @Test
    public void aPageOffTheWhitelistGetsNoNativeAnswer() throws Exception {
        open(new Intent().putExtra("WEB_URL_KEY", TestBackend.get().url() + "h5/order"));
        shadowOf(Looper.getMainLooper()).idle(); // the page on localhost, its bridge ready
        // The whitelist is set after the page has loaded from the backend host, so that host no
        // longer matches the single allowed entry.
        web.setWhitelist(java.util.Collections.singletonList("trusted.example"));
        callNative("statusBarHeight", null, "js_cb_off");
        String answer = page.getLastEvaluatedJavascript();
        // The handler still answers under the callback id, but its responseData is null.
        assertTrue(answer, answer.contains("js_cb_off") && answer.contains("\"responseData\":null"));
    }

    @Test
    public void aFailedLivenessCheckIsReportedAfterTheFaceToken() throws Exception {
        // Seeds the face-token endpoint so the check can obtain a bizToken before it reaches the
        // liveness SDK.
        TestBackend.get().seed("/sj-api/captcha-sessions/face-token", "{\"bizToken\":\"biz-1\"}");
        // Camera permission is granted in advance so the check gets past the permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the app in the foreground: the process lifecycle counts every test's activities as one process's
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        open(new Intent().putExtra("WEB_URL_KEY", TestBackend.get().url() + "h5/verify"));
        callNative("livenessCheck", "{}", "js_cb_face");
        TestApp.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("js_cb_face"));
        String answer = page.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("js_cb_face") && answer.contains("fail"));
        // The token request must have been posted even though the check fails, which shows the
        // failure comes after the token step.
        assertFalse(TestBackend.get().posted("/sj-api/captcha-sessions/face-token").isEmpty());
        // The toast text must equal MegLiveManager.MESSAGE_UNAVAILABLE.
        assertEquals(com.megvii.lv5.sdk.manager.MegLiveManager.MESSAGE_UNAVAILABLE, TestApp.toastText());
    }

    /**
     * The qualifiers fix a 360 by 800 dp screen so the layout checks measure on a known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theIdCardRecognitionAnswersThePageWithNameAndNumber() throws Exception {
        open(new Intent().putExtra("WEB_URL_KEY", TestBackend.get().url() + "h5/identity"));
        callNative("idcardRecognition", "{}", "js_cb_card");
        // Recognition is started for a result. The test takes the pending request and answers it
        // with RESULT_OK and name and id extras.
        ShadowActivity.IntentForResult card = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(CardRecognitionActivity.class.getName(), card.intent.getComponent().getClassName());
        shadowOf(web).receiveResult(card.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("name", "Wang Fang").putExtra("id", "440301199001011234"));
        TestApp.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("js_cb_card"));
        String answer = page.getLastEvaluatedJavascript();
        // Both extras must reach the page's answer.
        assertTrue(answer, answer.contains("Wang Fang") && answer.contains("440301199001011234"));

        // The camera activity is built separately from the captured intent, because Robolectric
        // records started activities without launching them.
        CardRecognitionActivity camera = Robolectric.buildActivity(CardRecognitionActivity.class, card.intent).setup().get();
        // The toolbar must show exactly "身份证识别".
        assertTrue(TestApp.showsExactly(camera.findViewById(R.id.public_common_toolbar), "身份证识别")); // its title bar over the preview
        TestApp.tap(camera.findViewById(R.id.tv_cancel)); // the camera page's cancel, below the preview
        // A tap on cancel must leave the camera screen finishing.
        assertTrue(camera.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theShareSheetFallsBackWhenWeChatIsMissing() throws Exception {
        open(new Intent().putExtra("WEB_URL_KEY", TestBackend.get().url() + "h5/goods"));
        // The title, subTitle and link in the payload go to the share sheet, which is added as a
        // fragment tagged "share".
        callNative("openShareURL", "{\"title\":\"Goods\",\"subTitle\":\"Look\",\"link\":\"https://share.example/g/1\"}", "js_cb_share");
        ShareBottomSheet sheet = (ShareBottomSheet) web.getSupportFragmentManager().findFragmentByTag("share");
        // The looper is idled after the lookup so the sheet's dialog exists before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View wechat = sheet.getDialog().findViewById(R.id.iv_wechat);
        assertEquals(View.VISIBLE, wechat.getVisibility());
        // each choice's word under its picture, both above 取消
        View cancel = sheet.getDialog().findViewById(R.id.tv_cancel);
        View wechatWord = TestApp.viewShowing(sheet.getDialog().getWindow().getDecorView(), R.id.tv_share_to_wx, "微信好友");
        View circleWord = TestApp.viewShowing(sheet.getDialog().getWindow().getDecorView(), R.id.tv_share_to_wx_friends, "朋友圈");
        // TestApp.above compares vertical order: icon over its label, and both labels over the
        // cancel row.
        assertTrue(TestApp.above(wechat, wechatWord) && TestApp.above(wechatWord, cancel) && TestApp.above(circleWord, cancel));
        TestApp.tap(wechat);
        // The tap dismisses the sheet. The toast is read only after the fragment is no longer
        // added.
        TestApp.waitFor(() -> !sheet.isAdded());
        // With no chat app installed on the Robolectric device, the toast shows the
        // weixin_not_install string.
        assertEquals(web.getString(R.string.weixin_not_install), TestApp.toastText());
    }
}
