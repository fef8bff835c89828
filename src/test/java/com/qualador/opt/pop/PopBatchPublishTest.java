package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.poppublish.batch.ConfirmBatchSaleTypeAndPriceActivity;
import com.qualador.opt.pop.poppublish.batch.PopBatchPublishSucceedActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job O5: a batch lot is published with the sale modes and prices the merchant confirms. */
@RunWith(RobolectricTestRunner.class)
public class PopBatchPublishTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theConfirmedLotReachesTheBackendAndTheResultPageOpens() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supplier-service/app/item-batch/12", "{\"productId\":9,\"productName\":\"Phone B9\",\"skuId\":3,"
                + "\"referencePrice\":1000,\"startPrice\":800,\"batchCount\":2,\"maxBatchCount\":5}");
        backend.seed("/sj-api/quick-inquiry/products/check", "true");
        String publish = "/supplier-service/app/item-batch/12/publish/batch";
        backend.seed(publish, "{\"id\":12,\"batchCount\":2,\"productName\":\"Phone B9\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmBatchSaleTypeAndPriceActivity.class)
                .putExtras(ConfirmBatchSaleTypeAndPriceActivity.Companion.setArguments(12, false));
        Activity sale = Robolectric.buildActivity(ConfirmBatchSaleTypeAndPriceActivity.class, intent).setup().get();
        TestApp.waitFor(() -> TestApp.showsText(sale.getWindow().getDecorView(), "Phone B9"));

        ((EditText) sale.findViewById(R.id.et_sale_price)).setText("900");
        sale.findViewById(R.id.btn_confirm).performClick();
        PopupWindow ask = org.robolectric.Shadows.shadowOf(sale.getApplication()).getLatestPopupWindow();
        assertNotNull(ask);
        assertTrue(PopViews.clickText(ask.getContentView(), "确认"));
        TestApp.waitFor(() -> !backend.posted(publish).isEmpty());
        String sent = backend.posted(publish).get(0);
        assertTrue(sent, sent.contains("\"fixedPrice\":900") && sent.contains("\"startPrice\":1000")
                && sent.contains("\"batchCount\":2"));
        assertEquals(PopBatchPublishSucceedActivity.class.getName(), TestApp.nextStarted(sale).getComponent().getClassName());
    }
}
