/*
 * Drives the IMEI scanner activity on a phone-sized screen, with camera and storage permissions
 * granted up front. The first test switches to the photo tab and back, then opens manual entry. It
 * fills the serial-number screen, feeds its result back to the scanner, and expects the scanner to
 * finish with the trimmed IMEI as SCAN_RESULT. The second test only checks that the close icon
 * finishes the scanner.
 */
package com.qualador.opt.imeiscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.content.Intent;
import android.widget.EditText;
import com.qualador.opt.TestApp;
import com.raldabex.qrcodescanner.InputSerialNoActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The scanner switches to the photo tab and back; an IMEI typed instead of scanned comes back to the caller as the scan result; its close icon closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ImeiTypedTest {

    @Before
    public void signedIn() throws Exception {
        TestApp.freshInstall();
        TestApp.agreeAndStart();
        // Granted before any scanner is built; the tests never answer a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aTypedImeiIsReturnedAsTheScanResult() throws Exception {
        FragmentActivity scanner = Robolectric.buildActivity(ImeiScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImeiScannerActivity.class)).setup().get();
        // The entry view may not exist straight after setup, so the test waits for it before
        // tapping anything.
        TestApp.waitFor(() -> scanner.findViewById(R.id.tv_input_no) != null);
        // the photo tab and back
        TestApp.tap(scanner.findViewById(R.id.rb_take));
        // Fragment transactions can commit asynchronously, so the test waits until the container
        // actually holds the photo fragment.
        TestApp.waitFor(() -> scanner.getSupportFragmentManager().findFragmentById(R.id.container_page) instanceof ImeiTakeFragment);
        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.container_page) instanceof ImeiTakeFragment);
        TestApp.tap(scanner.findViewById(R.id.rb_scan));
        // Back on the scan tab the entry view is waited for and looked up again.
        TestApp.waitFor(() -> scanner.findViewById(R.id.tv_input_no) != null);
        TestApp.tap(scanner.findViewById(R.id.tv_input_no));
        // Manual entry is started for a result; the returned record keeps the intent needed to
        // deliver the answer back.
        ShadowActivity.IntentForResult typing = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(InputSerialNoActivity.class.getName(), typing.intent.getComponent().getClassName());

        Activity input = Robolectric.buildActivity(InputSerialNoActivity.class, typing.intent).setup().get();
        ((EditText) input.findViewById(com.raldabex.qrcodescanner.R.id.et_serial_no)).setText(" 490154203237518 ");
        input.findViewById(com.raldabex.qrcodescanner.R.id.btn_confirm).performClick();
        // Robolectric does not pass results between activities, so the input screen's result code
        // and intent are handed to the scanner by hand, as the system would.
        shadowOf(scanner).receiveResult(typing.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("490154203237518", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void theCloseIconClosesTheScanner() throws Exception {
        FragmentActivity scanner = Robolectric.buildActivity(ImeiScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImeiScannerActivity.class)).setup().get();
        TestApp.waitFor(() -> scanner.findViewById(R.id.iv_close) != null);
        TestApp.tap(scanner.findViewById(R.id.iv_close));
        // No result is checked here; closing only requires the activity to finish.
        assertTrue(scanner.isFinishing());
    }
}
