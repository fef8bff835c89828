/*
 * Both tests seed the city tree and the to-deliver answer, start the app, and wait for the routing
 * start-up task. They then open the ship-an-order link and build the activity from the Intent that
 * the link resolves to. The first test checks the tab titles, the operation-centre card, the
 * region text, and the to-deliver request built from the default region. The second taps the
 * second centre, picks a courier from a popup, types a tracking number, confirms, and reads the
 * confirm-deliver body. latestPopup serves both popups by reading the most recent popup window the
 * application shadow saw.
 */
package com.qualador.opt.seller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The ship-an-order link opens the logistics screen with the default region, its shipping-method tabs and the operation centre. */
@RunWith(RobolectricTestRunner.class)
public class FillLogisticsInfoActivityV2Test {
    /**
     * TO_DELIVER is checked for the request built from the region, and CONFIRM for the final
     * delivery body.
     */
    private static final String TO_DELIVER = "/supply-api/logistics/to-deliver/v2";
    private static final String CONFIRM = "/supplier-api/order/v2/logistics/confirm-deliver";

    @Test
    public void theShippingMethodsForTheDefaultRegionAreOffered() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        // The default region nests three levels, province 1 to city 11 to district 111; the
        // district id is what the to-deliver request has to carry.
        String province = "{\"id\":1,\"name\":\"Guangdong\",\"childCity\":[{\"id\":11,\"name\":\"Shenzhen\",\"childCity\":[{\"id\":111,\"name\":\"Nanshan\"}]}]}";
        backend.seed("/supply-api/logistics/all-and-hot/citys", "{\"defaultCityLevelApiModel\":" + province + ",\"allCityWithLetter\":[" + province + "]}");
        // Two shipping methods yield two pager pages, and the tab at index 1 reads the second
        // method's title.
        backend.seed(TO_DELIVER, "{\"shippingMethods\":[{\"shippingType\":1,\"shippintTypeName\":\"Courier pickup\",\"logisticsName\":\"SF\",\"isChecked\":true},"
                + "{\"shippingType\":2,\"shippintTypeName\":\"Send it yourself\",\"logisticsName\":\"Any\"}],"
                + "\"deliverOperationalCentres\":[{\"operationalCentreAddress\":\"8 Harbour Road\",\"operationalCentreContactName\":\"Centre\"}]}");
        int asked = backend.posted(TO_DELIVER).size();
        // The answers are seeded before agreeAndStart, and awaitTargetTask blocks until the
        // routing task has run, before the link is resolved.
        TestApp.agreeAndStart();
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);

        Intent next = TestApp.openLink("phtapp://paipai/fillLogistic?orderNo=SO9&itemCount=2");
        assertEquals(FillLogisticsInfoActivityV2.class.getName(), next.getComponent().getClassName());
        FillLogisticsInfoActivityV2 activity = Robolectric.buildActivity(FillLogisticsInfoActivityV2.class, next).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Waits for the adapter to hold both pages before the tab titles are read.
        TestApp.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        assertEquals("Send it yourself", tabs.getTitleView(1).getText().toString());
        TestApp.waitFor(() -> TestApp.showsText(pager, "8 Harbour Road"));
        assertTrue(TestApp.showsText(pager, "8 Harbour Road")); // the operation centre's card, with its tip
        String where = ((TextView) activity.findViewById(R.id.tv_select_province)).getText().toString();
        // The region text joins the three levels' names with spaces.
        assertTrue(where, where.contains("Guangdong Shenzhen Nanshan"));
        String sent = backend.posted(TO_DELIVER).get(asked);
        // sent is the first to-deliver post after asked; it must name the link's order and
        // district 111, the deepest level of the default region.
        assertTrue(sent, sent.contains("\"orderNo\":\"SO9\"") && sent.contains("\"districtId\":111"));
    }

    /** Sending it yourself: the tapped centre of two, a courier picked from the sheet and a typed number are posted. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theTappedCentreAndThePickedCourierArePosted() throws Exception {
        BackendStandIn backend = SellerLinks.signedIn();
        String province = "{\"id\":2,\"name\":\"Zhejiang\",\"childCity\":[{\"id\":21,\"name\":\"Hangzhou\",\"childCity\":[{\"id\":211,\"name\":\"Xihu\"}]}]}";
        backend.seed("/supply-api/logistics/all-and-hot/citys", "{\"defaultCityLevelApiModel\":" + province + ",\"allCityWithLetter\":[" + province + "]}");
        // Here the centres come in a grouped list, with ids 4201 and 4202 in that order.
        backend.seed(TO_DELIVER, "{\"shippingMethods\":[{\"shippingType\":2,\"shippintTypeName\":\"Send it yourself\",\"logisticsName\":\"Self\","
                + "\"logisticsType\":2,\"isChecked\":true}],\"deliverOperationalCentreInfoList\":[{\"warehouseCategoryName\":\"Centres\",\"deliverOperationalCentres\":["
                + "{\"operationalCentreId\":4201,\"operationalCentreAddress\":\"8 Harbour Road\",\"operationalCentreContactName\":\"North\"},"
                + "{\"operationalCentreId\":4202,\"operationalCentreAddress\":\"9 Quay Street\",\"operationalCentreContactName\":\"South\"}]}]}");
        backend.seed("/supplier-api/supplier/logistics-company/v2", "[{\"logisticsId\":3,\"name\":\"YTO\"},{\"logisticsId\":5,\"name\":\"ZTO\"}]");
        backend.seed("/supply-api/logistics/check-deliver", "{\"checkResult\":true}");
        backend.seed(CONFIRM, "true");
        // before counts the confirm posts so far, so the check reads only this submit's body.
        int before = backend.posted(CONFIRM).size();
        TestApp.agreeAndStart();
        LazyInitManager.INSTANCE.awaitTargetTask(ARouterStartUpTask.class);
        FillLogisticsInfoActivityV2 activity = Robolectric.buildActivity(FillLogisticsInfoActivityV2.class,
                TestApp.openLink("phtapp://paipai/fillLogistic?orderNo=SO10&itemCount=1")).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestApp.waitFor(() -> TestApp.showsText(pager, "9 Quay Street"));

        // the second centre, tapped by finger, is the checked one
        TestApp.tap(TestApp.showing(pager, "9 Quay Street"));
        // Three getParent steps climb from the address text to the centre's row, where its
        // checkbox is found; a change to the row's nesting changes this count.
        View centre = (View) TestApp.showing(pager, "9 Quay Street").getParent().getParent().getParent();
        assertTrue(((CheckBox) centre.findViewById(R.id.iv_checked)).isChecked());
        // a courier picked from the sheet that the company row opens
        TestApp.tap(activity.findViewById(R.id.ll_express_company));
        // Waits on the courier's text, not just on the popup, so the tap below does not land on an
        // empty list.
        TestApp.waitFor(() -> latestPopup(activity) != null && TestApp.showsText(latestPopup(activity).getContentView(), "ZTO"));
        TestApp.tap(TestApp.showing(latestPopup(activity).getContentView(), "ZTO"));
        // Picking the second courier writes its name into the company row after the label prefix.
        assertEquals("快递公司：ZTO", ((TextView) activity.findViewById(R.id.tv_express_company)).getText().toString());
        // each field asks for its text; typed, the number reads its name above it
        EditText number = activity.findViewById(R.id.et_express_code), phone = activity.findViewById(R.id.et_phone_num);
        assertTrue(number.getHint().length() > 0 && phone.getHint().length() > 0 && ((EditText) activity.findViewById(R.id.et_remark_text)).getHint().length() > 0);
        // Tapped first so the field holds focus before its text is set, as it would when a finger
        // types.
        TestApp.tap(number);
        number.setText("ZT2026121501");
        // Idling the main looper for one second lets the UI work posted for the typed text run
        // before the name above the field is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView numberName = activity.findViewById(R.id.tv_express_code);
        assertTrue(numberName.getText().length() > 0 && TestApp.wholeOnScreen(numberName) && TestApp.apart(numberName, number));
        TestApp.tap(activity.findViewById(R.id.btn_submit));
        // Submit first shows a confirmation popup, and the post goes out only after that popup's
        // confirm is tapped.
        TestApp.waitFor(() -> latestPopup(activity) != null && TestApp.showsText(latestPopup(activity).getContentView(), "确认提醒"));
        TestApp.tap(TestApp.showing(latestPopup(activity).getContentView(), "确认"));
        TestApp.waitFor(() -> backend.posted(CONFIRM).size() > before);

        String sent = backend.posted(CONFIRM).get(before);
        // The body carries the tapped centre's id 4202 rather than 4201, the picked courier's
        // logisticsId 5, and the typed number as a string.
        assertTrue(sent, sent.contains("\"receiveOperationalCentreId\":4202") && sent.contains("\"logisticsCoop\":5")
                && sent.contains("\"logisticsSerialNo\":\"ZT2026121501\""));
    }

    /**
     * Returns null until some popup has been shown.
     */
    private static PopupWindow latestPopup(FillLogisticsInfoActivityV2 activity) {
        return Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
    }
}
