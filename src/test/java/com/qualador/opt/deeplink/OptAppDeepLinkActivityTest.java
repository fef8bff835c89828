/*
 * Exercises in-app routing on both sides of the consent gate. Before consent only the about page
 * opens directly: other phtapp links go to the splash, and a web link opens a web screen whose
 * toolbar shows the title and closes it. After consent, startedHost waits for the ARouter start-up
 * task. The tests then check that trade and shop https links resolve to OptAppDeepLinkActivity,
 * and that a shop link's page parameter is dispatched again as its own link. They also check that
 * ARouter paths and typed OptRouter routes start their screens.
 */
package com.qualador.opt.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.optpublic.setting.aboutus.AboutUsActivity;
import com.qualador.opt.optpublic.setting.personinfo.SettingActivity;
import com.qualador.opt.optpublic.utils.UrlSchemaExtKt;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import com.qualador.opt.service.base.OptServiceGenerator;
import com.qualador.opt.service.biz.api.account.AccountApi;
import com.qualador.opt.service.biz.provider.opt_router.OptRouter;
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor;
import com.qualador.opt.ui.splash.AboutUsSimpleActivity;
import com.qualador.opt.ui.splash.AppWebViewActivity;
import com.qualador.opt.ui.splash.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In-app links through the deep-link trampoline, ARouter paths and typed routes. */
@RunWith(RobolectricTestRunner.class)
public class OptAppDeepLinkActivityTest {

    @Before
    public void noConsentYet() throws Exception {
        // Consent is not given here; tests that need it call startedHost, so the first test still
        // meets the gate.
        TestApp.freshInstall();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void beforeConsentTheAboutPageOpensAndOtherLinksWaitForTheSplash() throws Exception {
        // Before consent the about link gets its own simplified screen, while main/home is held
        // back behind the splash.
        assertEquals(AboutUsSimpleActivity.class.getName(), TestApp.openLink("phtapp://aboutus").getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), TestApp.openLink("phtapp://main/home").getComponent().getClassName());

        // The Chinese title is percent-encoded so it survives Uri parsing; the toolbar is later
        // expected to show it verbatim.
        Intent page = TestApp.openLink("phtapp://webview?title=" + Uri.encode("回收费用说明") + "&link=" + Uri.encode("https://h5.test/fees"));
        // visible() attaches the window so the on-screen check can measure the toolbar on the
        // phone-sized screen set by the qualifier.
        AppWebViewActivity web = Robolectric.buildActivity(AppWebViewActivity.class, page).setup().visible().get();
        View bar = web.findViewById(R.id.public_common_toolbar); // its title and back arrow on a title bar
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(bar, "回收费用说明")));
        TestApp.tap(bar.findViewById(R.id.iv_left_back_icon));
        assertTrue(web.isFinishing());
    }

    private static Activity startedHost() {
        TestApp.agreeAndStart();
        // Waits for the ARouter start-up task, so router paths are registered before any test
        // navigates.
        LazyInitManager.INSTANCE.awaitTargetTask(com.qualador.opt.startup.task.ARouterStartUpTask.class);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aTradeWebLinkResolvesToTheAppAndReachesHome() throws Exception {
        startedHost();
        String link = "https://m.trade.example/item?id=42";
        // Resolves the link as a browser would, with CATEGORY_BROWSABLE and default-only matching,
        // to prove the app claims this host.
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(OptAppDeepLinkActivity.class.getName(), app.activityInfo.name);

        Intent home = TestApp.openLink(link);

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home receives the original web link unchanged as its data.
        assertEquals(link, home.getDataString());
    }

    @Test
    public void aShopWebLinkResolvesToTheAppAndOpensItsPageLink() throws Exception {
        startedHost();
        // The inner page link has its own encoded query (a=1&b=2); encoding it again as the shop
        // link's page value keeps those '&' from splitting the outer query.
        String page = "phtapp://webview?title=Rules&link=" + Uri.encode("https://h5.test/rules?a=1&b=2");
        String link = "https://www.shop.example/?page=" + Uri.encode(page);
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo app = packages.resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(OptAppDeepLinkActivity.class.getName(), app.activityInfo.name);

        // The first hop yields a new VIEW intent rather than a screen; resolving it shows it
        // returns to the same trampoline, which the second openLink then follows.
        Intent pageLink = TestApp.openLink(link);

        assertEquals(Intent.ACTION_VIEW, pageLink.getAction());
        assertEquals(OptAppDeepLinkActivity.class.getName(),
                packages.resolveActivity(pageLink, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        Intent web = TestApp.openLink(pageLink.getDataString());
        assertEquals(PjtWebActivity.class.getName(), web.getComponent().getClassName());
        // After two levels of decoding the target URL is intact, with both of its query
        // parameters.
        assertEquals("https://h5.test/rules?a=1&b=2", web.getStringExtra("WEB_URL_KEY"));
        assertEquals("Rules", web.getStringExtra("WEB_TITLE_KEY"));
    }

    @Test
    public void anARouterPathOpensItsScreen() throws Exception {
        Activity host = startedHost();

        ARouter.getInstance().build("/account/setting/aboutus").navigation(host);

        assertEquals(AboutUsActivity.class.getName(), TestApp.nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void aTypedRouteOpensItsScreenThroughTheRouterService() throws Exception {
        Activity host = startedHost();
        // Set before generateApi so the API built below is backed by the router executor, whose
        // answer is the OptRouter launched next.
        OptServiceGenerator.INSTANCE.setNetExecutor(new RouterExecutor());

        OptRouter route = OptServiceGenerator.INSTANCE.generateApi(AccountApi.class).getAccountSettingRouter();
        UrlSchemaExtKt.launch(route, host);

        assertEquals(SettingActivity.class.getName(), TestApp.nextStarted(host).getComponent().getClassName());
    }
}
