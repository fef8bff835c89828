package com.qualador.opt.optpublic.tools.qrcode;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import app.scan.ScanType;
import app.scan.tracker.QrCodeTracker;
import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.base.BaseActivity;
import com.raldabex.qrcodescanner.typescan.GetQrCodeByTypeActivity;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P28: the scanner's kind of code is picked by its tabs; a scanned product code (scene 2) opens the POP or the regular product detail, as the backend says. */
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

    @Test
    public void theScannerTabsPickTheKindOfCode() throws Exception {
        ScanningScreen screen = Robolectric.buildActivity(ScanningScreen.class).setup().get();
        FragmentActivity scanner = Robolectric.buildActivity(GetQrCodeByTypeActivity.class,
                new QrCodeTracker(screen, 1, ScanType.SCAN_HUAWEI).createScanIntent()).setup().get();
        TestApp.waitFor(() -> scanner.findViewById(R.id.qrcode_tab) != null);
        ViewGroup tabs = scanner.findViewById(R.id.qrcode_tab);
        tabs.getChildAt(1).performClick();
        assertEquals(1, QrCodeTracker.ScanType.INSTANCE.getScanType());
    }

    private String scan(String isPop) throws Exception {
        TestBackend.get().seed(IS_POP, isPop);
        ScanningScreen screen = Robolectric.buildActivity(ScanningScreen.class).setup().get();
        new QRCodeResultHelper(screen).doOnResult(2, "P100", resp -> Unit.INSTANCE, no -> Unit.INSTANCE);
        return TestApp.nextStarted(screen).getData().toString();
    }
}
