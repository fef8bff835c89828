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

/** Job O4: the draft box, opened by phtpop://drafts; a draft is deleted after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PopDraftBoxTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void seededDraftShowsAndIsDeletedAfterConfirm() throws Exception {
        com.qualador.opt.backend.BackendStandIn backend = TestBackend.get();
        backend.seed("/opt-presupply-api/app/item-drafts",
                "[{\"itemDraftsNo\":\"DR-7\",\"productName\":\"Phone D7\",\"skuName\":\"128G\",\"levelName\":\"A\"}]");
        TestBackend.get().seed("/opt-presupply-api/app/item-drafts/DR-7/delete-draft/v2", "true");
        Intent next = PopViews.open("phtpop://drafts");
        assertEquals(DraftBoxActivity.class.getName(), next.getComponent().getClassName());

        Activity box = Robolectric.buildActivity(DraftBoxActivity.class, next).setup().get();
        View root = box.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(PopViews.laidOut(root, com.qualador.opt.pop.R.id.rv_draft), "Phone D7"));
        assertTrue(TestApp.showsText(root, "Phone D7"));

        View delete = root.findViewById(com.qualador.opt.pop.R.id.osb_delete);
        assertNotNull(delete);
        delete.performClick();
        PopupWindow ask = org.robolectric.Shadows.shadowOf(box.getApplication()).getLatestPopupWindow();
        assertNotNull(ask);
        assertTrue(PopViews.clickText(ask.getContentView(), "删除"));
        TestApp.waitFor(() -> !backend.posted("/opt-presupply-api/app/item-drafts/DR-7/delete-draft/v2").isEmpty());
        assertEquals(1, TestBackend.get().posted("/opt-presupply-api/app/item-drafts/DR-7/delete-draft/v2").size());
    }
}
