/*
 * Checks two screens: the seller's return-address screen and the shipping-warehouse screen. Each
 * is reached through its ARouter path from a plain host activity and then built from the intent
 * that host started. Seeded region and address info fill the form. Typing into fields and tapping
 * submitBtn must then post the typed values to the matching save endpoint. The pickup case also
 * drives the logistics-type dialog and the operation-centre picker, and the two warehouse cases
 * cover a region with and without a district.
 */
package com.qualador.opt.optpublic.setting.rejectaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.widget.TextViewKt;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.setting.warehouse.SellerShippingWareHouseActivity;
import java.time.Duration;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The seller's return address, opened by its route, shows the saved contact and address for editing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RejectAddressActivityTest {
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theSavedReturnAddressIsShown() throws Exception {
        // The region tree nests province, city and district through childCity. The ids 33, 3301
        // and 330106 are the ones the return info below refers to, so the screen can resolve them
        // to the names checked in llCompanyAddress.
        backend.seed("/opt-resource/region/cities/all", "[{\"id\":33,\"name\":\"Zhejiang\",\"childCity\":[{\"id\":3301,\"name\":\"Hangzhou\","
                + "\"childCity\":[{\"id\":330106,\"name\":\"Xihu\"}]}]}]");
        // returnLogisticsType here differs from the pickup test's 1, and the info carries the
        // three region ids matching the seeded tree.
        backend.seed("/sj-api/sj-supplier/return-deliver/info", "{\"returnLogisticsType\":2,\"contactName\":\"Wang Wu\",\"contactPhone\":\"13900001111\","
                + "\"returnAddress\":\"8 Harbour Road\",\"provinceRegionId\":33,\"cityRegionId\":3301,\"districtRegionId\":330106}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating by route makes the host start RejectAddressActivity, and nextStarted hands
        // back that intent so the screen is built with whatever extras the route put in it.
        ARouter.getInstance().build("/account/seller-address").navigation(host);
        RejectAddressActivity screen =
                Robolectric.buildActivity(RejectAddressActivity.class, TestApp.nextStarted(host)).setup().visible().get();

        TextView receiver = screen.findViewById(R.id.et_receiver);
        // The info request answers asynchronously, so the test waits for the receiver text before
        // reading any field.
        TestApp.waitFor(() -> "Wang Wu".contentEquals(receiver.getText()));
        assertEquals("Wang Wu", receiver.getText().toString());
        assertEquals("13900001111", ((TextView) screen.findViewById(R.id.et_phone)).getText().toString());

        // under its title bar, each field in its labelled row takes a finger, and 提交 sends what was typed
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.public_common_toolbar), "退货地址"));
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.llReceiverPerson), "联系人"));
        // The address row shows the three region names joined by spaces, which only happens if the
        // ids in the info were resolved against the seeded tree.
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.llCompanyAddress), "Zhejiang Hangzhou Xihu"));
        TestApp.typeInto((EditText) receiver, "Zhao Liu");
        TestApp.typeInto(screen.findViewById(R.id.et_phone), "13700003333");
        TestApp.tap(screen.findViewById(R.id.submitBtn));
        // Saving posts asynchronously, and matching any body that contains the new name avoids
        // depending on how many save posts were sent.
        TestApp.waitFor(() -> backend.posted("/sj-api/sj-supplier/return-deliver/save").stream().anyMatch(b -> b.contains("Zhao Liu")));
        assertTrue(backend.posted("/sj-api/sj-supplier/return-deliver/save").stream().anyMatch(b -> b.contains("Zhao Liu")));
    }

    @Test
    public void aSelfPickUpReturnPostsTheCentrePickedByFinger() throws Exception {
        backend.seed("/opt-resource/region/cities/all", "[{\"id\":44,\"name\":\"Guangdong\",\"childCity\":[{\"id\":4403,\"name\":\"Shenzhen\","
                + "\"childCity\":[{\"id\":440305,\"name\":\"Nanshan\"}]}]}]");
        backend.seed("/sj-api/sj-supplier/return-deliver/info", "{\"returnLogisticsType\":1,\"contactName\":\"Chen Jiu\",\"contactPhone\":\"13800002222\","
                + "\"returnAddress\":\"12 Bay Street\",\"provinceRegionId\":44,\"cityRegionId\":4403,\"districtRegionId\":440305}");
        backend.seed("/sj-api/operation-centre/all", "[{\"operationCentreId\":51,\"operationCentreName\":\"North Centre\"},"
                + "{\"operationCentreId\":62,\"operationCentreName\":\"South Centre\"}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/seller-address").navigation(host);
        // Only create() has run at this point, so the text listener below is attached before start
        // and resume trigger the loads that fill the field.
        ActivityController<RejectAddressActivity> opening = Robolectric.buildActivity(RejectAddressActivity.class, TestApp.nextStarted(host)).create();
        int[] filled = {0}; // the saved contact is filled in by the return info asked after the regions, and again by the one asked after the centres
        // Counts every text change on et_receiver. Returning Unit.INSTANCE satisfies the Kotlin
        // function type that doAfterTextChanged takes.
        TextViewKt.doAfterTextChanged(opening.get().findViewById(R.id.et_receiver), text -> { filled[0]++; return Unit.INSTANCE; });
        RejectAddressActivity screen = opening.start().postCreate(null).resume().visible().get();
        // Once both fillings are seen, no outstanding load is left to overwrite the form while it
        // is being tapped.
        TestApp.waitFor(() -> filled[0] == 2);
        backend.seedError("/sj-api/operation-centre/all", 404, "no centres"); // the backend is shared: the other screens here get no second filling-in under a typing finger

        // 寄回方式 → 自提, then the 运营中心 choice lists the server's centres, and 提交 posts the one picked
        TestApp.tap(screen.findViewById(R.id.rejectActionTextView));
        // The logistics-type dialog lists its options as android.R.id.text1 views, and the one
        // showing 自提 is tapped before the centre row is used.
        TestApp.tapViewShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.text1, "自提");
        TestApp.tapViewShowing(screen.getWindow().getDecorView(), R.id.selectOperationCenterTextView, "请选择运营中心");
        // South Centre is seeded with operationCentreId 62, which the save body must later carry
        // as operationalCentreId.
        TestApp.tapViewShowing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.text1, "South Centre");
        // Idling for a second lets the delayed pick reach the screen before ll_pickup is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pick is posted after the touch
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.ll_pickup), "South Centre"));
        TestApp.tap(screen.findViewById(R.id.submitBtn));
        TestApp.waitFor(() -> backend.posted("/sj-api/sj-supplier/return-deliver/save").stream().anyMatch(b -> b.contains("Chen Jiu")));
        assertTrue(backend.posted("/sj-api/sj-supplier/return-deliver/save").stream()
                .anyMatch(b -> b.contains("Chen Jiu") && b.contains("\"operationalCentreId\":62") && b.contains("\"returnLogisticsType\":1")));
    }

    @Test
    public void theWarehouseAddressTakesAFingerAndIsSaved() throws Exception {
        // The warehouse info carries display text in regionName plus province, city and district
        // ids. The next test drops districtRegionId.
        backend.seed("/sj-api/sj-supplier/pop/warehouse/info", "{\"contactName\":\"Qian Qi\",\"contactPhone\":\"13600004444\","
                + "\"regionName\":\"中国 Jiangsu Suzhou Gusu\",\"detailAddress\":\"3 Canal Lane\",\"provinceRegionId\":32,\"cityRegionId\":3205,\"districtRegionId\":320508}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A different route opens SellerShippingWareHouseActivity from the same kind of plain
        // host.
        ARouter.getInstance().build("/account/seller-shipping-warehouse-address").navigation(host);
        SellerShippingWareHouseActivity screen =
                Robolectric.buildActivity(SellerShippingWareHouseActivity.class, TestApp.nextStarted(host)).setup().visible().get();
        EditText receiver = screen.findViewById(R.id.et_receiver);
        TestApp.waitFor(() -> "Qian Qi".contentEquals(receiver.getText()));

        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.public_common_toolbar), "发货仓地址"));
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.llPhone), "手机号"));
        TestApp.typeInto(screen.findViewById(R.id.et_phone), "13500005555");
        TestApp.tap(screen.findViewById(R.id.submitBtn));
        // Waits for the first save post. Nothing was posted to this path before the submit, so
        // get(0) below is the body it sent.
        TestApp.waitFor(() -> !backend.posted("/sj-api/sj-supplier/pop/warehouse/save").isEmpty());
        assertTrue(backend.posted("/sj-api/sj-supplier/pop/warehouse/save").get(0).contains("13500005555"));
    }

    /** A region of province and city only (no district) used to throw while the loaded address was shown, leaving its detail empty. */
    @Test
    public void aWarehouseRegionWithoutDistrictShowsTheLoadedAddress() throws Exception {
        // This info has no districtRegionId, and the screen must still show regionName and the
        // detail address.
        backend.seed("/sj-api/sj-supplier/pop/warehouse/info", "{\"contactName\":\"Sun Ba\",\"contactPhone\":\"13600006666\","
                + "\"regionName\":\"中国 Jiangsu Suzhou\",\"detailAddress\":\"5 Garden Road\",\"provinceRegionId\":32,\"cityRegionId\":3205}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/seller-shipping-warehouse-address").navigation(host);
        SellerShippingWareHouseActivity screen =
                Robolectric.buildActivity(SellerShippingWareHouseActivity.class, TestApp.nextStarted(host)).setup().visible().get();
        EditText detail = screen.findViewById(R.id.detailAddressEditText);
        // The wait targets the detail field rather than the receiver, so it passes only once
        // filling in the loaded address got past the region without a district.
        TestApp.waitFor(() -> "5 Garden Road".contentEquals(detail.getText()));

        assertEquals("Sun Ba", ((EditText) screen.findViewById(R.id.et_receiver)).getText().toString());
        assertTrue(TestApp.showsExactly(screen.findViewById(R.id.addressTextView), "中国 Jiangsu Suzhou"));
        assertEquals("5 Garden Road", detail.getText().toString());
    }
}
