/*
 * Opens the merchant's item detail by deep link, or the review page by explicit intent, against
 * seeded replies. Tests check loading, a refused delete, a refused delist-reasons request and the
 * audit reasons page. Refusals are seeded with seedError, and each such test asserts that the
 * seeded message reaches a toast while the page stays open or no dialog is left showing.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.product.detail.ui.PopOnlineReviewActivity;
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One of the merchant's own items, opened by phtpop://product-detail?productNo=; deleting it; its audit reasons. */
@RunWith(RobolectricTestRunner.class)
public class PopProductDetailTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    /**
     * Runs without qualifiers, so Robolectric's default screen applies; nothing here checks
     * on-screen fit.
     */
    @Test
    public void seededItemShowsAndItsNumberIsAskedFor() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supply-pop-api/app/items/detail/V2", "{\"inspectionReport\":{},"
                + "\"item\":{\"itemNo\":\"IT-9\",\"productName\":\"Phone P9\",\"skuName\":\"256G\",\"status\":2,\"statusName\":\"on sale\"}}");
        Intent next = PopViews.open("phtpop://product-detail?productNo=IT-9");
        assertEquals(PopProductDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(PopProductDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        // the stand-in keeps what the other tests posted too
        TestApp.waitFor(() -> backend.posted("/supply-pop-api/app/items/detail/V2").stream().anyMatch(b -> b.contains("IT-9")));
        assertTrue(backend.posted("/supply-pop-api/app/items/detail/V2").stream().anyMatch(b -> b.contains("IT-9")));
        TestApp.waitFor(() -> TestApp.showsText(root, "Phone P9"));
        assertTrue(TestApp.showsText(root, "Phone P9"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aDeleteTheBackendRefusesShowsItsMessageAndKeepsTheItem() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supply-pop-api/app/items/detail/V2", "{\"inspectionReport\":{},"
                + "\"item\":{\"itemNo\":\"IT-8\",\"productName\":\"Phone P8\",\"status\":7,\"statusName\":\"removed\"}}");
        // The delete path is seeded to fail with a message that must come back in a toast.
        backend.seedError("/supply-pop-api/app/items", 50001, "item is in an open order");
        Intent next = PopViews.open("phtpop://product-detail?productNo=IT-8");
        Activity detail = Robolectric.buildActivity(PopProductDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Phone P8"));

        // Delete first asks in a dialog; its button is found by the app's confirm string, so the
        // check follows the resources' label.
        TestApp.tap(TestApp.showing(root, "删除"));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TestApp.tap(TestApp.showing(ask.getWindow().getDecorView(), detail.getString(com.qualador.opt.R.string.confirm)));
        // Waits for both the post and a toast, since the toast follows the refused reply.
        TestApp.waitFor(() -> !backend.posted("/supply-pop-api/app/items").isEmpty()
                && org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        assertTrue(TestApp.showsText(toast.getView(), "item is in an open order"));
        assertTrue(!detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void delistReasonsTheBackendRefusesShowItsMessageAndLeaveNoSpinner() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supply-pop-api/app/items/detail/V2", "{\"inspectionReport\":{},"
                + "\"item\":{\"itemNo\":\"IT-6\",\"productName\":\"Phone P6\",\"status\":1,\"statusName\":\"selling\"}}");
        backend.seedError("/supplier-service/app/items/delisting-reasons", 50002, "reasons are unavailable");
        Intent next = PopViews.open("phtpop://product-detail?productNo=IT-6");
        Activity detail = Robolectric.buildActivity(PopProductDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Phone P6"));

        // Unqualified R resolves to com.qualador.opt.pop.R, because this test sits in that package
        // and imports no other R.
        TestApp.tap(root.findViewById(R.id.pop_product_white_operation_btn));
        // toastText reads the latest toast; the wait ends once it equals the seeded refusal.
        TestApp.waitFor(() -> "reasons are unavailable".equals(TestApp.toastText()));
        assertEquals("reasons are unavailable", TestApp.toastText());
        // Every dialog shown during the test must be dismissed by now, so a loading dialog opened
        // for the request does not outlast the failure.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theAuditReasonsOpenUnderTheirTitleAndTheBackArrowCloses() throws Exception {
        TestBackend.get().seed("/supply-api/app/pop/product/audit-fall-reason", "[{\"titleList\":[\"screen photo blurred\"],"
                + "\"dateTime\":\"2026-03-04 10:20\",\"pictureUrl\":[]}]");
        // The review page is built from an explicit intent with the product number under
        // args_key_product_no, not from a deep link.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PopOnlineReviewActivity.class)
                .putExtra("args_key_product_no", "IT-7");
        Activity review = Robolectric.buildActivity(PopOnlineReviewActivity.class, intent).setup().get();
        View bar = review.findViewById(R.id.public_common_toolbar);
        TestApp.waitFor(() -> TestApp.showsText(review.getWindow().getDecorView(), "screen photo blurred"));
        assertTrue(TestApp.showsText(review.getWindow().getDecorView(), "screen photo blurred"));
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(bar, "拍照线上审核")));
        // The toolbar's left back icon finishes the page.
        TestApp.tap(bar.findViewById(R.id.iv_left_back_icon));
        assertTrue(review.isFinishing());
    }
}
