/*
 * Checks the draft box's two delete paths against seeded replies: deleting one draft from its
 * row's delete button, then entering manage mode, selecting all and deleting them in one batch.
 * Each delete is confirmed in a popup by confirm and is proven by the body posted to its own path.
 */
package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.pop.poppublish.draft.v.DraftBoxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The draft box, opened by phtpop://drafts; a draft is deleted after confirmation, all by 管理, 全选, 删除. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PopDraftBoxTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void seededDraftShowsAndIsDeletedAfterConfirm() throws Exception {
        com.qualador.opt.backend.BackendStandIn backend = TestBackend.get();
        backend.seed("/opt-presupply-api/app/item-drafts",
                "[{\"itemDraftsNo\":\"DR-7\",\"productName\":\"Phone D7\",\"skuName\":\"128G\",\"levelName\":\"A\"},"
                        + "{\"itemDraftsNo\":\"DR-9\",\"productName\":\"Pad E9\",\"skuName\":\"64G\",\"levelName\":\"B\"}]");
        // Both delete paths are seeded up front, one carrying the draft number and one for the
        // batch, because the box calls them only after the confirm tap.
        backend.seed("/opt-presupply-api/app/item-drafts/DR-7/delete-draft/v2", "true");
        backend.seed("/opt-presupply-api/app/item-drafts/delete-drafts/v2", "true");
        Intent next = PopViews.open("phtpop://drafts");
        assertEquals(DraftBoxActivity.class.getName(), next.getComponent().getClassName());

        Activity box = Robolectric.buildActivity(DraftBoxActivity.class, next).setup().get();
        View root = box.getWindow().getDecorView();
        // Waits for the second draft, so both rows are bound before the first row is taken as
        // child 0.
        TestApp.waitFor(() -> TestApp.showsText(root.findViewById(com.qualador.opt.pop.R.id.rv_draft), "Pad E9"));
        View first = ((android.view.ViewGroup) root.findViewById(com.qualador.opt.pop.R.id.rv_draft)).getChildAt(0);
        assertTrue(TestApp.wholeOnScreen(first.findViewById(com.qualador.opt.pop.R.id.tv_product_name)));

        TestApp.tap(first.findViewById(com.qualador.opt.pop.R.id.osb_delete));
        confirm(box, "删除");
        // The single delete goes to the path named by DR-7, and exactly one post must reach it.
        TestApp.waitFor(() -> !backend.posted("/opt-presupply-api/app/item-drafts/DR-7/delete-draft/v2").isEmpty());
        assertEquals(1, backend.posted("/opt-presupply-api/app/item-drafts/DR-7/delete-draft/v2").size());

        TestApp.tap(TestApp.showing(root, "管理"));
        TestApp.tap(root.findViewById(com.qualador.opt.pop.R.id.ll_draft_box_select_all));
        // The count reads 2, the number of drafts the seeded list returns.
        assertTrue(TestApp.showsText(root, "已选2件宝贝"));
        TestApp.tap(root.findViewById(com.qualador.opt.pop.R.id.tv_delete));
        confirm(box, "删除");
        TestApp.waitFor(() -> !backend.posted("/opt-presupply-api/app/item-drafts/delete-drafts/v2").isEmpty());
        // The batch body must name both draft numbers.
        String batch = backend.posted("/opt-presupply-api/app/item-drafts/delete-drafts/v2").get(0);
        assertTrue(batch, batch.contains("DR-7") && batch.contains("DR-9"));
    }

    /** A finger on the confirm popup's button that shows text. */
    private static void confirm(Activity box, String text) throws Exception {
        // Takes the latest popup the application shadow recorded, which must be the one opened by
        // the preceding tap; it fails at once if no popup was ever shown.
        PopupWindow ask = org.robolectric.Shadows.shadowOf(box.getApplication()).getLatestPopupWindow();
        assertNotNull(ask);
        TestApp.tap(TestApp.showing(ask.getContentView(), text));
    }
}
