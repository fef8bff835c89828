package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.LazyInitManager;
import com.qualador.opt.seller.R;
import com.qualador.opt.seller.SellerLinks;
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsInfoActivityV2;
import com.qualador.opt.startup.task.ARouterStartUpTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job S9: the ship-an-order link opens the logistics screen with the default region, its shipping-method tabs and the operation centre. */
@RunWith(RobolectricTestRunner.class)
public class FillLogisticsInfoActivityV2Test {
    private static final String TO_DELIVER = "/supply-api/logistics/to-deliver/v2";

    @Test
    public void theShippingMethodsForTheDefaultRegionAreOffered() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        String province = "{\"id\":1,\"name\":\"Guangdong\",\"childCity\":[{\"id\":11,\"name\":\"Shenzhen\",\"childCity\":[{\"id\":111,\"name\":\"Nanshan\"}]}]}";
        backend.seed("/supply-api/logistics/all-and-hot/citys", "{\"defaultCityLevelApiModel\":" + province + ",\"allCityWithLetter\":[" + province + "]}");
        backend.seed(TO_DELIVER, "{\"shippingMethods\":[{\"shippingType\":1,\"shippintTypeName\":\"Courier pickup\",\"logisticsName\":\"SF\",\"isChecked\":true},"
                + "{\"shippingType\":2,\"shippintTypeName\":\"Send it yourself\",\"logisticsName\":\"Any\"}],"
                + "\"deliverOperationalCentres\":[{\"operationalCentreAddress\":\"8 Harbour Road\",\"operationalCentreContactName\":\"Centre\"}]}");
        TestApp.agreeAndStart();
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);

        Intent next = TestApp.openLink("phtapp://paipai/fillLogistic?orderNo=SO9&itemCount=2");
        assertEquals(FillLogisticsInfoActivityV2.class.getName(), next.getComponent().getClassName());
        FillLogisticsInfoActivityV2 activity = Robolectric.buildActivity(FillLogisticsInfoActivityV2.class, next).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestApp.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        assertEquals("Send it yourself", tabs.getTitleView(1).getText().toString());
        TestApp.waitFor(() -> TestApp.showsText(pager, "8 Harbour Road"));
        assertTrue(TestApp.showsText(pager, "8 Harbour Road")); // the operation centre's card, with its tip
        String where = ((TextView) activity.findViewById(R.id.tv_select_province)).getText().toString();
        assertTrue(where, where.contains("Guangdong Shenzhen Nanshan"));
        String sent = backend.posted(TO_DELIVER).get(0);
        assertTrue(sent, sent.contains("\"orderNo\":\"SO9\"") && sent.contains("\"districtId\":111"));
    }
}
