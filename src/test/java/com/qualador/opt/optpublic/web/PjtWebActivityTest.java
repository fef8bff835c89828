/*
 * Follows a phtapp webview deep link through OptAppDeepLinkActivity into PjtWebActivity and checks
 * the URL the WebView loads. It then calls the JavaScript bridge's methods by reflection, as a
 * page script would. Answers are read from the last evaluated script and from the toolbar.
 */
package com.qualador.opt.optpublic.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.deeplink.OptAppDeepLinkActivity;
import com.qualador.opt.webview.OptWebView;
import java.lang.reflect.Method;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A web link opens the in-app browser on that page, and the page's JS bridge gets native answers. */
@RunWith(RobolectricTestRunner.class)
public class PjtWebActivityTest {
    /**
     * A help page on the test backend, built after freshInstall and before the app starts.
     */
    private String page;

    @Before
    public void started() throws Exception {
        TestApp.freshInstall();
        page = TestBackend.get().url() + "h5/help";
        TestApp.agreeAndStart();
    }

    @Test
    public void theWebLinkLoadsThePageAndTheBridgeAnswers() throws Exception {
        // The page URL is encoded so its own scheme, colon and slashes survive as the value of the
        // link query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("phtapp://webview?title=Help&link=" + Uri.encode(page)));
        OptAppDeepLinkActivity trampoline = Robolectric.buildActivity(OptAppDeepLinkActivity.class, link).setup().get();
        Intent next = TestApp.nextStarted(trampoline);
        assertEquals(PjtWebActivity.class.getName(), next.getComponent().getClassName());
        PjtWebActivity web = Robolectric.buildActivity(PjtWebActivity.class, next).setup().get();
        OptWebView view = web.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(view);
        String address = page.substring(page.indexOf("://")); // production mode upgrades http to https
        TestApp.waitFor(() -> String.valueOf(shadow.getLastLoadedUrl()).endsWith(address));
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().endsWith(address));

        // the page's script: the bridge is ready, then it asks the statusBarHeight handler
        Object nativeBridge = shadow.getJavascriptInterface(OptWebView.NATIVE_INTERFACE_NAME);
        // The bridge methods are looked up by name on the interface object and made accessible so
        // the test can invoke them as the page would.
        Method ready = nativeBridge.getClass().getDeclaredMethod("onBridgeReady");
        Method call = nativeBridge.getClass().getDeclaredMethod("callNative", String.class, String.class, String.class);
        ready.setAccessible(true);
        call.setAccessible(true);
        ready.invoke(nativeBridge);
        // Asks the statusBarHeight handler with no argument and callback id js_cb_1. The answer
        // must come back as evaluated JavaScript carrying that id as responseId.
        call.invoke(nativeBridge, "statusBarHeight", null, "js_cb_1");
        // Idling the main looper lets the bridge post its answer to the WebView before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"responseId\":\"js_cb_1\"") && answer.contains("height"));

        // the page adds a menu item, which shows in the toolbar
        call.invoke(nativeBridge, "addActions", "[{\"text\":\"Share\",\"which\":1,\"alwaysShow\":1}]", "js_cb_2");
        TestApp.waitFor(() -> TestApp.showsText(web.getToolBar(), "Share"));
        assertTrue(TestApp.showsText(web.getToolBar(), "Share"));
    }
}
