/*
 * Feeds HomeActivity the partner app's browsable web link, which carries an auth token, and
 * follows it into AuthorizationActivity. In the first test the bind check returns checkResult 0;
 * the token must reach the check post, and confirming must post one bind and show a success
 * dialog. In the second, the check returns 1 and the existence lookup returns an item number, so
 * the screen must open the product detail for that number and stay open.
 */
package com.qualador.opt.optpublic.login.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in merchant, sent by the partner app's web link with an auth token, confirms and the binding is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AuthorizationActivityTest {
    /**
     * Bind path; the check endpoint is this path plus /check.
     */
    private static final String BIND = "/sj-api/jdx-pop/auth/bind";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        // Kept from the signed-in start so each test can seed paths and read posts.
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void anUnboundAccountIsBoundOnConfirm() throws Exception {
        backend.seed(BIND + "/check", "{\"checkResult\":0}");
        backend.seed(BIND, "true");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.jdx.example/open?page=jdxAuth&auth_token=tok-7"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolved through the package manager, so the test shows that this browsable link is
        // routed to HomeActivity.
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(HomeActivity.class.getName(), app.activityInfo.name); // the partner app's link reaches home
        // The resolved component is set on the link, so home is built with the same data and
        // target the resolution produced.
        Activity host = Robolectric.buildActivity(HomeActivity.class, link.setClassName(app.activityInfo.packageName, app.activityInfo.name)).setup().get();
        // Checks posted before the screen opens are counted, so get(checks) below is the screen's
        // own check.
        int checks = backend.posted(BIND + "/check").size();
        AuthorizationActivity screen =
                Robolectric.buildActivity(AuthorizationActivity.class, TestApp.nextStarted(host)).setup().get();
        TextView confirm = screen.findViewById(R.id.btn_author);
        // Waits for the button to read 确认授权 before tapping it.
        TestApp.waitFor(() -> "确认授权".contentEquals(confirm.getText()));

        assertTrue(backend.posted(BIND + "/check").get(checks).contains("tok-7")); // checked with the link's token
        int before = backend.posted(BIND).size();
        TestApp.tap(confirm);
        // The success dialog is found through ShadowDialog's latest dialog and the text in its
        // window.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && TestApp.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "授权成功"));
        assertEquals(before + 1, backend.posted(BIND).size());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && TestApp.showsText(shown.getWindow().getDecorView(), "授权成功"));
    }

    /** The detail page opens and this screen stays, rather than closing and sending the user back to the partner app. */
    @Test
    public void anAlreadyPublishedItemOpensItsDetailPageAndTheScreenStays() throws Exception {
        // Unlike the first test, the check returns 1 and the existence lookup returns an item
        // number and type.
        backend.seed(BIND + "/check", "{\"checkResult\":1}");
        backend.seed("/supply-api/app/pop/product/existence/for-jdx", "{\"itemNo\":\"P100\",\"itemNoType\":1}");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.jdx.example/open?page=poppublish&auth_token=tok-7&jdxCode=J1"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // Here the link targets HomeActivity directly; the routing is checked in the first test.
        Activity host = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        AuthorizationActivity screen =
                Robolectric.buildActivity(AuthorizationActivity.class, TestApp.nextStarted(host)).setup().get();

        // The detail start is read before the clock is advanced.
        Intent opened = TestApp.nextStarted(screen);
        // Advancing the main looper by one second runs any delayed work, so a delayed finish would
        // show in the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isFinishing()); // not closed with the partner app's return link launched
        assertEquals(PopProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The item number from the existence reply must arrive as the detail screen's extra.
        assertEquals("P100", opened.getStringExtra("args_key_product_item_no"));
    }
}
