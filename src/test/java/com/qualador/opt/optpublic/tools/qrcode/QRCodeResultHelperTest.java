/*
 * Exercises QRCodeResultHelper and the scanner screens it leads to. Direct doOnResult calls on a
 * bare BaseActivity subclass cover the product-code scene and the invite-code scene. The mine-tab
 * tests open HomeActivity on the mine route, tap its scan icon and build the scanner from the
 * started intent. They then hand results back through receiveResult to mimic the for-result round
 * trip. Each opened goods page is checked by its data URI containing the scanned code.
 */
package com.qualador.opt.optpublic.tools.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.qualador.opt.TestApp;
import com.qualador.opt.TestBackend;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.base.BaseActivity;
import com.qualador.opt.optpublic.tools.qrcode.resultui.BindSellerSuccessDialog;
import com.qualador.opt.optpublic.home.main.HomeActivity;
import com.qualador.opt.optpublic.home.main.HomeActivityTest;
import com.raldabex.qrcodescanner.InputSerialNoActivity;
import com.raldabex.qrcodescanner.typescan.GetQrCodeByTypeActivity;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A scanned product code (scene 2) opens the POP or the regular product detail, as the backend says; the mine tab's
 * scan icon scans (its kind picked on the scanner's tabs) and opens the code's goods; the scanner shows close, torch and
 * manual entry to a finger, and a code typed through manual entry opens its goods. A seller's invite code binds the seller,
 * and its dialog says so and closes by finger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class QRCodeResultHelperTest {
    /**
     * Endpoint whose seeded true or false decides which product detail a scene-2 code opens.
     */
    private static final String IS_POP = "/supplier-service/app/items/is_pop_item";

    /** The screen the scan was started from (home / mine page). */
    public static class ScanningScreen extends BaseActivity {
    }

    @Before
    public void signedIn() throws Exception {
        // Signs in before each test. These tests reach the same backend later through
        // TestBackend.get().
        TestApp.startedAndSignedIn("refresh-1");
    }

    @Test
    public void aProductCodeOpensTheDetailItsKindNeeds() throws Exception {
        // With is_pop_item answering true the helper starts the phtpop scheme, and with false the
        // optseller scheme. Both keep productNo=P100 and isFromQrCode=true.
        assertEquals("phtpop://product-detail?productNo=P100&isFromQrCode=true", scan("true"));
        assertEquals("optseller://ProductDetailActivity?productNo=P100&isFromQrCode=true", scan("false"));
    }

    @Test
    public void aSellersInviteCodeBindsAndItsDialogClosesByFinger() throws Exception {
        TestBackend.get().seed("/sj-api/merchant-entry/save/sales-binding-merchant", "null");
        ScanningScreen screen = Robolectric.buildActivity(ScanningScreen.class).setup().get();
        // Scene 0 with a registration link carrying obId=91. Both callbacks do nothing, so the
        // dialog is the only visible outcome.
        new QRCodeResultHelper(screen).doOnResult(0, "https://h5.example/dist/sell-reg/index.html#/register-new?obId=91", resp -> Unit.INSTANCE, no -> Unit.INSTANCE);
        // The dialog appears only after the binding post is answered, hence the wait rather than
        // an immediate read.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindSellerSuccessDialog);
        Dialog bound = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.showsExactly(bound.getWindow().getDecorView(), "绑定成功"));
        TestApp.tap(bound.findViewById(R.id.ok_btn));
        assertFalse(bound.isShowing());
    }

    @Test
    public void theMineTabScanIconScansAndOpensTheScannedGoods() throws Exception {
        HomeActivity home = mineTab();
        ShadowActivity.IntentForResult scanning = scanFromMineTab(home);
        assertEquals(GetQrCodeByTypeActivity.class.getName(), scanning.intent.getComponent().getClassName());

        // the scan screen's express tab, then its goods tab, picked by tapping
        FragmentActivity scanner = Robolectric.buildActivity(GetQrCodeByTypeActivity.class, scanning.intent).setup().get();
        TestApp.waitFor(() -> scanner.findViewById(R.id.qrcode_tab) != null);
        ViewGroup tabs = scanner.findViewById(R.id.qrcode_tab);
        tabs.getChildAt(1).performClick();
        // The tracker object records which tab was chosen, and 1 is what tapping the second child
        // sets.
        assertEquals(1, app.scan.tracker.QrCodeTracker.ScanType.INSTANCE.getScanType());
        tabs.getChildAt(0).performClick();
        // No real scan runs. The result the scanner would return, SCAN_RESULT G-200, is delivered
        // straight to the home screen against the intent it started.
        shadowOf(home).receiveResult(scanning.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "G-200"));
        String opened = TestApp.nextStarted(home).getData().toString();
        assertTrue(opened, opened.contains("G-200"));
    }

    @Test
    public void aCodeTypedThroughTheScannersManualEntryOpensItsGoods() throws Exception {
        HomeActivity home = mineTab();
        ShadowActivity.IntentForResult scanning = scanFromMineTab(home);
        FragmentActivity scanner = Robolectric.buildActivity(GetQrCodeByTypeActivity.class, scanning.intent).setup().get();
        // The scanner's views appear after its setup work, so the test waits for the manual-entry
        // label before reading the labels.
        TestApp.waitFor(() -> scanner.findViewById(R.id.tv_input_no) != null);
        TextView torch = scanner.findViewById(R.id.tv_flashlight);
        TextView typeIn = scanner.findViewById(R.id.tv_input_no);
        assertEquals("手电筒", torch.getText().toString());
        assertEquals("手动输入", typeIn.getText().toString());
        TestApp.tap(torch);
        // A tap on the torch switches its label to the close_flashlight string.
        assertEquals(scanner.getString(R.string.close_flashlight), torch.getText().toString());

        TestApp.tap(typeIn);
        Intent typing = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(InputSerialNoActivity.class.getName(), typing.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(InputSerialNoActivity.class, typing).setup().get();
        ((EditText) entry.findViewById(R.id.et_serial_no)).setText("G-314");
        TestApp.tap(entry.findViewById(R.id.btn_confirm));
        // The entry screen's result code and intent go back to the scanner, which must then finish
        // and leave its own result for the home screen.
        shadowOf(scanner).receiveResult(typing, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        assertTrue(scanner.isFinishing());
        shadowOf(home).receiveResult(scanning.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        String opened = TestApp.nextStarted(home).getData().toString();
        assertTrue(opened, opened.contains("G-314"));
    }

    @Test
    public void theScannersCloseIconClosesIt() throws Exception {
        HomeActivity home = mineTab();
        FragmentActivity scanner = Robolectric.buildActivity(GetQrCodeByTypeActivity.class, scanFromMineTab(home).intent).setup().get();
        TestApp.waitFor(() -> scanner.findViewById(R.id.iv_close) != null);
        View close = scanner.findViewById(R.id.iv_close);
        TestApp.tap(close);
        assertTrue(scanner.isFinishing());
    }

    private static HomeActivity mineTab() throws Exception {
        // Grants the camera permission the scanner uses before the home screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = HomeActivityTest.openHome("phtapp://main/mine");
        // The fragment tagged f4 holds iv_mine_scan, so waiting for it ensures the scan icon
        // exists before it is tapped.
        TestApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f4") != null);
        // Drains every for-result start left from opening home, so scanFromMineTab reads only the
        // scanner started by its own tap.
        while (shadowOf(home).getNextStartedActivityForResult() != null) { } // what the home screen started itself
        return home;
    }

    /** The scan screen that the mine tab's scan icon, tapped by finger, starts. */
    private static ShadowActivity.IntentForResult scanFromMineTab(HomeActivity home) throws Exception {
        TestApp.tap(home.getSupportFragmentManager().findFragmentByTag("f4").requireView().findViewById(R.id.iv_mine_scan));
        // peek leaves the started intent queued, so the get that follows returns that same intent.
        TestApp.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private String scan(String isPop) throws Exception {
        TestBackend.get().seed(IS_POP, isPop);
        ScanningScreen screen = Robolectric.buildActivity(ScanningScreen.class).setup().get();
        // Scene 2 treats P100 as a product number and asks IS_POP before starting a detail screen,
        // which nextStarted then returns.
        new QRCodeResultHelper(screen).doOnResult(2, "P100", resp -> Unit.INSTANCE, no -> Unit.INSTANCE);
        return TestApp.nextStarted(screen).getData().toString();
    }
}
