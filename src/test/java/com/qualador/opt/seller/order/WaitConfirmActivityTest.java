package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity;
import com.qualador.opt.seller.order.productlist.ui.ProductListSearchActivityV2;
import com.qualador.opt.seller.order.waitconfirm.ui.WaitConfirmActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** routerInt=2 opens the products awaiting the seller's confirmation and lists them. */
@RunWith(RobolectricTestRunner.class)
public class WaitConfirmActivityTest {
    private static final String SEARCH = "/supplier-api/supply-product/need-confirm/search";

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLinkListsTheProductsAwaitingConfirmation() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        backend.seed(SEARCH, "{\"totalCount\":2,\"productDetailResponses\":[{\"productNo\":\"P77\",\"productName\":\"Tablet X\","
                + "\"levelName\":\"A\",\"skuName\":\"64G\",\"needConfirm\":true,\"referencePrice\":1000,\"productSerialNo\":\"PS77\",\"status\":257},{\"productNo\":\"P78\","
                + "\"productName\":\"Camera Z\",\"levelName\":\"B\",\"skuName\":\"Body\",\"needConfirm\":true,\"productSerialNo\":\"PS78\",\"status\":257}]}");
        backend.seed("/supply-api/product/up-for-auction/show/opt", "{\"productInfo\":{\"hasAfterSaleToBeConfirm\":false}}");
        int before = backend.posted(SEARCH).size();

        WaitConfirmActivity activity = SellerLinks.start(WaitConfirmActivity.class, "optseller://routerActivity?routerInt=2");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > 3);
        assertTrue(backend.posted(SEARCH).size() > before);
        assertTrue(TestApp.showsText(list, "Tablet X"));
        // a row reads only the texts it has, two rows fit on the screen, and a row's check box takes a finger
        View tablet = TestApp.rowShowing(list, "Tablet X");
        assertNull(TestApp.blankText(tablet));
        assertTrue(tablet.getHeight() + TestApp.rowShowing(list, "Camera Z").getHeight() <= list.getRootView().getHeight());
        TestApp.tap(tablet.findViewById(R.id.checkBox));
        assertTrue(((CheckBox) tablet.findViewById(R.id.checkBox)).isChecked());

        // the title bar offers 搜索, which opens the search
        TestApp.tap(TestApp.showing(activity.findViewById(R.id.public_common_toolbar), "搜索"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click is posted after the touch
        assertEquals(ProductListSearchActivityV2.class.getName(), TestApp.nextStarted(activity).getComponent().getClassName());
        // the row's own auction button, tapped by finger, opens that product's price screen
        TestApp.tap(list.findViewById(R.id.tv_confirm_sell));
        Intent price = TestApp.nextStarted(activity);
        assertEquals(OptConfirmSaleV2Activity.class.getName(), price.getComponent().getClassName());
        // there, the price field stays hidden until the finger picks the worded self-pricing tab
        com.qualador.framelibrary.utils.SharedPreUtils.INSTANCE.getPreference().edit().putBoolean("confirm_novice_guide_page_show", false).commit();
        OptConfirmSaleV2Activity confirm = Robolectric.buildActivity(OptConfirmSaleV2Activity.class, price).setup().get();
        View field = confirm.findViewById(R.id.et_edit_price), root = confirm.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.showsText(root, "编号："));
        assertFalse(field.isShown());
        TestApp.tapViewShowing(root, R.id.fl_self_price_tab, "自主定价");
        backend.seed("/supply-api/coupon/available-coupons", "[{\"instanceNo\":\"CP-9\",\"addAmount\":35,\"isEnsureSales\":false}]");
        TestApp.typeInto((android.widget.EditText) field, "880");
        // no blank line heads the screen, and a finger on the coupon row's words opens the coupon page
        android.widget.TextView usage = confirm.findViewById(R.id.tv_coupon_usage);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the amount settles before the coupons are asked
        TestApp.waitFor(() -> usage.getText().toString().startsWith("+35元"));
        assertTrue(TestApp.showsText(confirm.findViewById(R.id.ll_coupon), "+35元"));
        assertNull(TestApp.blankText(confirm.findViewById(R.id.tv_commit_amount)));
        assertNull(TestApp.blankText(confirm.findViewById(R.id.tv_risk)));
        TestApp.tap(usage);
        Intent coupons = TestApp.nextStarted(confirm);
        assertEquals(com.qualador.opt.MainActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("useCouponPageScreen", coupons.getStringExtra("page"));
    }
}
