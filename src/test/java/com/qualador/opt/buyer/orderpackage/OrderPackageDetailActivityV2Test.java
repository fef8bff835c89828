/*
 * Covers the package screens reached by deep link: the package detail's confirm-receipt flow, the
 * package list with its title bar and abnormal-package choices, and an order's logistics screen.
 * The detail test seeds the detail, info, trace and confirm paths, waits for the confirm button
 * and the package numbers, and then confirms through the alert dialog. The list test seeds one
 * abnormal package. It then walks from the title bar to the abnormal popup, through the popup's
 * confirm, and on to a second dialog whose confirm posts the choice. Posted bodies are read back
 * from the backend handle.
 */
package com.qualador.opt.buyer.orderpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.deeplink.BuyerDeepLinkActivity;
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageDetailActivityV2;
import com.qualador.opt.buyer.orderpackage.ui.MyOrderPackageSearchActivity;
import com.qualador.opt.buyer.orderpackage.ui.OrderPackageListActivity;
import com.qualador.opt.buyer.orderdetail.ui.ViewExpressActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The package link opens the package; a shipped package offers "confirm receipt", and confirming
 * sends the package numbers to the backend and shows its confirmation. The package list, under its title bar and tabs,
 * offers an abnormal package's choices in words, and a finger's choice is sent; an order's logistics list has its
 * title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPackageDetailActivityV2Test {
    /**
     * Receipt-confirm path; its post is checked for the package number PK1.
     */
    private static final String CONFIRM = "/recycler-api/package/confirm";
    /**
     * Path that receives the abnormal-package choice; it is seeded only right before the tap that
     * posts to it.
     */
    private static final String ABNORMAL = "/recycler-order-api/package/abnormal/confirm";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aShippedPackageIsConfirmedAsReceived() throws Exception {
        backend.seed("/recycler-order-api/package/detail", "{\"packageDetailApiModels\":[{\"packageNo\":\"PK1\",\"recyclerOrderNo\":\"R1\"}],"
                + "\"totalQuotationOrderCount\":1,\"totalRecyclerOrderCount\":1}");
        // With packageStatus 1 and packageAbnormal false seeded, the confirm button is expected to
        // become visible.
        backend.seed("/recycler-order-api/package/info", "{\"packageNo\":\"PK1\",\"packageStatus\":1,\"packageAbnormal\":false}");
        backend.seed("/recycler-order-api/package/trace", "{}");
        backend.seed(CONFIRM, "{\"isSuccess\":true,\"confirmTip\":\"已确认收货\"}");
        Activity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://orderPackageDetail?pkgNo=PK1"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(OrderPackageDetailActivityV2.class.getName(), open.getComponent().getClassName());

        // Built from the intent the package link started, since Robolectric only records started
        // activities.
        OrderPackageDetailActivityV2 detail = Robolectric.buildActivity(OrderPackageDetailActivityV2.class, open).setup().get();
        View confirm = detail.findViewById(R.id.order_package_detail_confirm_btn);
        // The wait covers both the button and getPackageNos, because the posted body is checked to
        // hold PK1 from the seeded detail answer.
        TestApp.waitFor(() -> confirm.getVisibility() == View.VISIBLE && !detail.getPackageNos().isEmpty());
        assertEquals(View.VISIBLE, confirm.getVisibility());

        int before = backend.posted(CONFIRM).size();
        // The button click opens an alert, and that alert's tv_confirm from the dialog library
        // carries out the confirmation.
        confirm.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm).performClick();
        // Both the new post and a toast must appear before the assertions run.
        TestApp.waitFor(() -> backend.posted(CONFIRM).size() > before && TestApp.toastText() != null);
        assertEquals("{\"packageNos\":[\"PK1\"]}", backend.posted(CONFIRM).get(before));
        // The toast repeats the confirmTip from the seeded confirm answer.
        assertEquals("已确认收货", TestApp.toastText());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void thePackageListStartsUnderItsTabsAndAnAbnormalPackageOffersItsChoices() throws Exception {
        // The single package is flagged abnormal, which is why 处理异常 is expected on the list.
        backend.seed("/recycler-order-api/package/by/status", "[{\"packageId\":3,\"packageNo\":\"PK3\",\"packageStatus\":1,"
                + "\"packageStatusName\":\"待收货\",\"packageAbnormal\":true,\"packageAbnormalDesc\":\"超时未送达\",\"delayDeliveryTip\":null,\"logistics\":{\"remark\":\"运输中\"}}]");
        backend.seed("/recycler-order-api/package/statistics", "{\"packageQuantity\":1}");
        Activity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://orderPackageList"))).setup().get();
        OrderPackageListActivity list = Robolectric.buildActivity(OrderPackageListActivity.class, TestApp.nextStarted(link)).setup().get();
        View root = list.getWindow().getDecorView();
        // The list counts as ready once 处理异常 shows anywhere in the window.
        TestApp.waitFor(() -> TestApp.showsText(root, "处理异常"));

        // the title bar's 扫码 shows and its 搜索 takes a finger; the list starts under the tabs, the package whole on screen
        View bar = list.findViewById(R.id.public_common_toolbar);
        assertTrue(TestApp.showsExactly(bar, "扫码"));
        TestApp.tap(TestApp.showing(bar, "搜索"));
        // Tapping 搜索 must start the package search screen.
        assertEquals(MyOrderPackageSearchActivity.class.getName(), TestApp.nextStarted(list).getComponent().getClassName());
        // With mExpressHeader not shown and the package card fully on screen, the list starts
        // below the tabs.
        assertFalse(list.findViewById(R.id.mExpressHeader).isShown());
        assertTrue(TestApp.wholeOnScreen(list.findViewById(R.id.package_card_view)));

        // 处理异常 offers its three choices in words; a finger picks 继续等待 and confirms it
        TestApp.tap(TestApp.showing(root, "处理异常"));
        // The choices are read from the application's latest popup window, not from a dialog.
        View choices = Shadows.shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(TestApp.showsExactly(choices, "我要退款") && TestApp.showsExactly(choices, "确认收货"));
        TestApp.tap(TestApp.showing(choices, "继续等待"));
        TestApp.tap(choices.findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm));
        // Seeded only now, after the popup's confirm and just before the dialog confirm that posts
        // the choice.
        backend.seed(ABNORMAL, "true");
        // The popup's confirm leaves a latest dialog, and its tv_confirm sends the chosen option.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm));
        TestApp.waitFor(() -> !backend.posted(ABNORMAL).isEmpty());
        // The first abnormal post must name PK3; the body itself is the failure message.
        assertTrue(backend.posted(ABNORMAL).get(0), backend.posted(ABNORMAL).get(0).contains("PK3"));

        // an order's logistics list also has its title bar with 扫码
        backend.seed("/recycler-order-api/recycler-order/logistics/statistics/info", "{}"); // answered, so no error toast outlives the test
        backend.seed("/recycler-order-api/package/by/recycler-order-no", "[]"); // its package list too
        // The express screen is built from the intent given for the logistics link of order R9.
        Activity express = Robolectric.buildActivity(ViewExpressActivity.class,
                TestApp.openLink(BuyerDeepLinkActivity.class, "phtbuyer://logisticList?orderNo=R9")).setup().get();
        // Passes when 扫码 shows as exact text in this screen's own title bar.
        assertTrue(TestApp.showsExactly(express.findViewById(R.id.public_common_toolbar), "扫码"));
    }
}
