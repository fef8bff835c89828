package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.annotation.Config;

/** A batch lot is published with the sale modes and prices the merchant confirms; its result page opens the lot's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PopBatchPublishTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theConfirmedLotReachesTheBackendAndTheResultPageOpens() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supplier-service/app/item-batch/12", "{\"productId\":9,\"productName\":\"Phone B9\",\"skuId\":3,\"skuName\":\"64G\","
                + "\"referencePrice\":1000,\"startPrice\":800,\"batchCount\":3,\"maxBatchCount\":5,\"p2Price\":900}");
        backend.seed("/sj-api/quick-inquiry/products/check", "true");
        String publish = "/supplier-service/app/item-batch/12/publish/batch";
        backend.seed(publish, "{\"id\":12,\"itemBatchId\":12,\"batchCount\":3,\"productName\":\"Phone B9\",\"skuName\":\"64G\",\"levelName\":\"A\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmBatchSaleTypeAndPriceActivity.class)
                .putExtras(ConfirmBatchSaleTypeAndPriceActivity.Companion.setArguments(12, false));
        Activity sale = Robolectric.buildActivity(ConfirmBatchSaleTypeAndPriceActivity.class, intent).setup().get();
        TestApp.waitFor(() -> TestApp.showsText(sale.getWindow().getDecorView(), "Phone B9"));
        assertTrue(TestApp.wholeOnScreen(sale.findViewById(R.id.tv_batch_count)));
        // no blank line; each sale mode's switch reads its word
        View screen = sale.getWindow().getDecorView();
        assertNull(TestApp.blankText(screen));
        assertTrue(TestApp.showsExactly((View) sale.findViewById(R.id.sb_fixed_sale).getParent(), "一口价")
                && TestApp.showsExactly((View) sale.findViewById(R.id.sb_sale).getParent(), "竞拍"));
        // the count field reads its name and hint; the P2 price shows in its row only
        EditText count = sale.findViewById(R.id.tv_batch_count);
        assertTrue(TestApp.showsExactly((View) count.getParent(), "物品数量") && count.getHint() != null);
        View p2 = sale.findViewById(R.id.tv_p2_price);
        assertTrue(!p2.isShown() || p2.getParent() == sale.findViewById(R.id.ll_p2_price_two));
        // 竞拍 switched off by finger takes the whole bidding part with it (its ways, start price and label); on again, it returns
        TestApp.tap(sale.findViewById(R.id.sb_sale));
        for (int id : new int[] {R.id.rb_type_range_own_price, R.id.today_bidding_price, R.id.et_bidding_price, R.id.tv_p2_price_two})
            assertFalse(sale.findViewById(id).isShown());
        TestApp.tap(sale.findViewById(R.id.sb_sale));
        assertTrue(sale.findViewById(R.id.et_bidding_price).isShown());
        // the finger picks 自主定价: the P2 price goes with its row and the start price field reads its hint; back on 参考价 the P2 price and the reference start price return
        TestApp.tap(TestApp.showing(screen, "自主定价"));
        assertFalse(sale.findViewById(R.id.tv_p2_price_two).isShown());
        assertNull(TestApp.blankText(screen));
        EditText start = sale.findViewById(R.id.et_bidding_price);
        assertEquals("请输入起拍价", start.getHint().toString());
        TestApp.tap(TestApp.showing(screen, "参考价"));
        assertTrue(sale.findViewById(R.id.tv_p2_price_two).isShown() && "1000".equals(start.getText().toString()));

        EditText fixed = sale.findViewById(R.id.et_sale_price);
        assertEquals("请输入一口价", fixed.getHint().toString());
        TestApp.typeInto(fixed, "950");
        TestApp.tap(sale.findViewById(R.id.btn_confirm));
        PopupWindow ask = org.robolectric.Shadows.shadowOf(sale.getApplication()).getLatestPopupWindow();
        assertNotNull(ask);
        TestApp.tap(TestApp.showing(ask.getContentView(), "确认"));
        TestApp.waitFor(() -> !backend.posted(publish).isEmpty());
        String sent = backend.posted(publish).get(0);
        assertTrue(sent, sent.contains("\"fixedPrice\":950") && sent.contains("\"startPrice\":1000")
                && sent.contains("\"batchCount\":3"));
        Intent result = TestApp.nextStarted(sale);
        assertEquals(PopBatchPublishSucceedActivity.class.getName(), result.getComponent().getClassName());

        Activity done = Robolectric.buildActivity(PopBatchPublishSucceedActivity.class, result).setup().get();
        assertEquals(null, TestApp.blankText(done.getWindow().getDecorView())); // no empty line between the lot's name and its sku
        TestApp.tap(done.findViewById(R.id.btn_view_detail));
        Intent opened = TestApp.nextStarted(done);
        assertEquals(com.qualador.opt.pop.product.detail.ui.PopBatchDetailActivity.class.getName(), opened.getComponent().getClassName());

        // the lot's detail opens with its info row, and its edit leads back to the sale modes
        backend.seed("/supplier-service/app/item-batch/details/12", "{\"inspectionReport\":{},\"itemBatchR\":{\"id\":12,"
                + "\"productName\":\"Phone B9\",\"skuName\":\"64G\",\"status\":1,\"statusDesc\":\"selling\",\"fixedPrice\":950,\"startPrice\":900,\"batchPromopt\":\"3 in lot\"}}");
        Activity detail = Robolectric.buildActivity(com.qualador.opt.pop.product.detail.ui.PopBatchDetailActivity.class, opened).setup().get();
        android.view.View page = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(page, "3 in lot"));
        assertTrue(TestApp.wholeOnScreen(TestApp.showing(page, "3 in lot")));
        // each price reads its label, and 查看图片 its word
        assertEquals(null, TestApp.blankText((android.view.View) page.findViewById(R.id.pop_product_stock_price_layout).getParent()));
        TestApp.tap(TestApp.showing(page, "查看图片"));
        assertEquals(com.qualador.luban.goodspreview.GoodsViewPagerActivity.class.getName(), TestApp.nextStarted(detail).getComponent().getClassName());
        TestApp.tap(TestApp.showing(page, detail.getString(R.string.edit)));
        assertEquals(ConfirmBatchSaleTypeAndPriceActivity.class.getName(), TestApp.nextStarted(detail).getComponent().getClassName());

        // a lot with no P2 price: no blank line where the price would read
        backend.seed("/supplier-service/app/item-batch/13", "{\"productId\":9,\"productName\":\"Phone B13\",\"skuId\":3,\"skuName\":\"64G\","
                + "\"referencePrice\":1000,\"batchCount\":1,\"maxBatchCount\":5}");
        Activity noP2 = Robolectric.buildActivity(ConfirmBatchSaleTypeAndPriceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConfirmBatchSaleTypeAndPriceActivity.class).putExtras(ConfirmBatchSaleTypeAndPriceActivity.Companion.setArguments(13, false))).setup().get();
        TestApp.waitFor(() -> TestApp.showsText(noP2.getWindow().getDecorView(), "Phone B13"));
        assertNull(TestApp.blankText(noP2.getWindow().getDecorView()));
    }
}
