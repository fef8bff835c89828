package com.qualador.opt.seller.daipai.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job S6: a quick batch shipment (optseller://batchDaiPaiActivity) is checked, created and opened. */
@RunWith(RobolectricTestRunner.class)
public class BatchDaiPaiActivityTest {
    private static final String CREATE = "/supplier-api/order/batch-addition/create";

    @Test
    public void aCheckedBatchBecomesAnOrderThatOpens() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed("/opt-content/confirm/agreement/need", "false");
        backend.seed("/supplier-api/order/v2/place-order-checking", "{\"placeOrderWarning\":false}");
        backend.seed(CREATE, "{\"supplyOrderNo\":\"SB1\",\"totalQuantity\":3}");
        int before = backend.posted(CREATE).size();

        BatchDaiPaiActivity activity = SellerLinks.start(BatchDaiPaiActivity.class, "optseller://batchDaiPaiActivity");
        ((EditText) activity.findViewById(R.id.et_num)).setText("3");
        ((EditText) activity.findViewById(R.id.et_price)).setText("100");
        // the wrapper button raises its click on the touch's ACTION_UP over its inner button area
        activity.findViewById(R.id.btn_submit).findViewById(R.id.ll_button)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        TestApp.waitFor(() -> backend.posted(CREATE).size() > before);

        String sent = backend.posted(CREATE).get(before);
        assertTrue(sent, sent.contains("\"startPrice\":100") && sent.contains("\"totalQuantity\":3"));
        Intent next = TestApp.nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
