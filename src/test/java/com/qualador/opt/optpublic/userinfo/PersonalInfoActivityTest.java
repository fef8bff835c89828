/*
 * Opens PersonalInfoActivity by its route from a plain host and checks what it shows from seeded
 * merchant endpoints. The first test checks the name, the masked phone and the identity label,
 * then taps both address rows and reads the screen each one starts. The second seeds an unverified
 * identity, taps the ID-card row and returns an OK result to the web verification page it started.
 */
package com.qualador.opt.optpublic.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualador.opt.R;
import com.qualador.opt.TestApp;
import com.qualador.opt.backend.BackendStandIn;
import com.qualador.opt.optpublic.web.PjtWebActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The profile shows the merchant's seeded name, masked phone and verification kind; an unverified ID-card row opens identity verification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PersonalInfoActivityTest {
    private BackendStandIn backend;

    @Before
    public void signedIn() throws Exception {
        backend = TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void theProfileShowsTheSeededMerchant() throws Exception {
        // residentMobile 13812345678 is expected as 138****5678: the first three and last four
        // digits are kept and the middle four replaced.
        backend.seed("/sj-api/merchant/base-info", "{\"merchantId\":7,\"merchantName\":\"Qualador Shop\","
                + "\"qualification\":{\"residentMobile\":\"13812345678\"}}");
        // identityType 0 with entryStatus [1] is expected to produce the 个人商家 label checked below.
        backend.seed("/sj-api/merchant-entry/detail", "{\"identityType\":0,\"entryStatus\":[1]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/personal_info").navigation(host);
        PersonalInfoActivity activity =
                Robolectric.buildActivity(PersonalInfoActivity.class, TestApp.nextStarted(host)).setup().get();

        TextView name = activity.findViewById(R.id.tv_name);
        TextView idCard = activity.findViewById(R.id.tv_id_card);
        // The base info and the entry detail answer separately and asynchronously, so the wait
        // covers the name and the ID-card label together.
        TestApp.waitFor(() -> name.getText().toString().equals("Qualador Shop") && idCard.length() > 0);

        assertEquals("Qualador Shop", name.getText().toString());
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_phone_num)).getText().toString());
        assertEquals("个人商家", idCard.getText().toString());
        for (int row : new int[] {R.id.llBuyDeliveryAddress, R.id.ll_setting_reject_goods}) { // the address rows
            TestApp.tap(activity.findViewById(row));
            // Reading each started intent in turn means the second row's check does not pick up
            // the first row's intent.
            TestApp.nextStarted(activity);
        }
    }

    @Test
    public void anUnverifiedIdCardRowOpensIdentityVerifyAndTakesItsResult() throws Exception {
        // identityType 1 with entryStatus [2] is the unverified case. Only the entry detail is
        // seeded here.
        backend.seed("/sj-api/merchant-entry/detail", "{\"identityType\":1,\"entryStatus\":[2]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/account/personal_info").navigation(host);
        PersonalInfoActivity activity =
                Robolectric.buildActivity(PersonalInfoActivity.class, TestApp.nextStarted(host)).setup().get();
        TestApp.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_id_card)).length() > 0);

        TestApp.tap(activity.findViewById(R.id.ll_id_card));
        ShadowActivity.IntentForResult verify = shadowOf(activity).getNextStartedActivityForResult();
        // The verification page is started for result as a PjtWebActivity whose URL carries the
        // identity-verify scene id.
        assertTrue(verify.intent.getStringExtra(PjtWebActivity.WEB_URL_KEY).contains("sceneId=user_center_identity_verify"));
        // Returns RESULT_OK with a null intent, so the screen must accept the result without data.
        shadowOf(activity).receiveResult(verify.intent, Activity.RESULT_OK, null);
    }
}
