/*
 * Robolectric tests cover the seller's return screens: the return list, changing a return method,
 * choosing a reason in the return application, and the titles of the apply and recheck screens.
 * Each signs in with SellerLinks.signedIn() and seeds the BackendStandIn with JSON for the paths
 * the screen asks. Where a request body is checked, the test first notes how many bodies were
 * already posted to that path. It then reads only entries from that index on, so earlier posts to
 * the same path can't satisfy the check. Screens are opened by deep link or built directly with
 * Robolectric.buildActivity and driven by TestApp taps.
 */
package com.qualador.opt.seller.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.returngoods.applyreturn.ui.ApplyReturnGoodsActivity;
import com.qualador.opt.seller.order.returngoods.applyreturn.ui.ApplyReturnGoodsFragment;
import com.qualador.opt.seller.order.appeal.models.ProductAppealApplyModel;
import com.qualador.opt.seller.order.appeal.ui.ProductAppealReasonSelectActivity;
import com.qualador.opt.seller.order.returngoods.changemethod.ChangeReturnMethodActivity;
import com.qualador.opt.seller.order.returngoods.returnlist.ui.ReturnGoodsListActivity;
import com.qualador.opt.seller.order.returngoods.returnlist.ui.ReturnGoodsSearchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** optseller://returnActivity lists the seller's returns from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReturnGoodsListActivityTest {
    /**
     * Shared by the list test's seed and its posted-body check, so both must name the same path.
     */
    private static final String LIST = "/supplier-api/supply-product/v2/returning/search";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLinkListsTheReturns() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // This answer is a bare JSON array, not an object wrapping a list.
        backend.seed(LIST, "[{\"productSerialNo\":\"PS5\",\"productName\":\"Phone R\",\"statusName\":\"Returning\","
                + "\"returnStatus\":200,\"supplyOrderNo\":\"SO5\"}]");
        // Bodies posted before the screen opens are counted so the check below skips them.
        int before = backend.posted(LIST).size();

        ReturnGoodsListActivity activity = SellerLinks.start(ReturnGoodsListActivity.class, "optseller://returnActivity");
        // The decor view covers the whole window, title bar and tabs included, so text is searched
        // everywhere.
        View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Phone R"));

        // the "all" tab asks with no return status
        assertTrue(backend.posted(LIST).stream().skip(before).anyMatch("{\"pageIndex\":0,\"pageSize\":20}"::equals));
        // The listed product's name must still read after the request is checked.
        assertTrue(TestApp.showsText(root, "Phone R"));
        // the title bar's 搜索 opens the return search
        TestApp.tap(activity.findViewById(R.id.menu_search));
        // Only the component class of the next started intent is compared.
        assertEquals(ReturnGoodsSearchActivity.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
    }

    /**
     * The return method tapped on the change-method sheet is the one posted. Native graphics: the tab row takes its
     * height from its titles' text bounds, which the legacy graphics measure as 0 high (its tabs would hang out of it).
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTappedReturnMethodIsPosted() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // Two methods load: 100 without a centre, and 200 whose centre is 31.
        backend.seed("/supply-api/product/return-method/PS13", "[{\"returnMethod\":100,\"returnMethodDesc\":\"Courier back\"},"
                + "{\"returnMethod\":200,\"returnMethodDesc\":\"Pick it up\",\"deliverOperationalCentre\":{\"operationalCentreId\":31,"
                + "\"operationalCentreAddress\":\"2 Dock Lane\"}}]");
        // The deliver info names centre 30, unlike the tapped method's 31; a body containing "31"
        // therefore carries the method's centre, since "30" doesn't contain it.
        backend.seed("/sj-api/sj-supplier/return-deliver/info", "{\"operationalCentreId\":30,\"returnAddress\":\"1 Mill Road\"}");
        String change = "/supplier-api/supply-product/v2/return/change-return-method";
        // The change endpoint answers plain true.
        backend.seed(change, "true");
        // From here on, only posts made after this count belong to this test.
        int before = backend.posted(change).size();

        ChangeReturnMethodActivity activity = SellerLinks.start(ChangeReturnMethodActivity.class,
                "optseller://ChangeReturnMethodActivity?productSerialNo=PS13");
        View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Pick it up"));
        TestApp.tap(TestApp.showing(root, "Pick it up"));
        TestApp.tap(activity.findViewById(R.id.btn_confirm));
        // Posting happens after the confirm tap, so the test waits for a new body before reading
        // it.
        TestApp.waitFor(() -> backend.posted(change).size() > before);

        // The entry at index before is the first body posted since the count, the one the confirm
        // produced.
        String sent = backend.posted(change).get(before);
        // The checks are loose substring matches on method 200, centre 31 and the serial; the body
        // itself is the failure message.
        assertTrue(sent, sent.contains("200") && sent.contains("31") && sent.contains("PS13"));
    }

    /** With self pick-up the only method loaded (no courier), 确认 posts it with its centre, no tab tapped. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theOnlyLoadedMethodIsPostedWithoutATap() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // Only method 200 is loaded, so no choice is left for a tap to make.
        backend.seed("/supply-api/product/return-method/PS14", "[{\"returnMethod\":200,\"returnMethodDesc\":\"Pick it up\","
                + "\"deliverOperationalCentre\":{\"operationalCentreId\":31,\"operationalCentreAddress\":\"2 Dock Lane\"}}]");
        String change = "/supplier-api/supply-product/v2/return/change-return-method";
        backend.seed(change, "true");
        int before = backend.posted(change).size();

        ChangeReturnMethodActivity activity = SellerLinks.start(ChangeReturnMethodActivity.class,
                "optseller://ChangeReturnMethodActivity?productSerialNo=PS14");
        View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "Pick it up"));
        // Confirm is tapped at once, relying on the single loaded method being preselected.
        TestApp.tap(activity.findViewById(R.id.btn_confirm));
        TestApp.waitFor(() -> backend.posted(change).size() > before);

        // If nothing was posted, the failure message carries the latest toast text to show why.
        assertTrue("确认 posted nothing, toast: " + TestApp.toastText(), backend.posted(change).size() > before);
        String sent = backend.posted(change).get(before);
        // Same loose check as before: method, centre and this test's serial PS14.
        assertTrue(sent, sent.contains("200") && sent.contains("31") && sent.contains("PS14"));
    }

    /** A reason that takes no text, picked by finger, lets 下一步 on: its sheet's 继续退货 leads to the confirm step. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aPickedReasonGoesOnToTheConfirmStep() throws Exception {
        // canSale is true and two reasons load; the second, 价格不满意, is the one picked below.
        SellerLinks.signedIn().seed("/supply-api/product/return/reasons/v2", "{\"canSale\":true,\"returnReasonList\":["
                + "{\"reasonId\":12,\"reasonName\":\"其他原因\"},{\"reasonId\":4,\"reasonName\":\"价格不满意\"}]}");
        // The screen is built directly with its setArguments extras for PS22; setup() runs it
        // through create, start and resume.
        ApplyReturnGoodsActivity activity = Robolectric.buildActivity(ApplyReturnGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyReturnGoodsActivity.class).putExtras(ApplyReturnGoodsActivity.setArguments("PS22", null, null))).setup().get();
        View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "价格不满意"));

        // The tap lands on the container_ll that shows the reason's text, not on the text view
        // alone.
        TestApp.tapViewShowing(root, R.id.container_ll, "价格不满意");
        TestApp.tap(activity.findViewById(R.id.next_tv));
        // The sheet is a PopupWindow, so it is found through the application's shadow rather than
        // as a dialog.
        PopupWindow sheet = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull("下一步 opened nothing", sheet);
        TestApp.tap(TestApp.showing(sheet.getContentView(), "继续退货"));
        // Moving on swaps the fragment in R.id.content, so the test waits until an
        // ApplyReturnGoodsFragment sits there.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ApplyReturnGoodsFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ApplyReturnGoodsFragment);
    }

    /** Applying for a return and asking for a recheck: each screen reads its title on its title bar, whose back takes a finger. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theApplyAndRecheckScreensReadTheirTitles() throws Exception {
        // No seeds are needed; both screens show their titles without a reply.
        SellerLinks.signedIn();
        ApplyReturnGoodsActivity apply = Robolectric.buildActivity(ApplyReturnGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyReturnGoodsActivity.class).putExtras(ApplyReturnGoodsActivity.setArguments("PS6", null, null))).setup().get();
        assertTrue(TestApp.showsExactly(apply.findViewById(R.id.public_common_toolbar), "确认退货"));

        // The extras are passed under these literal keys, spelled as written, with a model for
        // PS6.
        ProductAppealReasonSelectActivity recheck = Robolectric.buildActivity(ProductAppealReasonSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductAppealReasonSelectActivity.class).putExtra("args_key_product_appeal_type", 1)
                        .putExtra("args_key_product_appeal_mdoel", new ProductAppealApplyModel("PS6", "Phone R", "128G", "A", true, false))).setup().get();
        View bar = recheck.findViewById(R.id.public_common_toolbar);
        assertTrue(TestApp.showsExactly(bar, "申请复检"));
        // The back icon is found inside the title bar, so the tap hits that bar's own back.
        TestApp.tap(bar.findViewById(R.id.iv_left_back_icon));
        assertTrue(recheck.isFinishing());
    }
}
