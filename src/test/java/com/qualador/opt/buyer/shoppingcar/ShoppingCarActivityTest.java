package com.qualador.opt.buyer.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.confirm.ConfirmOrderListActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart has no in-app caller, so it is opened directly. By finger on a phone's screen: the cart lists the
 * backend's products, select-all counts the chosen quantity and settling opens the confirm page, a row's 删除 lies
 * under it until it is swiped open, then deletes its goods, and deleting the selection sends its goods numbers.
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
    @Config(qualifiers = "w360dp-h800dp")
    public void selectedCartProductsAreCountedAndDeleted() throws Exception {
        backend.seed("/cart/list", "[{\"platformItemNo\":\"P1\",\"goodsNo\":\"G1\",\"saleGoodsNo\":\"SG1\",\"productName\":\"Phone X\","
                + "\"price\":50,\"quantity\":5,\"selectQuantity\":2,\"isInvalid\":1}]");
        backend.seed(DELETE, "true");
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_shopping_car);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, cart.findViewById(R.id.layout_empty).getVisibility());

        TestApp.tap(cart.findViewById(R.id.cb_select_all));
        assertEquals("结算(2)", ((TextView) cart.findViewById(R.id.btn_settle_accounts)).getText().toString());
        TestApp.tap(cart.findViewById(R.id.btn_settle_accounts));
        assertEquals(ConfirmOrderListActivity.class.getName(), TestApp.nextStarted(cart).getComponent().getClassName());

        int before = backend.posted(DELETE).size();
        View row = list.findViewById(R.id.swipe_layout);
        assertTrue(covers(row.findViewById(R.id.cl_content), row.findViewById(R.id.tv_delete))); // 删除 lies under the row at rest
        swipeLeft(row);
        TestApp.tap(row.findViewById(R.id.tv_delete));
        // the delete answered and the list that it reloads in place (its loading closed)
        TestApp.waitFor(() -> "删除成功".equals(TestApp.toastText()) && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("{\"goodsNos\":[\"G1\"],\"selectAll\":true}", backend.posted(DELETE).get(before));

        CompoundButton all = cart.findViewById(R.id.cb_select_all);
        if (!all.isChecked()) TestApp.tap(all); // the reloaded list's goods picked, as a buyer sees them
        cart.findViewById(R.id.iv_toolbar_right_img).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(com.rensalia.lib_alertdialog.R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> backend.posted(DELETE).size() > before + 1 && "删除成功".equals(TestApp.toastText()));
        assertEquals("{\"goodsNos\":[\"G1\"],\"selectAll\":true}", backend.posted(DELETE).get(before + 1));
    }

    /** Checked goods show their sum and the deduction that the coupon match finds for them. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void checkedGoodsShowTheirSumAndTheMatchedDeduction() throws Exception {
        backend.seed("/cart/list", "[{\"platformItemNo\":\"P1\",\"goodsNo\":\"G1\",\"saleGoodsNo\":\"SG1\",\"productName\":\"Phone X\","
                + "\"price\":50,\"quantity\":5,\"selectQuantity\":2,\"isInvalid\":1}]");
        backend.seed("/recycler-api/coupon/match-best/v2", "{\"originPrice\":100,\"totalSubtractAmount\":8}");
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_shopping_car);
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        TestApp.tap(cart.findViewById(R.id.cb_select_all));
        TextView subtract = cart.findViewById(R.id.tv_total_subtract);
        TestApp.waitFor(() -> "共抵扣\uFFE58.00".contentEquals(subtract.getText()));
        assertEquals("共抵扣\uFFE58.00", subtract.getText().toString());
        assertEquals("100.00", ((TextView) cart.findViewById(R.id.ll_price_area).findViewById(R.id.tv_price)).getText().toString());
    }

    /** Whether the opaque surface lies over all of under. */
    private static boolean covers(View surface, View under) {
        Rect top = new Rect(), below = new Rect();
        return surface.isOpaque() && surface.getGlobalVisibleRect(top) && under.getGlobalVisibleRect(below) && top.contains(below);
    }

    /** A finger dragged from the row's end towards its start. */
    private static void swipeLeft(View row) {
        View window = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f, x = at[0] + row.getWidth() - 20;
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x - i * 25, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x - 250, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
