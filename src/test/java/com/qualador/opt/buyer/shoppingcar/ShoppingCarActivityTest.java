package com.qualador.opt.buyer.shoppingcar;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job B4 (the cart has no in-app caller, so it is opened directly; not made visible, as its PjtToolbar relays itself out
 * without end under Robolectric): the cart lists the backend's products,
 * select-all counts the chosen quantity for settling, and deleting the selection sends its goods numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {
    private static final String DELETE = "/cart/delete";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void selectedCartProductsAreCountedAndDeleted() throws Exception {
        backend.seed("/cart/list", "[{\"platformItemNo\":\"P1\",\"goodsNo\":\"G1\",\"saleGoodsNo\":\"SG1\",\"productName\":\"Phone X\","
                + "\"price\":50,\"quantity\":5,\"selectQuantity\":2,\"isInvalid\":1}]");
        backend.seed(DELETE, "true");
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).create().start().resume().get();
        RecyclerView list = cart.findViewById(R.id.rv_shopping_car);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, cart.findViewById(R.id.layout_empty).getVisibility());

        cart.findViewById(R.id.cb_select_all).performClick();
        assertEquals("结算(2)", ((TextView) cart.findViewById(R.id.btn_settle_accounts)).getText().toString());

        int before = backend.posted(DELETE).size();
        cart.findViewById(R.id.iv_toolbar_right_img).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> backend.posted(DELETE).size() > before && "删除成功".equals(TestApp.toastText()));
        assertEquals("{\"goodsNos\":[\"G1\"],\"selectAll\":true}", backend.posted(DELETE).get(before));
        assertEquals("删除成功", TestApp.toastText());
    }
}
