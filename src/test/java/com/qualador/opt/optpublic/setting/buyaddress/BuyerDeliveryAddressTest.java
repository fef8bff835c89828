/*
 * Fills in the new buyer-address form by typing and tapping, picks a three-level region from a
 * popup, and checks the saved request. The region endpoint is seeded with one province, one city
 * and one district, so the picker offers a single path. The save endpoint is seeded to succeed, so
 * the screen finishes. The posted body is found by the count taken just before the save, which
 * keeps earlier posts out of the check.
 */
package com.qualador.opt.optpublic.setting.buyaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A new buyer delivery address, typed and picked by finger, is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class BuyerDeliveryAddressTest {
    /**
     * Save endpoint, seeded with a success reply and read back for the posted body.
     */
    private static final String ADD = "/sj-api/recycler/delivery";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aNewAddressIsPosted() throws Exception {
        backend.seed(ADD, "true");
        // One province holding one city holding one district, nested through childCity; 440305 is
        // the district id the body must carry.
        backend.seed("/opt-resource/region/cities/all", "[{\"id\":44,\"name\":\"广东省\",\"pinyin\":\"guangdong\",\"childCity\":[{\"id\":4403,"
                + "\"name\":\"深圳市\",\"pinyin\":\"shenzhen\",\"childCity\":[{\"id\":440305,\"name\":\"南山区\",\"pinyin\":\"nanshan\"}]}]}]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/buyer_address").navigation(host);
        BuyDeliveryAddressActivity add = Robolectric.buildActivity(BuyDeliveryAddressActivity.class, TestApp.nextStarted(host)).setup().get();
        View screen = add.getWindow().getDecorView();
        // The title and field labels must appear as whole texts, which confirms the add layout is
        // shown.
        assertTrue(TestApp.showsExactly(screen, "新增收货地址") && TestApp.showsExactly(screen, "收货人") && TestApp.showsExactly(screen, "详细地址"));

        TestApp.typeInto(add.findViewById(R.id.etReceiverPerson), "Li Lei");
        TestApp.typeInto(add.findViewById(R.id.etPhone), "13800138000");
        // Retries up to 20 taps, 300 ms apart (6 s at most), and stops at the first popup window
        // that appears.
        for (int i = 0; i < 20 && Shadows.shadowOf(add.getApplication()).getLatestPopupWindow() == null; i++) { // again while the regions load
            TestApp.tap(add.findViewById(R.id.tvCompanyAddress));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the picker opens once the keyboard has gone
        }
        PopupWindow regions = Shadows.shadowOf(add.getApplication()).getLatestPopupWindow();
        // Taps the province, then the city, then the district, each found by its text among the
        // popup rows.
        for (String region : new String[] {"广东省", "深圳市", "南山区"}) TestApp.tapViewShowing(regions.getContentView(), R.id.tv_province_item, region);
        // The chosen names are joined with single spaces in the address field.
        assertEquals("广东省 深圳市 南山区", ((TextView) add.findViewById(R.id.tvCompanyAddress)).getText().toString());
        TestApp.typeInto(add.findViewById(R.id.detailAddressEditText), "1 Keji Road");
        int before = backend.posted(ADD).size();
        TestApp.tap(add.findViewById(R.id.ob_save));
        TestApp.waitFor(add::isFinishing);

        assertTrue(add.isFinishing());
        // The first post after the baseline is the save; it must carry the phone number, the
        // detail text and the district id.
        String body = backend.posted(ADD).get(before);
        assertTrue(body, body.contains("\"contactNum\":\"13800138000\"") && body.contains("1 Keji Road") && body.contains("\"districtId\":440305"));
    }
}
