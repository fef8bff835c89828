/*
 * Opens the buyer address list by route from a plain host activity, against a seeded list of two
 * addresses, and checks both the data and the layout. The adapter count is awaited first and the
 * laid-out child count second, because binding and layout happen after the asynchronous load. The
 * first row's name, address and edit icon are compared by their on-screen rectangles. Tapping the
 * edit icon must then start the address form.
 */
package com.qualador.opt.optpublic.setting.buyaddress.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.qualador.opt.optpublic.setting.buyaddress.BuyDeliveryAddressActivity;

/** The buyer's address list, opened by its route, lists the seeded addresses, each row's name, address and edit icon apart; the edit icon opens the address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BuyerDeliveryAddressListActivityTest {
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theSeededAddressesAreListed() throws Exception {
        // Two entries: the first is complete and marked as default, the second has only a region
        // and ids, so the list must accept sparse rows.
        backend.seed("/sj-api/recycler/deliveries", "[{\"deliveryId\":7,\"isDefault\":1,\"receiveName\":\"Zhao Min\",\"detailedAddress\":\"9 Harbour Road\",\"regionName\":\"广东省 深圳市\","
                + "\"cityId\":1,\"districtId\":2,\"provinceId\":3},{\"deliveryId\":8,\"regionName\":\"北京市\","
                + "\"cityId\":4,\"districtId\":5,\"provinceId\":6}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/buyer_address/list").navigation(host);
        BuyerDeliveryAddressListActivity list =
                Robolectric.buildActivity(BuyerDeliveryAddressListActivity.class, TestApp.nextStarted(host)).setup().get();

        RecyclerView rows = list.findViewById(R.id.rv_address_list);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());

        // The adapter can report 2 before the views are attached, so the test waits separately for
        // two laid-out children.
        TestApp.waitFor(() -> rows.getChildCount() == 2);
        View row = rows.getChildAt(0);
        Rect name = place(row, R.id.tv_user_name), address = place(row, R.id.tv_detailed_address), edit = place(row, R.id.iv_edit);
        // Pairwise overlap check in screen coordinates; any overlap fails the test.
        assertFalse(Rect.intersects(name, address) || Rect.intersects(name, edit) || Rect.intersects(address, edit));
        TestApp.tap(row.findViewById(R.id.iv_edit));
        assertEquals(BuyDeliveryAddressActivity.class.getName(), TestApp.nextStarted(list).getComponent().getClassName());
    }

    /**
     * Returns the visible part of the row's child in screen coordinates; a child that is not shown
     * leaves the new rectangle at all zeros, which counts as empty.
     */
    private static Rect place(View row, int id) {
        Rect shown = new Rect();
        row.findViewById(id).getGlobalVisibleRect(shown);
        return shown;
    }
}
