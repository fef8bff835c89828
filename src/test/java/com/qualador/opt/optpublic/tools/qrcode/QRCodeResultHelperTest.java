package com.qualador.opt.optpublic.tools.qrcode;

import static org.junit.Assert.assertEquals;

import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.base.BaseActivity;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P28: a scanned product code (scene 2) opens the POP or the regular product detail, as the backend says. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeResultHelperTest {
    private static final String IS_POP = "/supplier-service/app/items/is_pop_item";

    /** The screen the scan was started from (home / mine page). */
    public static class ScanningScreen extends BaseActivity {
    }

    @Before
    public void signedIn() throws Exception {
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aProductCodeOpensTheDetailItsKindNeeds() throws Exception {
        assertEquals("phtpop://product-detail?productNo=P100&isFromQrCode=true", scan("true"));
        assertEquals("optseller://ProductDetailActivity?productNo=P100&isFromQrCode=true", scan("false"));
    }

    private String scan(String isPop) throws Exception {
        TestBackend.get().seed(IS_POP, isPop);
        ScanningScreen screen = Robolectric.buildActivity(ScanningScreen.class).setup().get();
        new QRCodeResultHelper(screen).doOnResult(2, "P100", resp -> Unit.INSTANCE, no -> Unit.INSTANCE);
        return TestApp.nextStarted(screen).getData().toString();
    }
}
