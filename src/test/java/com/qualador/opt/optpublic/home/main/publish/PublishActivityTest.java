package com.qualador.opt.optpublic.home.main.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import com.qualador.opt.TestApp;
import com.qualador.opt.optpublic.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P10: phtapp://publish opens the publish hub; its entries open their part's screens. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void frequentInquiriesAndRepairEntriesOpenTheSellerScreens() throws Exception {
        Intent open = TestApp.openLink("phtapp://publish");
        assertEquals(PublishActivity.class.getName(), open.getComponent().getClassName());
        PublishActivity hub = Robolectric.buildActivity(PublishActivity.class, open).setup().get();

        hub.findViewById(R.id.ll_common).performClick();
        Uri next = TestApp.nextStarted(hub).getData();
        assertEquals("optseller", next.getScheme());
        assertEquals("quickInquiryListActivity", next.getHost());

        hub.findViewById(R.id.include_value_added_service).performClick();
        assertEquals("optseller://OrderRepairActivity", TestApp.nextStarted(hub).getDataString());
    }
}
