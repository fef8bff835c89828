/*
 * Exercises the grade-confirmation screen, started with product and report extras, after the
 * report for R100 is seeded. Each test signs in first. openLoaded builds the screen and waits
 * until the report's SKU name shows, and it can append a reference price to the report JSON. The
 * submit test checks the layout of labels and fields with the above helper, types a price and a
 * count, taps plus and submit, and then checks the create-order body and that OrderDetailActivity
 * opens next. The other test empties the count and checks that submit is disabled and nothing is
 * posted.
 */
package com.qualador.opt.seller.sellerpublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Confirm the grade of an inspected device and create a supply order (route /seller/publish/confirm). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmProductGradeActivityTest {
    private static final String REPORT = "/supplier-api/supply-product/v2/confirming-product-quality/R100";
    private static final String CREATE = "/supplier-api/order/v3/precise-addition/create";

    /**
     * A new backend is assigned before each test by signIn and is shared by the helpers and test
     * bodies.
     */
    private BackendStandIn backend;

    @Before
    public void signIn() throws Exception {
        backend = SellerLinks.signedIn();
    }

    /** The screen with the extras goToBuyActivity gives the route after a quick inquiry. */
    private ConfirmProductGradeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmProductGradeActivity.class)
                .putExtra("product_name", "Tablet").putExtra("product_id", 5).putExtra("product_category_id", 2)
                .putExtra("report_no", "R100").putExtra("inquiry_from", "quick_inquiry");
        // setup runs the activity through its lifecycle to resumed before it is returned.
        return Robolectric.buildActivity(ConfirmProductGradeActivity.class, intent).setup().get();
    }

    /** The screen once the report (with its reference price, if any) has loaded. */
    private ConfirmProductGradeActivity openLoaded(String referencePrice) throws Exception {
        // referencePrice is raw JSON spliced in before the closing brace, so it must be empty or
        // begin with a comma, as in ,"referencePrice":1000.
        backend.seed(REPORT, "{\"productId\":5,\"productName\":\"Tablet\",\"levelName\":\"A\",\"skuName\":\"Tablet 64G\","
                + "\"categoryId\":2" + referencePrice + "}");
        ConfirmProductGradeActivity activity = open();
        // The SKU name shows only once the report has been bound, which marks the load as done.
        TestApp.waitFor(() -> "Tablet 64G".contentEquals(((TextView) activity.findViewById(R.id.tv_sku_name)).getText()));
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void submittingCreatesTheSupplyOrderAndOpensIt() throws Exception {
        // An empty string leaves referencePrice out of the seeded report entirely.
        ConfirmProductGradeActivity activity = openLoaded(""); // no reference price: the seller sets one
        backend.seed("/opt-content/confirm/agreement/need", "false");
        // The create call replies with supply order number SO9.
        backend.seed(CREATE, "{\"orderCreateReturnApiModel\":{\"supplyOrderNo\":\"SO9\"}}");
        // Counting earlier create posts lets get(before) read this submission's body.
        int before = backend.posted(CREATE).size();

        // the price under its name, then the count under its name, its −/+ beside the field
        EditText price = activity.findViewById(R.id.edt_product_price), count = activity.findViewById(R.id.tv_product_seller_count);
        View plus = activity.findViewById(R.id.iv_plus);
        assertEquals("上拍价", ((TextView) activity.findViewById(R.id.tv_product_price)).getText().toString());
        // The chain requires price label over price field, price field over count label, and count
        // label over count field, each checked by above.
        assertTrue(above(activity.findViewById(R.id.tv_product_price), price) && above(price, activity.findViewById(R.id.tv_product_count))
                && above(activity.findViewById(R.id.tv_product_count), count));
        assertTrue(TestApp.apart(activity.findViewById(R.id.iv_less), count) && TestApp.apart(plus, count));
        // price and count typed into the fields a finger reaches, the count raised by +, and submitted by finger
        TestApp.typeInto(price, "1200");
        TestApp.typeInto(count, "2");
        // Typing 2 and then tapping plus once gives the quantity of 3 that the body must carry.
        TestApp.tap(plus);
        TestApp.tap(activity.findViewById(R.id.btn_submit));
        // The screen finishes after the order is created, so this wait means the post is complete.
        TestApp.waitFor(activity::isFinishing);

        String sent = backend.posted(CREATE).get(before);
        // R100 comes from the report_no extra, 3 from the count plus one, and 1200 is the price
        // exactly as typed.
        assertTrue(sent, sent.contains("\"inspectionReportNo\":\"R100\"") && sent.contains("\"quantity\":3")
                && sent.contains("\"startPrice\":1200"));
        Intent next = TestApp.nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Whether a lies wholly above b on the screen. */
    private static boolean above(View a, View b) {
        int[] at = new int[2], bt = new int[2];
        a.getLocationInWindow(at);
        b.getLocationInWindow(bt);
        // A zero height makes the result false, so an unlaid view cannot pass. For example, a at y
        // 100 with height 40 lies above b at y 140 but not above b at y 139.
        return a.getHeight() > 0 && at[1] + a.getHeight() <= bt[1];
    }

    @Test
    public void withoutAQuantityNothingCanBeSubmitted() throws Exception {
        // Unlike the submit test, the report here carries a reference price of 1000.
        ConfirmProductGradeActivity activity = openLoaded(",\"referencePrice\":1000");
        int before = backend.posted(CREATE).size();

        ((EditText) activity.findViewById(R.id.tv_product_seller_count)).setText("");
        // performClick bypasses touch, so it is the unchanged post count that shows no order was
        // created.
        activity.findViewById(R.id.btn_submit).performClick();

        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(before, backend.posted(CREATE).size());
    }
}
