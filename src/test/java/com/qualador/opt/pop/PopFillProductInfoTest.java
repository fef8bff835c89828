/*
 * Walks a draft through product info and number binding under Robolectric. The detail screen loads
 * the draft named in the deep link, and its confirm starts the number screen with the same draft
 * id. The number screen takes a scanned item number from an activity result, syncs it and starts
 * the sale screen. Robolectric launches nothing, so each next screen is built from the intent the
 * previous one queued, and queues are drained before a wait so the wait sees only the newest. The
 * second test builds the number screen alone, with the companion view store cleared.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.poppublish.detail.v.FillProductNoV2Activity;
import com.qualador.opt.pop.poppublish.detail.v.PopConfirmSaleV2Activity;
import com.qualador.opt.pop.poppublish.detail.v.PopFillProductDetailInfoV2Activity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A draft's product info, opened by phtpop://popFillProductInfo?draft_id=, confirmed on to binding its number, which is scanned and leads to the sale screen; on a phone-sized screen its title bar's customer service and back take a finger. */
@RunWith(RobolectricTestRunner.class)
public class PopFillProductInfoTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void draftWithItsPhotoAndImeiGoesOnToItsScannedNumberAndTheSale() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // The edit-page reply holds the product shown below and one picture requirement; the IMEI
        // check is seeded as passing.
        backend.seed("/supply-api/app/pop/product/edit-page/info", "{\"isOpenPrice\":false,\"referencePrice\":1200,"
                + "\"productBaseAttribute\":{\"skuId\":31,\"skuName\":\"256G\",\"productId\":5,\"productName\":\"Phone F5\","
                + "\"levelId\":1,\"levelName\":\"A\",\"imei\":\"861234567890123\",\"isPhone\":true},"
                + "\"inspectionReportInfo\":{\"inspectionReportNo\":\"IR-1\",\"pictureRequirements\":[{\"type\":1,\"ppvId\":7,"
                + "\"ruleId\":1,\"contentSort\":0,\"name\":\"Front\",\"pictureStrategyType\":\"inspection\",\"needTakePicture\":true,"
                + "\"placeholders\":[{\"name\":\"front\",\"picture\":\"https://img.invalid/f.jpg\"}]}]}}");
        backend.seed("/supply-api/common/imei-check", "true");
        Intent next = PopViews.open("phtpop://popFillProductInfo?draft_id=DR-5");
        assertEquals(PopFillProductDetailInfoV2Activity.class.getName(), next.getComponent().getClassName());

        Activity fill = Robolectric.buildActivity(PopFillProductDetailInfoV2Activity.class, next).setup().get();
        View root = fill.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(PopViews.laidOut(root, com.qualador.opt.pop.R.id.recycler_view), "Phone F5"));
        // The first post to edit-page/info must carry the draft id from the deep link.
        assertTrue(backend.posted("/supply-api/app/pop/product/edit-page/info").get(0).contains("DR-5"));
        TestApp.tap(root.findViewById(com.qualador.opt.pop.R.id.iv_custom_service));
        assertEquals(com.qualador.opt.udesk.AssistantDispatchActivity.class.getName(), TestApp.nextStarted(fill).getComponent().getClassName());

        root.findViewById(com.qualador.opt.pop.R.id.recycler_view).requestLayout(); // back to its place in the window
        View confirm = root.findViewById(com.qualador.opt.pop.R.id.btn_confirm).findViewById(com.qualador.opt.R.id.ll_button);
        // Confirm may not be tappable yet; a failing tap makes the condition false and is retried,
        // and success counts only once the number screen is queued next.
        TestApp.waitFor(() -> {
            try {
                TestApp.tap(confirm);
            } catch (Exception | AssertionError notYet) {
                return false;
            }
            // peek leaves the intent queued, so getNextStartedActivity below reads the same one.
            Intent started = Shadows.shadowOf(fill).peekNextStartedActivity();
            return started != null && FillProductNoV2Activity.class.getName().equals(started.getComponent().getClassName());
        });
        Intent numbering = Shadows.shadowOf(fill).getNextStartedActivity();
        assertEquals("DR-5", numbering.getStringExtra("KEY_DRAFT_ID"));

        // the product number is scanned, bound, and the sale screen opens for it
        Shadows.shadowOf(fill.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity bind = Robolectric.buildActivity(FillProductNoV2Activity.class, numbering).setup().get();
        // Each call removes one queued intent until none is left, so the wait after the scan tap
        // sees only that tap's intent.
        while (Shadows.shadowOf(bind).getNextStartedActivityForResult() != null) { } // the screens started so far
        // the page reads top-down (title, product, scan row, confirm) and shows no "null" for the absent inspector
        android.widget.TextView absent = PopViews.containing(bind.getWindow().getDecorView(), "null");
        assertTrue(absent == null || !absent.isShown());
        int[] order = {com.qualador.opt.pop.R.id.tv_title, com.qualador.opt.pop.R.id.tv_product_level_name,
                com.qualador.opt.pop.R.id.rl_scan, com.qualador.opt.pop.R.id.btn_confirm};
        // Each view's window y must be strictly greater than the one before: title, then product
        // level, scan row and confirm.
        for (int i = 1; i < order.length; i++) assertTrue(top(bind.findViewById(order[i - 1])) < top(bind.findViewById(order[i])));
        TestApp.tap(bind.findViewById(com.qualador.opt.pop.R.id.rl_scan)); // the scan row, as a finger taps it
        TestApp.waitFor(() -> Shadows.shadowOf(bind).peekNextStartedActivityForResult() != null);
        Intent scanning = Shadows.shadowOf(bind).getNextStartedActivityForResult().intent;
        // receiveResult answers the scan intent's own request with OK and IT-77 under SCAN_RESULT,
        // as a scanner would.
        Shadows.shadowOf(bind).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "IT-77"));
        assertTrue(TestApp.showsExactly(bind.getWindow().getDecorView(), "IT-77"));

        backend.seed("/supply-api/app/pop/product/sync", "true");
        while (Shadows.shadowOf(bind).getNextStartedActivity() != null) { } // the scanner among them
        TestApp.tap(bind.findViewById(com.qualador.opt.pop.R.id.btn_confirm).findViewById(com.qualador.opt.R.id.ll_button));
        TestApp.waitFor(() -> Shadows.shadowOf(bind).peekNextStartedActivity() != null);
        // The sync body must carry the scanned number as itemNo.
        assertTrue(backend.posted("/supply-api/app/pop/product/sync").get(0).contains("\"itemNo\":\"IT-77\""));
        Intent sale = Shadows.shadowOf(bind).getNextStartedActivity();
        assertEquals(PopConfirmSaleV2Activity.class.getName(), sale.getComponent().getClassName());
        // Back is checked on each activity in turn: the number screen first, then the detail
        // screen.
        TestApp.tap(bind.findViewById(com.qualador.opt.pop.R.id.iv_back));
        assertTrue(bind.isFinishing());
        TestApp.tap(root.findViewById(com.qualador.opt.pop.R.id.iv_back));
        assertTrue(fill.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aNumberConfirmedWithoutTheLoadedDetailLeavesNoLoadingUp() throws Exception {
        // the number screen comes back on its own, its detail screen gone, with the number bound on an earlier visit
        PopFillProductDetailInfoV2Activity.Companion.setViewStore(null);
        com.qualador.opt.pop.poppublish.category.model.PopPublishProductModel product = new com.qualador.opt.pop.poppublish.category.model.PopPublishProductModel(
                "Phone F5", 5, 31, "256G", 1, "A", 1200, 0.0, true, -1, -1, null, false, false);
        // The extras come from the number screen's own setArguments, carrying draft DR-5 and
        // number IT-77 without passing through the detail screen.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FillProductNoV2Activity.class)
                .putExtras(FillProductNoV2Activity.Companion.setArguments("", "DR-5", product, "IT-77", false, null));
        Activity bind = Robolectric.buildActivity(FillProductNoV2Activity.class, open).setup().get();
        TestApp.tap(bind.findViewById(com.qualador.opt.pop.R.id.btn_confirm).findViewById(com.qualador.opt.R.id.ll_button));
        // getLatestDialog is null when no dialog was ever shown, so the assertion accepts that or
        // a dismissed dialog.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no loading stays up over the screen", loading == null || !loading.isShowing());
    }

    /**
     * Returns the view's top edge in window coordinates; getLocationInWindow fills x, then y.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
