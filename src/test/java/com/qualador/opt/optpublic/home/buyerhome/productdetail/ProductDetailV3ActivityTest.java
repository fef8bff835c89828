/*
 * Opens a goods detail link while the test backend answers the detail request. It then checks that
 * ProductDetailV3Activity shows the seeded subtitle and sold count, that its request carried the
 * link's goods code, and that its submit button starts another screen.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A goods link opens ProductDetailV3Activity, which shows the detail the backend answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ProductDetailV3ActivityTest {
    /**
     * Detail request path, used both to seed the answer and to read back what the activity posted.
     */
    private static final String DETAIL = "/recycler-api/game-rounds/goods/detail";

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void goodsLinkShowsTheSeededDetail() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed(DETAIL, "{\"saleGoodsNo\":\"SG-7\",\"levelName\":\"A\",\"mainTitle\":\"Phone X1\","
                + "\"viceTitle\":\"128G black\",\"discountAfterStartPrice\":1999,\"soldCount\":\"12\",\"quantity\":3}");
        // The link's saleGoodsCode, SG-7, matches the seeded saleGoodsNo, so the posted request
        // can be checked for it below.
        Intent open = TestApp.openLink("phtapp://buyer/pop/product/detail/v3?saleGoodsCode=SG-7");
        assertEquals(ProductDetailV3Activity.class.getName(), open.getComponent().getClassName());

        // Counts the posts already made to the detail path, so that get(before) below is the first
        // one this activity sends.
        int before = backend.posted(DETAIL).size();
        ProductDetailV3Activity detail = Robolectric.buildActivity(ProductDetailV3Activity.class, open).setup().get();
        TextView sku = detail.findViewById(R.id.tv_sku_name);
        // The detail is loaded asynchronously, so this waits until the seeded viceTitle has
        // reached the SKU view.
        TestApp.waitFor(() -> "128G black".contentEquals(sku.getText()));

        assertEquals("128G black", sku.getText().toString());
        // The seeded soldCount "12" appears after the 已售 prefix and one space.
        assertEquals("已售 12", ((TextView) detail.findViewById(R.id.tv_sale_count)).getText().toString());
        assertTrue(backend.posted(DETAIL).get(before).contains("SG-7"));

        backend.seed("/recycler-api/quotation/check/sale-check-bid", "true"); // the buy button, by finger, opens the order
        TestApp.tap(detail.findViewById(R.id.btn_submit));
        TestApp.nextStarted(detail);
    }
}
