package com.qualador.opt.buyer.orderpackage;

import static org.junit.Assert.assertEquals;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job B7: the package link opens the package; a shipped package offers "confirm receipt", and confirming
 * sends the package numbers to the backend and shows its confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPackageDetailActivityV2Test {
    private static final String CONFIRM = "/recycler-api/package/confirm";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aShippedPackageIsConfirmedAsReceived() throws Exception {
        backend.seed("/recycler-order-api/package/detail", "{\"packageDetailApiModels\":[{\"packageNo\":\"PK1\",\"recyclerOrderNo\":\"R1\"}],"
                + "\"totalQuotationOrderCount\":1,\"totalRecyclerOrderCount\":1}");
        backend.seed("/recycler-order-api/package/info", "{\"packageNo\":\"PK1\",\"packageStatus\":1,\"packageAbnormal\":false}");
        backend.seed("/recycler-order-api/package/trace", "{}");
        backend.seed(CONFIRM, "{\"isSuccess\":true,\"confirmTip\":\"已确认收货\"}");
        Activity link = Robolectric.buildActivity(BuyerDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("phtbuyer://orderPackageDetail?pkgNo=PK1"))).setup().get();
        Intent open = TestApp.nextStarted(link);
        assertEquals(OrderPackageDetailActivityV2.class.getName(), open.getComponent().getClassName());

        OrderPackageDetailActivityV2 detail = Robolectric.buildActivity(OrderPackageDetailActivityV2.class, open).setup().get();
        View confirm = detail.findViewById(R.id.order_package_detail_confirm_btn);
        TestApp.waitFor(() -> confirm.getVisibility() == View.VISIBLE && !detail.getPackageNos().isEmpty());
        assertEquals(View.VISIBLE, confirm.getVisibility());

        int before = backend.posted(CONFIRM).size();
        confirm.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> backend.posted(CONFIRM).size() > before && TestApp.toastText() != null);
        assertEquals("{\"packageNos\":[\"PK1\"]}", backend.posted(CONFIRM).get(before));
        assertEquals("已确认收货", TestApp.toastText());
    }
}
