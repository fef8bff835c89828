/*
 * Robolectric tests of PJTSellerPOPWidget with a signed-in app and responses seeded into the test
 * backend by path. The order matters: seed the merchant properties, trigger
 * OptUserService.updateMerchantBaseInfo and wait until the service reflects them, and only then
 * create the widget through ShadowAppWidgetManager, which runs the provider's update. The test
 * then waits for the request and the rendered text and checks the labels. Finally it hosts the
 * widget's view in a plain Activity, taps a counter or button, and compares the started Intent's
 * data. The fixed w360dp-h800dp qualifiers make resources resolve for that screen size.
 */
package com.qualador.opt.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.qualador.libservice.ServiceManager;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.user.OptUserService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.annotation.Config;

/** The POP seller widget's update shows the seeded counters (capped at 99); a finger on a counter opens its list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SellerPopWidgetTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void anUpdateShowsTheSeededCounters() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/sj-api/merchant/properties", "{\"isPop\":true}");
        OptUserService user = ServiceManager.INSTANCE.getService(OptUserService.class);
        // observeForever gives the returned LiveData an active observer with no body. The wait
        // that follows polls until isPop() turns true, so the widget is created only after the
        // properties are in place.
        user.updateMerchantBaseInfo().observeForever(info -> { });
        TestApp.waitFor(() -> user.getMerchantProperties().isPop());
        // Seeded counts: 150 on sale, 3 waiting for sale, 0 waiting for pick. The first of these
        // exceeds the widget's cap.
        backend.seed("/sj-api/merchant/v4/summary-statistics/query", "{\"popSellerBusinessInfo\":{\"title\":\"My POP shop\","
                + "\"sellerOrderStatistics\":{\"onSaleOrderNum\":150,\"waitSaleOrderNum\":3,\"waitPickOrderNum\":0}}}");

        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget in Robolectric's shadow runs the provider's update, which fetches the
        // statistics asynchronously.
        int id = widgets.createWidget(PJTSellerPOPWidget.class, com.qualador.opt.R.layout.seller_pop_widget);
        // Both conditions are awaited: the statistics request was posted and the seeded title is
        // rendered, so the counter checks below see the finished update.
        TestApp.waitFor(() -> !backend.posted("/sj-api/merchant/v4/summary-statistics/query").isEmpty()
                && TestApp.showsText(widgets.getViewFor(id), "My POP shop"));

        // The first body posted to the statistics path must contain the text [3].
        assertTrue(backend.posted("/sj-api/merchant/v4/summary-statistics/query").get(0).contains("[3]"));
        // 150 is shown as 99 and 3 as 3. For the zero pick count only the bare label is checked.
        assertTrue(TestApp.showsText(widgets.getViewFor(id), "销售中(99)"));
        assertTrue(TestApp.showsText(widgets.getViewFor(id), "待上拍(3)"));
        assertTrue(TestApp.showsText(widgets.getViewFor(id), "待拣货"));

        android.view.View widget = widgets.getViewFor(id);
        android.app.Activity home = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // setContentView attaches the widget view to the activity's window before it is tapped.
        home.setContentView(widget);
        TestApp.tap(widget.findViewById(com.qualador.opt.R.id.ll_buyer_pay));
        android.content.Intent opened = shadowOf((android.app.Application) app).getNextStartedActivity();
        org.junit.Assert.assertNotNull(opened);
        // Tapping the ll_buyer_pay counter must start an activity whose data is exactly
        // POP_SELLING's jump URL built with no parameters.
        org.junit.Assert.assertEquals(com.qualador.opt.optpublic.widget.PJTWidgetClickType.POP_SELLING.jumpUrl(
                java.util.Collections.emptyMap()), opened.getDataString());
    }

    @Test
    public void theOpenPopPromptHandsItsPageTheWholeLink() throws Exception {
        TestBackend.get().seed("/sj-api/merchant/properties", "{\"isPop\":false}");
        // A one-element array serves as a mutable flag the lambda can set; the wait ends once the
        // observer has fired once.
        boolean[] updated = {false};
        ServiceManager.INSTANCE.getService(OptUserService.class).updateMerchantBaseInfo().observeForever(info -> updated[0] = true);
        TestApp.waitFor(() -> updated[0]);

        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(PJTSellerPOPWidget.class, com.qualador.opt.R.layout.pjt_open_pop_view);
        android.view.View widget = widgets.getViewFor(id);
        android.app.Activity home = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        home.setContentView(widget);
        TestApp.tap(widget.findViewById(com.qualador.opt.R.id.login_btn));

        String link = TestApp.nextStarted(home).getData().getQueryParameter("link");
        // getQueryParameter decodes the outer link's "link" value. If that value were not encoded,
        // "&immersiveStatusBar=true" would split off as a separate outer parameter, and the value
        // would end at "hasTitle=false". Passing link as the message prints the actual value on
        // failure.
        assertTrue(link, link.endsWith("/pop-ruzhu?hasTitle=false&immersiveStatusBar=true"));
    }
}
