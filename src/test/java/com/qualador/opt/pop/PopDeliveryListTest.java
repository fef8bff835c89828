package com.qualador.opt.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.pop.delivery.ui.activities.DeliveryManagementActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job O8: the shipments list, opened by phtpop://deliveryManagement?index= on the "to ship" tab. */
@RunWith(RobolectricTestRunner.class)
public class PopDeliveryListTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("rt-pop");
    }

    @Test
    public void theTabsShipmentsAreAskedForAndShown() throws Exception {
        BackendStandIn backend = TestBackend.get();
        backend.seed("/supply-pop-api/shipments/get-status-count", "[{\"count\":1,\"status\":1}]");
        backend.seed("/supply-api/app/pop/shipments/search", "[{\"shipmentNo\":\"SH-8\",\"status\":1,"
                + "\"statusDesc\":\"to ship\",\"totalItemCount\":1,\"actualItemCount\":0,\"logisticsCoopName\":\"Courier K\","
                + "\"expressSerialNo\":\"EX-81\",\"itemList\":[{\"itemNo\":\"IT-81\",\"productName\":\"Phone S8\",\"status\":1}]}]");
        Intent next = PopViews.open("phtpop://deliveryManagement?index=2");
        assertEquals(DeliveryManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", -1));

        Activity deliveries = Robolectric.buildActivity(DeliveryManagementActivity.class, next).setup().get();
        int pager = com.qualador.opt.R.id.delivery_management_pager;
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) deliveries.findViewById(pager)).getCurrentItem());
        String search = "/supply-api/app/pop/shipments/search";
        TestApp.waitFor(() -> backend.posted(search).stream().anyMatch(b -> b.contains("\"status\":1")));
        View toShip = ((androidx.fragment.app.FragmentActivity) deliveries).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager + ":2").requireView();
        TestApp.waitFor(() -> TestApp.showsText(PopViews.laidOut(toShip, com.qualador.opt.R.id.delivery_management_list), "to ship"));
        assertTrue(TestApp.showsText(toShip, "to ship"));
    }
}
