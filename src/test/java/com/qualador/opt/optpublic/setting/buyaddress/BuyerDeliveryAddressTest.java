package com.qualador.opt.optpublic.setting.buyaddress;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P22: a new buyer delivery address is posted. (The list screen's layout lacks its toolbar text view.) */
@RunWith(RobolectricTestRunner.class)
public class BuyerDeliveryAddressTest {
    private static final String ADD = "/sj-api/recycler/delivery";
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aNewAddressIsPosted() throws Exception {
        backend.seed(ADD, "true");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/buyer_address").navigation(host);
        BuyDeliveryAddressActivity add =
                Robolectric.buildActivity(BuyDeliveryAddressActivity.class, TestApp.nextStarted(host)).create().start().resume().get(); // not visible(): the stand-in layout puts the address field first, and its focus rule would loop
        ((TextView) add.findViewById(R.id.etReceiverPerson)).setText("Li Lei");
        ((TextView) add.findViewById(R.id.etPhone)).setText("13800138000");
        ((TextView) add.findViewById(R.id.tvCompanyAddress)).setText("广东省 深圳市 南山区");
        ((TextView) add.findViewById(R.id.detailAddressEditText)).setText("1 Keji Road");
        int before = backend.posted(ADD).size();
        View save = add.findViewById(R.id.ob_save).findViewById(R.id.ll_button); // it clicks on a touch's end
        save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestApp.waitFor(add::isFinishing);

        assertTrue(add.isFinishing());
        String body = backend.posted(ADD).get(before);
        assertTrue(body, body.contains("\"contactNum\":\"13800138000\"") && body.contains("1 Keji Road"));
    }
}
