package com.qualador.opt.optpublic.setting.rejectaddress;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** Job P23: the seller's return address, opened by its route, shows the saved contact and address for editing. */
@RunWith(RobolectricTestRunner.class)
public class RejectAddressActivityTest {
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theSavedReturnAddressIsShown() throws Exception {
        backend.seed("/opt-resource/region/cities/all", "[]");
        backend.seed("/sj-api/sj-supplier/return-deliver/info", "{\"returnLogisticsType\":2,\"contactName\":\"Wang Wu\","
                + "\"contactPhone\":\"13900001111\",\"returnAddress\":\"8 Harbour Road\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/seller-address").navigation(host);
        RejectAddressActivity screen =
                Robolectric.buildActivity(RejectAddressActivity.class, TestApp.nextStarted(host)).create().start().resume().get();

        TextView receiver = screen.findViewById(R.id.et_receiver);
        TestApp.waitFor(() -> "Wang Wu".contentEquals(receiver.getText()));
        assertEquals("Wang Wu", receiver.getText().toString());
        assertEquals("13900001111", ((TextView) screen.findViewById(R.id.et_phone)).getText().toString());
    }
}
