/*
 * Signs a seller in and seeds the agreement, checking and create endpoints. It then opens the
 * batch screen through its deep link, types a count and a price, submits, and reads the create
 * request body and the screen opened next. The size of the posted list taken before the tap marks
 * where this test's own request lands, so any earlier posts are skipped.
 */
package com.qualador.opt.seller.daipai.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A quick batch shipment (optseller://batchDaiPaiActivity) is checked, created and opened. */
@RunWith(RobolectricTestRunner.class)
public class BatchDaiPaiActivityTest {
    private static final String CREATE = "/supplier-api/order/batch-addition/create";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aCheckedBatchBecomesAnOrderThatOpens() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed("/opt-content/confirm/agreement/need", "false");
        backend.seed("/supplier-api/order/v2/place-order-checking", "{\"placeOrderWarning\":false}");
        backend.seed(CREATE, "{\"supplyOrderNo\":\"SB1\",\"totalQuantity\":3}");
        // before is the index that the submit's create post will take; waitFor then polls until
        // the list grows past it.
        int before = backend.posted(CREATE).size();

        BatchDaiPaiActivity activity = SellerLinks.start(BatchDaiPaiActivity.class, "optseller://batchDaiPaiActivity");
        // count and price, each under its name, typed into the fields a finger reaches, and submitted by finger
        EditText count = activity.findViewById(R.id.et_num), price = activity.findViewById(R.id.et_price);
        // apart checks that the label, found by its text, and the field do not overlap, so each
        // field sits clear of its own label.
        assertTrue(TestApp.apart(TestApp.showing(activity.getWindow().getDecorView(), "物品数量"), count)
                && TestApp.apart(TestApp.showing(activity.getWindow().getDecorView(), "上拍价（元）"), price));
        assertTrue(count.getHint().length() > 0 && price.getHint().length() > 0);
        TestApp.typeInto(count, "4");
        TestApp.typeInto(price, "120");
        TestApp.tap(activity.findViewById(R.id.btn_submit));
        TestApp.waitFor(() -> backend.posted(CREATE).size() > before);

        String sent = backend.posted(CREATE).get(before);
        // The typed "4" and "120" arrive as JSON numbers, not strings: "totalQuantity":4 and
        // "startPrice":120. The check reads the body that was sent, not the seeded reply with its
        // quantity 3.
        assertTrue(sent, sent.contains("\"startPrice\":120") && sent.contains("\"totalQuantity\":4"));
        Intent next = TestApp.nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A finger on the field, then the text typed into it. */}
