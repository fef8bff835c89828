/*
 * Checks that each trampoline activity turns a custom-scheme link into an explicit intent for the
 * right screen, carrying the link's query values as named extras. Each test starts from a fresh
 * install with consent given. It builds the trampoline under Robolectric with an ACTION_VIEW
 * intent and reads the intent it started through the shared helper. The last test skips the
 * trampoline and calls the React Native route directly, checking that its parameter map arrives as
 * a JSON string.
 */
package com.qualador.opt.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.qualador.opt.MainActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.deeplink.DeepLinkContract;
import com.qualador.opt.optpublic.deeplink.PublicDeepLinkActivity;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import com.qualador.opt.pop.PopDeepLinkActivity;
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity;
import com.qualador.opt.seller.SellerDeepLinkActivity;
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App shell and routing: each way of opening a screen reaches it (seller, pop, public links; RN pages). */
@RunWith(RobolectricTestRunner.class)
public class LinkRoutesTest {

    @Before
    public void started() throws Exception {
        // The install is reset first and consent given after, so each test starts from the same
        // post-consent state whatever ran before it.
        TestApp.freshInstall();
        TestApp.agreeAndStart();
    }

    private static Intent open(Class<? extends Activity> trampoline, String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setup() drives the trampoline through its lifecycle, so by the time get() returns it has
        // read the link and started its target.
        Activity activity = Robolectric.buildActivity(trampoline, view).setup().get();
        Intent next = TestApp.nextStarted(activity);
        // A trampoline is expected to finish itself after forwarding; one left open fails here
        // before any target is checked.
        assertEquals(true, activity.isFinishing());
        return next;
    }

    @Test
    public void aSellerLinkOpensTheSellerProductDetail() throws Exception {
        Intent next = open(SellerDeepLinkActivity.class, "optseller://ProductDetailActivity?productNo=P77&goodNo=G5&isFromQrCode=true");
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P77", next.getStringExtra("productNo"));
        assertEquals("G5", next.getStringExtra("goodNo"));
        // The link's isFromQrCode=true becomes the ARG_IS_FROM_QRCODE extra read as a boolean; the
        // false default makes a missing extra fail.
        assertEquals(true, next.getBooleanExtra("ARG_IS_FROM_QRCODE", false));
    }

    @Test
    public void aPopLinkOpensThePopProductDetail() throws Exception {
        Intent next = open(PopDeepLinkActivity.class, "phtpop://product-detail?productNo=I42");
        assertEquals(PopProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // On the pop side the link's productNo arrives under a differently named extra.
        assertEquals("I42", next.getStringExtra("args_key_product_item_no"));
    }

    @Test
    public void aPublicLinkOpensTheWebPage() throws Exception {
        // The target URL is percent-encoded so its own ':' and '/' stay inside the link parameter;
        // the assertion expects it back decoded.
        Intent next = open(PublicDeepLinkActivity.class, "phtpublic://webview?title=Rules&link=" + Uri.encode("https://h5.test/rules"));
        assertEquals(PjtWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.test/rules", next.getStringExtra("WEB_URL_KEY"));
        assertEquals("Rules", next.getStringExtra("WEB_TITLE_KEY"));
    }

    @Test
    public void anRnPageOpensTheContainerWithComponentAndPage() throws Exception {
        // Built only so the helper below has an activity to inspect; the route call itself takes
        // no activity.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("afterSaleId", "A9");

        DeepLinkContract.INSTANCE.toReactNativeMainWithBundle("OptAfterSaleDetail", params, "doraemon");

        Intent next = TestApp.nextStarted(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("doraemon", next.getStringExtra("component"));
        assertEquals("OptAfterSaleDetail", next.getStringExtra("page"));
        // The one-entry map is expected as compact JSON; with more entries a HashMap's key order
        // is not fixed, so this exact string comparison holds only for a single key.
        assertEquals("{\"afterSaleId\":\"A9\"}", next.getStringExtra("extraBundle"));
    }
}
