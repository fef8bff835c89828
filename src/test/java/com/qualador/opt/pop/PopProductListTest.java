/*
 * Drives the merchant listing screen under Robolectric against seeded backend replies. A phtpop
 * link resolves to the list activity, which posts to the product-list path and shows the two
 * seeded rows. The test then checks the toolbar search launch and the rows' layout, taps a row
 * into the detail activity, and delists it through the reason dialog, checking that the chosen
 * reason id reaches the delist path. Finally it switches tabs on the same list activity and counts
 * list posts to see that a sub-state tap asks the backend again.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity;
import com.qualador.opt.pop.product.productlist.ui.ProductPopListActivity;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The merchant's own listings, opened by phtpop://productList?productStatusFlag=; a row opens its item, which is delisted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PopProductListTest {

    /**
     * Runs before each test so every screen here is built in a started, signed-in app.
     */
    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void seededListingShows() throws Exception {
        // All replies are seeded before the first activity is built, so the list's first request
        // already finds its answer.
        BackendStandIn backend = TestBackend.get();
        // Two selling rows with distinct names, so the later height check can measure both rows
        // together.
        backend.seed("/supply-api/app/pop/product/list", "[{\"itemNo\":\"IT-16\",\"productName\":\"Phone L16\","
                + "\"skuName\":\"512G\",\"levelName\":\"C\",\"status\":1,\"statusName\":\"selling\"},{\"itemNo\":\"IT-18\",\"productName\":\"Lens K18\","
                + "\"skuName\":\"50mm\",\"levelName\":\"A\",\"status\":1,\"statusName\":\"selling\"}]");
        // The detail reply carries IT-16, the item of the row tapped later, so the detail page can
        // be waited on by its name.
        backend.seed("/supply-pop-api/app/items/detail/V2", "{\"inspectionReport\":{},"
                + "\"item\":{\"itemNo\":\"IT-16\",\"productName\":\"Phone L16\",\"skuName\":\"512G\",\"status\":1,\"statusName\":\"selling\"}}");
        // Reason id 4 is what the delist body must carry once its name is chosen in the dialog.
        backend.seed("/supplier-service/app/items/delisting-reasons", "[{\"id\":4,\"name\":\"sold elsewhere\"}]");
        // The delist path embeds the item number, so only a delist of IT-16 finds this reply.
        backend.seed("/supplier-service/app/items/IT-16/delist", "true");
        Intent next = PopViews.open("phtpop://productList?productStatusFlag=0");
        assertEquals(ProductPopListActivity.class.getName(), next.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, which is when the list
        // makes its first request.
        FragmentActivity list = Robolectric.buildActivity(ProductPopListActivity.class, next).setup().get();
        View root = list.getWindow().getDecorView();
        // Waiting on both the recorded post and the two names ties the rows to the seeded reply.
        TestApp.waitFor(() -> !backend.posted("/supply-api/app/pop/product/list").isEmpty() && TestApp.showsText(root, "Phone L16") && TestApp.showsText(root, "Lens K18"));
        TestApp.tap(TestApp.showing(root.findViewById(com.qualador.opt.R.id.public_common_toolbar), "搜索"));
        assertEquals(com.qualador.opt.pop.product.productlist.ui.ProductPopListSearchActivity.class.getName(),
                TestApp.nextStarted(list).getComponent().getClassName());
        // a row reads only the texts it has, and two rows fit on the screen
        android.view.ViewGroup rows = list.findViewById(R.id.rl_product_list);
        // A null from blankText is the passing case: the row holds no blank text.
        assertNull(TestApp.blankText(TestApp.rowShowing(rows, "Phone L16")));
        // Both rows' heights are summed against the decor view's height, so the two rows must fit
        // on one screen together.
        assertTrue(TestApp.rowShowing(rows, "Phone L16").getHeight() + TestApp.rowShowing(rows, "Lens K18").getHeight() <= root.getHeight());
        // Integer arithmetic: for a root 800 pixels tall, 800 * 3 / 5 = 480, so the list must be
        // taller than 480.
        assertTrue(rows.getHeight() > root.getHeight() * 3 / 5); // no empty lines or unworded choices above the list take its room
        // containing matches on a substring, so the row is found even when the name shares its
        // TextView with other text.
        TestApp.tap(PopViews.containing(root, "Phone L16"));
        Intent opened = TestApp.nextStarted(list);
        assertEquals(PopProductDetailActivity.class.getName(), opened.getComponent().getClassName());

        // The detail activity is built from the intent the row started, so it gets exactly the
        // extras the row passed.
        android.app.Activity detail = Robolectric.buildActivity(PopProductDetailActivity.class, opened).setup().get();
        View page = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(page, "Phone L16"));
        TestApp.tap(page.findViewById(R.id.pop_product_white_operation_btn));
        // Waiting for the reason's text, not just for a dialog, keeps the tap from landing before
        // the reasons are shown.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "sold elsewhere"));
        TestApp.tap(PopViews.containing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "sold elsewhere"));
        // The positive button confirms the chosen reason; the cast needs the dialog to be an
        // AndroidX AlertDialog.
        TestApp.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        TestApp.waitFor(() -> !backend.posted("/supplier-service/app/items/IT-16/delist").isEmpty());
        // Only the first delist post is read; it must hold the seeded id as "reason":4.
        assertTrue(backend.posted("/supplier-service/app/items/IT-16/delist").get(0).contains("\"reason\":4"));

        // the wait-publish tab offers its sub-states by word: 审核中 lists the items under audit
        TestApp.tap(TestApp.showing(root, "待上架"));
        // The number of list posts so far; the wait below passes only once the sub-state tap adds
        // at least one more.
        int asked = backend.posted("/supply-api/app/pop/product/list").size();
        TestApp.tap(TestApp.showing(root, "审核中"));
        TestApp.waitFor(() -> backend.posted("/supply-api/app/pop/product/list").size() > asked);
    }
}
