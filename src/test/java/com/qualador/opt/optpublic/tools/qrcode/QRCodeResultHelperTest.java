package com.qualador.opt.optpublic.tools.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;

import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.base.BaseActivity;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.optpublic.home.main.HomeActivityTest;
import com.raldabex.qrcodescanner.typescan.GetQrCodeByTypeActivity;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job P28: a scanned product code (scene 2) opens the POP or the regular product detail, as the backend says; the mine tab's scan icon scans (its kind picked on the scanner's tabs) and opens the code's goods. */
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
    public void theMineTabScanIconScansAndOpensTheScannedGoods() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = HomeActivityTest.openHome("phtapp://main/mine");
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f4") != null);
        while (shadowOf(home).getNextStartedActivityForResult() != null) { } // what the home screen started itself
        home.getSupportFragmentManager().findFragmentByTag("f4").requireView().findViewById(R.id.iv_mine_scan).performClick();
        TestApp.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scanning = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(GetQrCodeByTypeActivity.class.getName(), scanning.intent.getComponent().getClassName());

        // the scan screen's express tab, then its goods tab, picked by tapping
        FragmentActivity scanner = Robolectric.buildActivity(GetQrCodeByTypeActivity.class, scanning.intent).setup().get();
        TestApp.waitFor(() -> scanner.findViewById(R.id.qrcode_tab) != null);
        ViewGroup tabs = scanner.findViewById(R.id.qrcode_tab);
        tabs.getChildAt(1).performClick();
        assertEquals(1, app.scan.tracker.QrCodeTracker.ScanType.INSTANCE.getScanType());
        tabs.getChildAt(0).performClick();
        shadowOf(home).receiveResult(scanning.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "G-200"));
        String opened = TestApp.nextStarted(home).getData().toString();
        assertTrue(opened, opened.contains("G-200"));
    }

    private String scan(String isPop) throws Exception {
        TestBackend.get().seed(IS_POP, isPop);
        ScanningScreen screen = Robolectric.buildActivity(ScanningScreen.class).setup().get();
        new QRCodeResultHelper(screen).doOnResult(2, "P100", resp -> Unit.INSTANCE, no -> Unit.INSTANCE);
        return TestApp.nextStarted(screen).getData().toString();
    }
}
