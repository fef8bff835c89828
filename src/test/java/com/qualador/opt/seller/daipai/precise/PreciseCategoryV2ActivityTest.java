/*
 * Seeds categories, brands, a series group with one model, and a risk-check answer. It then opens
 * the picker through its deep link with from=1, waits for the model's text and taps its row.
 * pickModel keeps the backend in a field and returns the activity, so each test can read what
 * followed the risk post: an inquiry link when the check passes, or a dialog and no started
 * activity when it does not. find walks the view tree depth-first for the first text view that
 * contains a string.
 */
package com.qualador.opt.seller.daipai.precise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.daipai.precise.category.ui.PreciseCategoryV2Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The seller picks category, brand and model for a precise inquiry (optseller://preciseCategoryActivity). */
@RunWith(RobolectricTestRunner.class)
public class PreciseCategoryV2ActivityTest {
    /**
     * The risk endpoint; its posted count is taken just before the model tap, so the body read
     * afterwards is the tap's own.
     */
    private static final String RISK = "/shield/risk/detect";

    private BackendStandIn backend;

    /** Opens the picker from the quick-inquiry entry (from=1) and picks the model the first brand lists. */
    private Activity pickModel(String riskAnswer) throws Exception {
        backend = SellerLinks.signedIn();
        backend.seed("/sj-inspection-api/dp-foundation/v2/category", "[{\"id\":1,\"name\":\"Phones\"},{\"id\":2,\"name\":\"Tablets\"}]");
        backend.seed("/sj-inspection-api/dp-foundation/v2/brand", "[{\"id\":9,\"name\":\"BrandQ\"}]");
        backend.seed("/supply-api/quick-inquiry-price/get-product-series-group",
                "[{\"seriesCode\":\"S1\",\"seriesName\":\"Series One\",\"productSeriesList\":[{\"id\":77,\"name\":\"Model Z\"}]}]");
        // riskAnswer decides the branch: in these tests level 10 leads on to the inquiry, while
        // level 1 with a message stops on a dialog.
        backend.seed(RISK, riskAnswer);
        PreciseCategoryV2Activity activity = SellerLinks.start(PreciseCategoryV2Activity.class, "optseller://preciseCategoryActivity?from=1");
        View root = activity.getWindow().getDecorView();
        TestApp.waitFor(() -> find(root, "Model Z") != null);
        int before = backend.posted(RISK).size();

        ((View) find(root, "Model Z").getParent()).performClick();
        TestApp.waitFor(() -> backend.posted(RISK).size() > before);
        // The model id 77 from the seeded series list is sent as the string "77", not as a number.
        assertTrue(backend.posted(RISK).get(before).contains("\"productId\":\"77\""));
        return activity;
    }

    @Test
    public void aModelThatPassesTheRiskCheckOpensItsQuickInquiry() throws Exception {
        Activity activity = pickModel("{\"level\":10}");

        Intent next = TestApp.nextStarted(activity);
        // The link carries the picked model's id and its name with the space encoded as %20, the
        // first category's id 1, an empty frequentId and the quick_inquiry source.
        assertEquals("optseller://quickEnquiry?productId=77&productName=Model%20Z&categoryId=1&frequentId="
                + "&inquiry_from=quick_inquiry", next.getDataString());
    }

    @Test
    public void aRiskyModelShowsTheCheckMessageAndGoesNoFurther() throws Exception {
        Activity activity = pickModel("{\"level\":1,\"message\":\"Model under review\"}");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Model under review", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No Intent was started, so the risky model stops at the dialog.
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Checks a view itself before its children and returns the first match in depth-first order.
     * Because it uses contains, "Model Z" also matches longer text. It returns null when nothing
     * in the tree matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups, so the cast is only reached for a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
