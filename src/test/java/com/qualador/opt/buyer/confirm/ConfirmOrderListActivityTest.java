package com.qualador.opt.buyer.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import app.dialog.AlertDialog2;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.widget.TextView;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.utils.UrlSchemaExtKt;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import com.qualador.opt.service.base.OptServiceGenerator;
import com.qualador.opt.service.bean.BuyerConfirmOrder;
import com.qualador.opt.service.biz.api.buyer.BuyerApi;
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor;
import com.qualador.opt.startup.task.ARouterStartUpTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The buy button's route opens the confirm page with the default address (its name, phone and address
 * read apart, on a phone's screen) and the quoted goods; submitting (by finger)
 * posts the address and goods, and the submitted order goes to the cashier desk with the accepted trade id; a refused
 * quote shows the server's message and its button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderListActivityTest {
    /**
     * Counted before the submit tap so that the test reads its own posted body.
     */
    private static final String SUBMIT = "/recycler-api/game-rounds/quotations/submit";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        // Routes launched in openByRoute go through the router, so this waits for the router's
        // start-up task to finish first.
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);
        TestApp.signIn("refresh-1");
        backend = TestBackend.get();
        // deliveryId 5 is flagged isDefault 1, so it is the address the page uses; the submit test
        // checks for addressId 5 in the body.
        backend.seed("/sj-api/recycler/deliveries", "[{\"deliveryId\":5,\"isDefault\":1,\"regionName\":\"广东省 深圳市\",\"cityId\":1,\"districtId\":2,\"provinceId\":3}]");
        // One goods G1 at price 100; G1 matches the goods number in the route request, so the
        // submit body can be checked for it.
        backend.seed("/recycler-api/game-rounds/quotations/confirm", "{\"goodsList\":[{\"mainTitle\":\"Phone X\",\"price\":100,\"subQuantity\":1,\"goodsNo\":\"G1\"}],\"quantity\":1,\"price\":100}");
        // An empty coupon reply lets the page finish loading without applying any coupon.
        backend.seed("/recycler-api/coupon/match-best/v2", "{}");
    }

    private ConfirmOrderListActivity openByRoute() throws Exception {
        // The executor is set on the shared generator before generateApi, so the generated
        // BuyerApi uses it.
        OptServiceGenerator.INSTANCE.setNetExecutor(new RouterExecutor());
        // The request carries sale goods SG1 and goods G1; the submit body is later checked for
        // both.
        UrlSchemaExtKt.launch(OptServiceGenerator.INSTANCE.generateApi(BuyerApi.class)
                .getConfirmOrderRouter(new BuyerConfirmOrder(false, "SG1", "G1", null)), null);
        // launch() is given no caller, so the started intent is read through a freshly built
        // activity.
        Intent route = TestApp.nextStarted(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        assertEquals(ConfirmOrderListActivity.class.getName(), route.getComponent().getClassName());
        ConfirmOrderListActivity activity = Robolectric.buildActivity(ConfirmOrderListActivity.class, route).setup().get();
        // An empty total count means the confirm reply has not yet reached the page.
        TestApp.waitFor(() -> !((TextView) activity.findViewById(R.id.tv_total_count)).getText().toString().isEmpty());
        assertTrue("the bottom bar shows the order tips", ((TextView) activity.findViewById(R.id.tv_confirm_order_tips)).getText().toString().contains("2%"));
        return activity;
    }

    @Test
    public void aRefusedQuoteShowsTheServersMessageAndBackCloses() throws Exception {
        // The confirm path answers with an error code and message; the page must show that message
        // in an AlertDialog2.
        backend.seedError("/recycler-api/game-rounds/quotations/confirm", 1003060, "商品已售罄");
        // Built straight from an intent with saleGoodsNo SG2 instead of by route, since only the
        // error path is under test.
        Intent route = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderListActivity.class).putExtra("saleGoodsNo", "SG2");
        ConfirmOrderListActivity activity = Robolectric.buildActivity(ConfirmOrderListActivity.class, route).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog2);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("商品已售罄", ((TextView) ask.findViewById(com.rensalia.lib_alertdialog.R.id.tv_message)).getText().toString());
        // The assertion follows without idling the looper, so the page must finish within the
        // click itself.
        ask.findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A paid order's result screen shows the filming notice once; back from another app, the screen does not show it again. */
    @Test
    public void thePaidResultShowsItsNoticeOnlyOnce() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ConfirmPayResultActivity.Companion.goIntent(host, ConfirmPayResultType.SUCCESS);
        // Kept as a controller, not just the activity, so that the lifecycle can be driven again
        // below.
        ActivityController<ConfirmPayResultActivity> result = Robolectric.buildActivity(ConfirmPayResultActivity.class, TestApp.nextStarted(host)).setup();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog2);
        Dialog notice = ShadowDialog.getLatestDialog();
        TestApp.tap(notice.findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm));
        // The number of dialogs shown once the notice is dismissed; coming back must not add
        // another.
        int shown = ShadowDialog.getShownDialogs().size();

        // Takes the screen to stopped and back to resumed, as when the user returns from another
        // app.
        result.pause().stop().restart().start().resume().postResume();
        // Idling runs any work posted during resume before the dialog count is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void submittedOrderGoesToTheCashierDesk() throws Exception {
        backend.seed(SUBMIT, "\"R100\"");
        backend.seed("/recycler-order-api/recycler/check/risk/before/accept", "true");
        // This reply carries payTradeId T77, which must end up in the cashier page's URL.
        backend.seed("/recycler-order-api/recycler-order/payment/accept/check/risk/v2", "{\"amount\":100,\"payTradeId\":\"T77\"}");
        ConfirmOrderListActivity activity = openByRoute();
        View namePhone = activity.findViewById(R.id.tv_name_phone), address = activity.findViewById(R.id.tv_address);
        Rect a = new Rect(), b = new Rect();
        assertTrue(TestApp.wholeOnScreen(namePhone) && TestApp.wholeOnScreen(address) && TestApp.wholeOnScreen(activity.findViewById(R.id.tv_edit_address)));
        namePhone.getGlobalVisibleRect(a);
        address.getGlobalVisibleRect(b);
        // On the 360dp screen the name-phone and address views must not overlap; both rectangles
        // are printed if they do.
        assertTrue(a + " over " + b, !Rect.intersects(a, b));
        int before = backend.posted(SUBMIT).size();
        // The tap lands on the button view's inner ll_button, as a finger on the submit button
        // would.
        TestApp.tap(activity.findViewById(R.id.btn_confirm_order_submit).findViewById(com.rensalia.button.R.id.ll_button));
        // Waiting for the page to finish covers the submit and the risk checks that come before it
        // leaves.
        TestApp.waitFor(activity::isFinishing);
        // Indexing with the earlier count picks this test's submit body and skips any earlier
        // post.
        String body = backend.posted(SUBMIT).get(before);
        assertTrue(body, body.contains("\"addressId\":5") && body.contains("\"saleGoodsNo\":\"SG1\"") && body.contains("\"goodsNo\":\"G1\""));
        Intent cashier = TestApp.nextStarted(activity);
        assertEquals(PjtWebActivity.class.getName(), cashier.getComponent().getClassName());
        // The URL is passed as the failure message, so a miss shows what the cashier page was
        // given.
        assertTrue(cashier.getStringExtra("WEB_URL_KEY"), cashier.getStringExtra("WEB_URL_KEY").contains("T77"));
    }
}
